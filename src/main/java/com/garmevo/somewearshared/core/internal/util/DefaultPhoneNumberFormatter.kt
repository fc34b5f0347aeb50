/*
 * Normalizes free-form phone input to "+" followed by digits only. Exactly ten digits get "+1"
 * prepended, and more than fifteen digits are rejected.
 */
package com.garmevo.somewearshared.core.internal.util

class DefaultPhoneNumberFormatter: PhoneNumberFormatter {
    override fun format(unformatted: String): String {
        require(!unformatted.isBlank()) { "PhoneNumber cannot be blank" }
        // Also removes any leading "+", which is added back below.
        val processedPhone = unformatted.replace("[^0-9]".toRegex(), "")
        require(processedPhone.isNotEmpty()) { "PhoneNumber must contain digits" }
        val formattedPhone = when {
            processedPhone.length == 10 -> "+1$processedPhone"

            processedPhone.length > 15 -> throw IllegalArgumentException("PhoneNumber is too long")

            else -> "+$processedPhone"
        }
        return formattedPhone
    }
}
