package com.garmevo.somewearshared.auth

/**
 * Identifies the kind of identity a user context belongs to.
 */
enum class IdentityProfile {
    /**
     * UserContext.profile defaults to null, so none of these applies until one is set.
     */
    Consumer,
    Enterprise,
    Stealth,

    AtakDefault
}
