package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CommandType
import com.aldanex.wire.IdentityType
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.internal.extension.FactoryResetCommand
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.protoTransform
import com.garmevo.somewearshared.core.util.toTrackingLocationDto
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.datetime.Instant
import okio.ByteString
import okio.toByteString

/**
 * Every device write goes through activeBridge. A null response from writeData counts as failure,
 * and each operation then returns null or false.
 */
internal class DeviceUtilImpl(
    private val postOffice: PostOffice,
    private val _settingsCommand: CommonStateFlow<SettingsCommand?>
) : DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker {

    /**
     * While this is null, each operation below returns null or false without writing anything.
     */
    private var activeBridge : DeviceBridge? = null

    override suspend fun updateSettings(settings: SettingsCommand): SettingsCommand? {
        val sourceName = "updateSettings"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        // Snapshot into a local so the null check and the write use the same bridge, even if the
        // field changes while this suspends.
        val activeBridge = activeBridge
        if (activeBridge == null) {
            logger.warn("$sourceName: skip - cannot update with invalid state; activeBridge=${this.activeBridge}; settings=$settings")
            return null
        }

        logger.debug("$sourceName: start; applying=$settings")

        // _settingsCommand is updated only after the device answers. On failure the flow keeps its
        // previous value.
        val responseData = activeBridge.writeData(settings.prepareForWrite())
        if (responseData != null) {
            logger.debug("$sourceName: success")
            _settingsCommand.value = settings
            return settings
        }
        logger.debug("$sourceName: error")
        return null
    }

    override suspend fun firmwareFactoryReset(): Boolean {
        val sourceName = "firmwareFactoryReset"
        // With no bridge this returns before the mail queue is touched.
        val activeBridge = activeBridge ?: return false
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())

        logger.debug("$sourceName: start")

        val data = FactoryResetCommand.toByteArray()
        // Pending outbound mail is dropped before the device is reset
        postOffice.removeMailPendingTransfer()
        // Pending mail has already been removed here, so it stays removed even when this write
        // fails.
        val responseData = activeBridge.writeData(data)
        if (responseData != null) {
            logger.debug("$sourceName: success")
        } else {
            logger.debug("$sourceName: error")
            return false
        }
        return true
    }

    /**
     * Bytes go out as given, without prepareForWrite. A null result can mean either no bridge or a
     * failed write.
     */
    override suspend fun sendCommand(byteArray: ByteArray): ByteArray? {
        val activeBridge = activeBridge ?: return null
        return activeBridge.writeData(byteArray)
    }

    override suspend fun updateTracking(isEnabled: Boolean): TrackingCommand? {
        val sourceName = "updateTracking"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        val activeBridge = activeBridge ?: return null

        logger.debug("$sourceName: start; isEnabled=$isEnabled")

        val trackingCommand = TrackingCommand(isEnabled = isEnabled)
        val responseData = activeBridge.writeData(trackingCommand.prepareForWrite())
        if (responseData != null) {
            logger.debug("$sourceName: success")
        } else {
            logger.debug("$sourceName: failed")
            return null
        }
        // This is the command that was sent, not anything parsed from responseData.
        return trackingCommand
    }

    override suspend fun transferCoordinate(coordinate: Coordinate, timestamp: Instant, altitude: Float?): TrackingLocationDto? {
        val sourceName = "transferCoordinate"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        val activeBridge = activeBridge ?: return null
        logger.debug("$sourceName: start")

        val trackingLocationDto = coordinate.toTrackingLocationDto(timestamp, altitude)

        // The command type is passed explicitly here, unlike the other writes, which call
        // prepareForWrite with no argument.
        val responseData = activeBridge.writeData(trackingLocationDto.prepareForWrite(CommandType.CommandTypeGpsUpdate))
        if (responseData != null) {
            logger.debug("$sourceName: success")
        } else {
            logger.debug("$sourceName: failed")
            return null
        }
        return trackingLocationDto
    }

    override suspend fun registerUser(
        identityId: Long,
        userAccountId: Long,
        localId: Int?,
        profile: IdentityProfile,
        applicationClientId: String?,
        meshKey: ByteArray?,
        identityType: IdentityType
    ): RegistrationCommand? {
        val name = "registerUser"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        val activeBridge = this.activeBridge ?: return null

        // A null applicationClientId is sent as an empty ByteString rather than being omitted.
        val clientId =  applicationClientId?.let { UUID(it).toByteArray().toByteString() } ?: ByteString.EMPTY
        val applicationType = RegistrationCommand.ApplicationType.ApplicationTypeAndroid
        // Only the mesh key's length is logged, never its bytes.
        logger.debug("$name: start; identityType = $identityType; identityId=$identityId; userAccountId=$userAccountId; profile=$profile; meshKeyLength=${meshKey?.size}, applicationClientId = $clientId; ")

        val versionNumber = 2
        val registrationCommand: RegistrationCommand = protoTransform {
            RegistrationCommand(
                localId = localId,
                profile = profile,
                meshKey = meshKey?.toByteString(),
                identityId = identityId,
                userAccountId = userAccountId,
                applicationClientId = clientId,
                applicationType = applicationType,
                versionNumber = versionNumber,
                identityType = identityType
            )
        }
        val responseData = activeBridge.writeData(registrationCommand.prepareForWrite())
        if (responseData != null) {
            logger.debug("$name: success")
        } else {
            logger.debug("$name: failed")
            return null
        }
        // This is the command as sent. The device response is used only to decide success.
        return registrationCommand
    }
}
