package com.garmevo.somewearshared.util

/**
 * Composable-like interface to inject the connectivity util.
 */
interface HasSharedConnectivityUtil {
    /**
     * Override to inject another util; defaults to the shared instance.
     */
    val connectivityUtil: SharedConnectivityUtil
        get() = SharedConnectivityUtil.instance
}
