/*
 * Formats phone numbers to E.164 with Android's PhoneNumberUtils, using US as the default region.
 */
package com.garmevo.somewearcore.internal.util

import android.telephony.PhoneNumberUtils

import com.garmevo.somewearshared.core.internal.util.PhoneNumberFormatter

class PhoneNumberFormatterImpl : PhoneNumberFormatter {
    override fun format(unformatted: String): String {
        require(unformatted.isNotBlank()) { "phoneNumber cannot be blank" }

        val countryCodeLetters = "US"
        // formatNumberToE164 returns null for numbers it cannot parse, which becomes an
        // IllegalArgumentException here.
        return PhoneNumberUtils.formatNumberToE164(unformatted, countryCodeLetters) ?: throw IllegalArgumentException("Invalid phone number format")
    }
}
