/*
 * Wraps a string that passed the shared validator. build throws on invalid text, and buildIfValid
 * catches that and returns null. Equality and hashing use only the stored text.
 */
package com.garmevo.somewearshared.core.common

class EmailAddress private constructor(val value: String) {
    
    companion object {
        /**
         * Checks through whatever EmailAddressValidator.instance currently supplies, so replacing
         * that provider changes which strings are accepted.
         */
        fun build(unvalidated: String): EmailAddress {
            if (!EmailAddressValidator.instance.isValid(unvalidated)) throw IllegalArgumentException("Email is invalid")
            return EmailAddress(unvalidated)
        }
        
        fun buildIfValid(unvalidated: String): EmailAddress? {
            return try {
                build(unvalidated)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
    
    override fun toString(): String {
        return "EmailAddress(value='$value')"
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailAddress) return false
        
        if (value != other.value) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return value.hashCode()
    }
}
