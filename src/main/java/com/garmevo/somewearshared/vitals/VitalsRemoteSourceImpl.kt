/*
 * Runs vitals checks against the device by sending peek, stop and start commands through the
 * device utility, and exposes that utility's battery, satellite quality, connection and update
 * flows as its own. Peek and stop send their command first and then return the shared vitals
 * update stream, filtered to the requested type and cut off after one matching update. Start only
 * sends its command and returns nothing. Send failures are logged and never thrown to callers.
 */
package com.garmevo.somewearshared.vitals

import com.aldanex.wire.VitalsCheckPeekCommand
import com.aldanex.wire.VitalsCheckStartCommand
import com.aldanex.wire.VitalsCheckStopCommand
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.aldanex.wire.VitalsType
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.datetime.Clock

class VitalsRemoteSourceImpl(
    val deviceUtil: DeviceUtil,
    private val userDeviceRegistrationUtil: UserDeviceRegistrationUtil
) : VitalsRemoteSource {

    /**
     * Fetches a logger from the provider on every access instead of keeping one.
     */
    private val logger: Logger
        get() = LoggerModule.provider(VitalsRemoteSourceImpl::class.simpleName ?: "")

    /**
     * These casts throw ClassCastException at construction if the device utility's flows are not
     * MutableStateFlow instances.
     */
    override val updates: MutableStateFlow<VitalsCheckUpdateCommand> =
        deviceUtil.vitalsUpdates as MutableStateFlow<VitalsCheckUpdateCommand>

    override val satQualityUpdates: MutableStateFlow<SharedSatQuality> =
        deviceUtil.quality as MutableStateFlow<SharedSatQuality>

    override val batteryUpdates: MutableStateFlow<Int> = deviceUtil.battery as MutableStateFlow<Int>

    override val accountStatus: CommonStateFlow<SharedGrpcClient.CheckDeviceResult> =
        userDeviceRegistrationUtil.accountStatus

    override val connectionState: CommonStateFlow<DeviceConnectionState> =
        deviceUtil.connectionState

    /**
     * Built again on each read from the current values of three device state flows, so it always
     * reflects the latest firmware, serial and network core version.
     */
    override val deviceData: DeviceData get() {
        return DeviceData(
            deviceUtil.firmwareVersion.value.displayString,
            deviceUtil.identifiers.value.serial,
            deviceUtil.infoCommand.value.network_core_version
        )
    }

    override suspend fun peekVitals(type: VitalsType): Flow<VitalsCheckUpdateCommand> {
        if (!deviceUtil.isNode()) {
            logger.warn("peekVitals: node is not connected; not sending peek command")
            // nothing will arrive without a node, so hand back an empty flow
            return flow { }
        }

        sendPeakCommand(VitalsCheckPeekCommand(type))

        val updates = deviceUtil.vitalsUpdates

        // take(1) completes the flow after the first matching update; if none arrives, collection
        // keeps suspending.
        return PeekVitalsFilter(updates, type).take(1)
    }

    override suspend fun stopVital(type: VitalsType): Flow<VitalsCheckUpdateCommand> {
        // Unlike peekVitals, this method does not check the node connection before sending.
        val command = VitalsCheckStopCommand(vitals_type = type)

        sendStopCommand(command)

        val updates = deviceUtil.vitalsUpdates

        return StopVitalFilter(updates, type).take(1)
    }

    private suspend fun sendPeakCommand(command: VitalsCheckPeekCommand) {
        command.log()

        // A null result from sendCommand is only logged as an error, so the caller still gets a
        // flow that waits for an update.
        val result = deviceUtil.sendCommand(command.prepareForWrite())
        if (result != null) logger.debug("peekVitalsCheck: " + command.vitals_type)
        else logger.debug("peekVitalsCheck: error " + command.vitals_type)
    }

    private suspend fun sendStopCommand(command: VitalsCheckStopCommand) {
        command.log()

        val result = deviceUtil.sendCommand(command.prepareForWrite())
        if (result != null) {
            logger.debug("stopVitals: success " + command.vitals_type)
        } else {
            logger.debug("stopVitals: error " + command.vitals_type)
        }
    }

    private suspend fun sendStartCommand(command: VitalsCheckStartCommand) {
        command.log()

        val result = deviceUtil.sendCommand(command.prepareForWrite())
        if (result != null) {
            logger.debug("VitalsCheckStartCommand: success " + command.vitals_type)
        } else {
            logger.debug("VitalsCheckStartCommand: error " + command.vitals_type)
        }
    }

    override suspend fun startVitalsCheck(vitalsType: VitalsType) {
        // The session start is wall-clock epoch milliseconds, taken just before the command is
        // built, and it goes in as the command's first argument.
        val sessionStartMs: Long =
            Clock.System.now().toEpochMilliseconds()

        logger.debug("startVitalsCheck: starting vitals check session:" + vitalsType)

        // Returns once the send finishes; a failed send is only logged.
        sendStartCommand(command = VitalsCheckStartCommand(sessionStartMs, vitalsType))
    }
}
