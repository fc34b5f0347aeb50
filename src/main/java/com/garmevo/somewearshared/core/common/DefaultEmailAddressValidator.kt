package com.garmevo.somewearshared.core.common

internal class DefaultEmailAddressValidator : EmailAddressValidator {
    override fun isValid(email: String): Boolean {
        // Exactly one "@" is required, so "a@b@c" fails.
        val components = email.split("@")
        if (components.size != 2) return false
        
        val (beforeAt, afterAt) = components
        if (beforeAt.isBlank()) return false
        if (afterAt.isBlank()) return false
        
        val segmentsAfterAt = afterAt.split(".")
        // Only needs one dot after "@": "a@b." passes because split gives ["b", ""].
        if (segmentsAfterAt.size < 2) return false
        
        return true
    }
}
