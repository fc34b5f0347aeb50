package com.garmevo.somewearshared.core.common

import com.garmevo.somewearshared.core.internal.util.PhoneNumberFormatter

/**
 * The private constructor forces every value through PhoneNumberFormatter, so equality compares
 * formatted strings and differently written inputs that format alike are equal.
 */
class PhoneNumber private constructor(val value: String) {

    override fun toString(): String {
        return "PhoneNumber(value='$value')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is PhoneNumber) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object {
        /**
         * Construct a new instance from a phone number in any format.
         *
         * @param unformatted An unformatted phone number in any format.
         */
        fun build(unformatted: String): PhoneNumber {
            val formatted = PhoneNumberFormatter.instance.format(unformatted)
            return PhoneNumber(formatted)
        }

        /**
         * Construct a new instance if the given phone number is valid, or `null` otherwise.
         * A phone number is valid if the [PhoneNumberFormatter] does not throw an [IllegalArgumentException] for it.
         *
         * @param unformatted An unformatted phone number in any format.
         */
        fun buildIfValid(unformatted: String): PhoneNumber? {
            // Only IllegalArgumentException becomes null; any other exception from the formatter
            // propagates.
            return try {
                build(unformatted)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
