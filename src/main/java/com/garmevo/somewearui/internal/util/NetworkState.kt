package com.garmevo.somewearui.internal.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Used to access the realtime status of the network service.
 */
interface NetworkState {
    /**
     * Track the realtime state of the network service.
     */
    val networkState: MutableStateFlow<NetworkStateChange>
}
