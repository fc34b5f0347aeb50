/*
 * Declares the device-side vitals source: state flows for connection, satellite quality, battery
 * level, account check result and the latest raw vitals command, plus suspend calls that start a
 * check or return flows of update commands for one vitals type.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.CommonStateFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal interface VitalsRemoteSource {
    val deviceData: DeviceData
    val connectionState: CommonStateFlow<DeviceConnectionState>
    val satQualityUpdates: MutableStateFlow<SharedSatQuality>
    /**
     * Mutable, so holders can both read the latest VitalsCheckUpdateCommand and publish new ones.
     */
    val updates: MutableStateFlow<VitalsCheckUpdateCommand>
    val accountStatus: CommonStateFlow<SharedGrpcClient.CheckDeviceResult>
    val batteryUpdates: MutableStateFlow<Int>
    suspend fun startVitalsCheck(sessionId: VitalsType)
    suspend fun peekVitals(type: VitalsType): Flow<VitalsCheckUpdateCommand>
    suspend fun stopVital(type: VitalsType): Flow<VitalsCheckUpdateCommand>
}
