package com.garmevo.sw.config

import com.garmevo.somewearcore.common.EmailAddressModule
import com.garmevo.somewearcore.common.EmailAddressValidator

/**
 * Replaces the email validator in EmailAddressModule with a stub that always returns [succeeds].
 */
object EmailStubConfig {
    fun setup(succeeds: Boolean) {
        // Each call installs a fresh stub, replacing whatever validator was set before.
        EmailAddressModule.validator = object : EmailAddressValidator {
            override fun isValid(email: String): Boolean = succeeds
        }
    }
}
