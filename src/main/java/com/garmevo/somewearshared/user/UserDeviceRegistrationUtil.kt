/*
 * Declares the registration service as an interface. Callers reach it through the companion
 * Singleton, whose provider must be assigned at runtime. Registration outcomes are published on
 * the updates shared flow as either Success or IdentityDiffers, and both carry the Registration.
 * The top-level extensions convert SharedDevice.DeviceIdentifiers to and from the wire
 * DeviceRecord and DeviceDto types.
 */
package com.garmevo.somewearshared.user

import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.IdentityType
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Utility for managing whether or not user's have been assigned a [Registration] for their [SharedDevice].
 */
interface UserDeviceRegistrationUtil {

    // region Interface

    companion object : Singleton<UserDeviceRegistrationUtil>() {
        /**
         * Because this is lateinit, reading it before it has been assigned throws
         * UninitializedPropertyAccessException.
         */
        override lateinit var instanceProvider: () -> UserDeviceRegistrationUtil
    }

    /**
     * Being sealed, a when over this type is exhaustive with these two cases. As data classes, two
     * results are equal when their subclass and registration are equal.
     */
    sealed class DeviceRegistrationResult {
        data class Success(val registration: Registration): DeviceRegistrationResult()
        data class IdentityDiffers(val registration: Registration): DeviceRegistrationResult()
    }

    fun destroy()
    fun shouldAttemptReconnect(): Boolean
    fun transferRegistration()
    suspend fun refreshActiveDevice(): DeviceDto?

    fun start()

    /**
     * This is exposed as MutableSharedFlow, so any holder of the interface can emit into it, not
     * only the implementation.
     */
    val updates: MutableSharedFlow<DeviceRegistrationResult>
    val activeRegistration: Registration?
    val registrationInfo: CommonStateFlow<RegisteredDeviceInfo>
    val accountStatus: CommonStateFlow<SharedGrpcClient.CheckDeviceResult>
    val resourceAssignmentAllowed: Boolean
    /**
     * This is a var, so the flow object itself can be swapped, not just its value.
     */
    var activatedDevice: CommonStateFlow<DeviceRecord>

    var didCompleteDeviceRegistration: Boolean
    var didCompleteNodeIntro: Boolean
    var didCompleteHotspotIntro: Boolean

    var lastConnectedRegistrationIdentityId: String?

    suspend fun registerUser(identityId: String, userAccountId: String, localId: String?, profile: IdentityProfile?, applicationClientId: String?, meshKey: ByteArray?, identityType: IdentityType)
    suspend fun unregisterDevice(): String?

    suspend fun checkDevice(identifiers: SharedDevice.DeviceIdentifiers): SharedGrpcClient.CheckDeviceResult?
    fun isMe(): Boolean
    fun isMe(identityId: String): Boolean

    // endregion Interface
}

/**
 * Only imei and serial are carried across in each direction.
 */
fun SharedDevice.DeviceIdentifiers.toRecord() = DeviceRecord(imei = imei, serial = serial)
fun SharedDevice.DeviceIdentifiers.toDto() = DeviceDto(imei = imei, serial = serial)
/**
 * A round trip such as DeviceDto to identifiers to DeviceRecord keeps only imei and serial.
 */
fun DeviceDto.toIdentifiers() = SharedDevice.DeviceIdentifiers(imei = imei, serial = serial)
fun DeviceRecord.toIdentifiers() = SharedDevice.DeviceIdentifiers(imei = imei, serial = serial)
