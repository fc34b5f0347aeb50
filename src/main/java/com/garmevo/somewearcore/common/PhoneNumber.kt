/*
 * Holds a phone number in the form PhoneNumberFormatter.instance produces. The constructor is
 * private, so build is the only way to create one, and two inputs that format to the same string
 * give equal objects.
 */
package com.garmevo.somewearcore.common

import com.garmevo.somewearshared.core.internal.util.PhoneNumberFormatter

public class PhoneNumber private constructor(
    val value: String
) {

    override fun toString(): String = "PhoneNumber(value='$value')"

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
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun build(unformatted: String): PhoneNumber {
            // Checking happens only inside the formatter, and buildIfValid turns only an
            // IllegalArgumentException from it into null.
            return PhoneNumber(
                PhoneNumberFormatter.instance.format(unformatted)
            )
        }

        @JvmStatic
        public fun buildIfValid(unformatted: String): PhoneNumber? {
            return try {
                build(unformatted)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
