/*
 * Tracks connectivity in a flow that starts false; instanceProvider must be assigned before
 * instance or build is used.
 */
package com.garmevo.somewearshared.util

class SharedConnectivityUtil() {
    val hasConnectivity: CommonStateFlow<Boolean> = CommonStateFlow(false)

    fun isConnected() = hasConnectivity.value

    fun isNotConnected() = !hasConnectivity.value

    companion object : Singleton<SharedConnectivityUtil>() {
        override lateinit var instanceProvider: () -> SharedConnectivityUtil
    }
}
