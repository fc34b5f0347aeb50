/*
 * Address check contract; the companion's replaceable instanceProvider defaults to creating
 * DefaultEmailAddressValidator.
 */
package com.garmevo.somewearshared.core.common

import com.garmevo.somewearshared.util.Singleton

interface EmailAddressValidator {
    fun isValid(email: String): Boolean
    
    companion object : Singleton<EmailAddressValidator>() {
        override var instanceProvider: () -> EmailAddressValidator = { DefaultEmailAddressValidator() }
    }
}
