package com.garmevo.somewearshared.util

/** Interface to implement on platform side to check permissions status. */
interface LocationPermissionsChecker {

    /**
     * A companion is reachable through the interface name itself, so callers need no separate
     * holder.
     */
    companion object : Singleton<LocationPermissionsChecker>() {
        override lateinit var instanceProvider: () -> LocationPermissionsChecker
    }

    /** Check the permissions status. */
    fun check(): LocationPermissionStatus
}
