/*
 * Holds an email string accepted by EmailAddressModule.validator. The constructor is private, so
 * build is the only way to create one, and every instance passed the validator when it was made.
 */
package com.garmevo.somewearcore.common

public class EmailAddress private constructor(
    public val value: String
) {
    override fun toString(): String = "EmailAddress(value='$value')"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EmailAddress

        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    public companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun build(unvalidated: String): EmailAddress {
            // EmailAddressModule.validator must be assigned first, because reading an unset
            // lateinit throws an exception that is not an IllegalArgumentException.
            require(EmailAddressModule.validator.isValid(unvalidated)) {
                "Email is invalid"
            }

            return EmailAddress(value = unvalidated)
        }

        @JvmStatic
        public fun buildIfValid(unvalidated: String): EmailAddress? {
            return try {
                // Only a failed require becomes null here, and other exceptions still propagate.
                build(unvalidated)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
