/*
 * Defines a device source that publishes the workspace's device list as a state flow, with start
 * and destroy calls, suspending refreshes and a companion that supplies the default instance.
 */
package com.garmevo.somewearshared.device

import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceList
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.StateFlow

interface DeviceSource {

    val workspaceDevices: StateFlow<DeviceList>

    fun start()
    fun destroy()

    suspend fun refreshWorkspaceDevices()
    suspend fun refreshActiveDevice(): DeviceDto?

    val registerUserId : CommonStateFlow<String>

    companion object : Singleton<DeviceSource>() {
        // The default provider builds a DeviceSourceImpl; since it is a var, another
        // implementation can be assigned in its place.
        override var instanceProvider: () -> DeviceSource = { DeviceSourceImpl() }
    }
}
