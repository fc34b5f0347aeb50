/*
 * Public vitals API offering device data, account status, the active workspace, the activated
 * device and connection state, with updates published as a shared flow of Vital values instead of
 * raw commands.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.WorkspaceResponse
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow

interface VitalsRepository {
    val deviceData: DeviceData
    val accountStatus: CommonStateFlow<SharedGrpcClient.CheckDeviceResult>
    val activeWorkspace: WorkspaceResponse?
    val activatedDevice: CommonStateFlow<DeviceRecord>

    val connectionState: CommonStateFlow<DeviceConnectionState>

    val updates: CommonSharedFlow<Vital<*>>

    /**
     * Both start calls suspend and take no vitals type, unlike the per-type calls of
     * VitalsRemoteSource.
     */
    suspend fun startVitalsCheck()
    suspend fun startPeekGpxLoop()
}
