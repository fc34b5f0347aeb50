/*
 * Contract for formatting a raw phone-number string, with a replaceable singleton that builds
 * DefaultPhoneNumberFormatter by default.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.util.Singleton

interface PhoneNumberFormatter {
    @Throws(IllegalArgumentException::class)
    fun format(unformatted: String): String

    companion object : Singleton<PhoneNumberFormatter>() {
        override var instanceProvider: () -> PhoneNumberFormatter = { DefaultPhoneNumberFormatter() }
    }
}
