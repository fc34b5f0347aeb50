/*
 * Keeps one registrationInfo state in step with the connected device, the authenticated user and
 * the backend's record of the active device, and reports the outcome on updates. start() wires the
 * device and user-context flows into this class's private update functions, and each of them
 * replaces one field of registrationInfo. When a device connects, the class either asks the device
 * for its current registration or pushes the signed-in user's identity to it through
 * transferRegistration. Backend calls (checkDevice, refreshActiveDevice, unregisterDevice) fill
 * the remote-device part. start() must run before any state moves, and destroy() cancels the one
 * scope that every collector and job runs in.
 */
package com.garmevo.somewearshared.user

import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.IdentityType
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.internal.util.toRegistration
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.protoTransformSuspending
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.service.toResult
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.IdentityStore
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.RateLimiter
import com.garmevo.somewearshared.util.SharedConnectivityUtil
import com.garmevo.somewearshared.util.withBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Logger tagged with the simple class name of the receiver's static type */
private inline val <reified T : Any> T.logger: Logger
    get() = LoggerModule.provider(T::class.simpleName ?: "")

/**
 * resourceAssignmentAllowed decides what happens on connect: with it set and a workspace present
 * the device is asked for its existing registration, otherwise the user's identity is pushed to
 * it.
 */
class UserDeviceRegistrationUtilImpl(
    val deviceUtil: DeviceUtil,
    val userContextUtil: UserContextUtil,
    val scopeProvider: ScopeProvider,
    val grpcClient: SharedGrpcClient,
    val connectivityUtil: SharedConnectivityUtil,
    override val resourceAssignmentAllowed: Boolean,
) : UserDeviceRegistrationUtil {

    // Holds the latest transfer launched by transferRegistration, so that a newer request can
    // cancel one still waiting or running.
    private var deviceRegistrationJob: Job? = null
    // Holds the job that asks the device for its registration; the value returned by that call is
    // discarded.
    private var existingRegistrationJob: Job? = null
    // Stops a second start() from launching every collector twice; it is set only after all
    // collectors are launched and is never reset, not even by destroy().
    private var started = false
    // Every collector and job of this class runs in this scope, so cancelling it in destroy()
    // stops all of them together.
    private val scope = scopeProvider.payload()

    // These persisted flags are created on first use; an unwritten value reads as null, and the
    // getters below turn that into false.
    private val _didCompleteDeviceRegistration by lazy { IdentityStore.withBoolean("DeviceRegistrationUtil.didCompleteDeviceRegistration") }
    private val _didCompleteNodeIntro by lazy { IdentityStore.withBoolean("DeviceRegistrationUtil.didCompleteNodeIntro") }
    // The hotspot flag is stored under the key "DeviceRegistrationUtil.didCompleteDeviceIntro", so
    // that key string must stay the same or the saved value is lost.
    private val _didCompleteHotspotIntro by lazy { IdentityStore.withBoolean("DeviceRegistrationUtil.didCompleteDeviceIntro") }

    override var didCompleteDeviceRegistration: Boolean
        get() = _didCompleteDeviceRegistration.value ?: false
        set(value) {
            _didCompleteDeviceRegistration.value = value
        }
    override var didCompleteNodeIntro: Boolean
        get() = _didCompleteNodeIntro.value ?: false
        set(value) {
            _didCompleteNodeIntro.value = value
        }
    override var didCompleteHotspotIntro: Boolean
        get() = _didCompleteHotspotIntro.value ?: false
        set(value) {
            _didCompleteHotspotIntro.value = value
        }

    // Reads the registration part of registrationInfo, which holds the empty Registration() until
    // the device reports one and again after a disconnect.
    override val activeRegistration: Registration
        get() = registrationInfo.value.connectedDeviceRegistration

    /** Returns true if the identity id matches the currently authenticated user **/
    override fun isMe(identityId: String): Boolean {
        // An empty id never matches, so a user context with an empty identityId cannot count as
        // "me".
        if (identityId.isEmpty()) return false
        val userContext = userContextUtil.userContext.value
        return userContext.identityId == identityId
    }

    /** Returns true if the connected device state matches the currently authenticated user **/
    override fun isMe() = isMe(activeRegistration.identityId.toString())

    /** Returns true if the last connected registration belongs to the currently authenticated user */
    override fun shouldAttemptReconnect(): Boolean {
        // This is false until a registration with a positive identityId has been stored, because
        // only then is lastConnectedRegistrationIdentityId set.
        return lastConnectedRegistrationIdentityId?.let { isMe(identityId = it) }
            ?: false // If the authenticated user is different from the user that was swapped off, do not allow reconnect
    }

    // Caches the device record from the last successful checkDevice; checkDeviceWithThrottle
    // compares its IMEI with the connected device's to decide whether the backend must be asked
    // again.
    override var activatedDevice = CommonStateFlow<DeviceRecord>(initialValue = DeviceRecord())

    // When acquire() returns true the cache in activatedDevice is cleared, which forces a fresh
    // backend check for a device already checked.
    private var checkDeviceLimiter = RateLimiter.withSeconds(seconds = 10)

    // Reads Failure until the first checkDevice that gets past the IMEI check; after that it holds
    // every result, failures included.
    override val accountStatus = CommonStateFlow<SharedGrpcClient.CheckDeviceResult>(
        initialValue = SharedGrpcClient.CheckDeviceResult.Failure
    )

    // With no replay, an emission made while nothing is collecting is dropped, and emit waits
    // until every current collector has taken the value.
    override val updates = MutableSharedFlow<UserDeviceRegistrationUtil.DeviceRegistrationResult>()

    // Holds three parts: connectedDevice, connectedDeviceRegistration and remoteDevice; each
    // update function below copies in one part and writes only when the result differs.
    override val registrationInfo =
        CommonStateFlow<RegisteredDeviceInfo>(initialValue = RegisteredDeviceInfo())

    // Disconnecting stores an empty Registration, which does not reset this field, so the last
    // owner outlives the disconnect for shouldAttemptReconnect.
    override var lastConnectedRegistrationIdentityId: String? = null

    override fun start() {
        if (started) {
            logger.debug("start: skip, already started")
            return
        }

        // Any state other than Connected clears the registration; Connected chooses between
        // reading the device's registration and pushing the current user's.
        deviceUtil.connectionState.onEach {
            if (it == DeviceConnectionState.Connected) {
                // Both conditions must hold: with resourceAssignmentAllowed true but workspaceId
                // null, the user's registration is still pushed.
                if (resourceAssignmentAllowed && userContextUtil.userContext.value.workspaceId != null) {
                    requestExistingRegistration()
                } else {
                    logger.debug("deviceUtilConnectionState: resource assignment not allowed, will send registration command to device")
                    transferRegistration()
                }
            } else {
                updateConnectedDeviceRegistrationState(registration = Registration())
            }
        }.launchIn(scope)

        // drop(1) skips the value delivered when collection starts, so only later user changes
        // (sign-in, switching identity or workspace) re-push the registration, and only while a
        // device is connected.
        userContextUtil.userContext.drop(1).onEach {
            if (deviceUtil.connectionState.value == DeviceConnectionState.Connected) {
                if (logger.isDebugEnabled) {
                    logger.debug(message = "deviceUtilUserContext: will reload device registration from user context change; identityId=${it.identityId}; workspaceId=${it.workspaceId}")
                }
                transferRegistration()
            }
        }.launchIn(scope)

        // New identifiers replace connectedDevice; a non-empty IMEI that changed also starts a
        // throttled backend check.
        deviceUtil.identifiers.onEach {
            updateConnectedDeviceInfoState(identifiers = it)
        }.launchIn(scope)

        // Each registration the device reports is stored, then compared with the signed-in user to
        // decide on a reload and on what to emit.
        deviceUtil.registration.onEach {
            logger.debug("deviceUtilRegistration: registration update; identityId=${it.identityId}")
            updateConnectedDeviceRegistrationState(registration = it)
            emitRegistrationUpdates(registration = it)
        }.launchIn(scope)

        deviceUtil.inboundRegistrationUpdate.onEach {
            logger.debug("deviceUtilInboundRegistrationUpdate: registration update; newIdentityId=${it.newIdentityId}")
            // Only the new identity id is carried across, so every other Registration field takes
            // its default.
            val newRegistration = Registration(identityId = it.newIdentityId)
            updateConnectedDeviceRegistrationState(registration = newRegistration)
            // skipReload stops this change from starting another transfer to the device, and a
            // foreign identity then emits nothing.
            emitRegistrationUpdates(registration = newRegistration, skipReload = true)
        }.launchIn(scope)

        started = true
    }

    override fun destroy() {
        // The scope is never recreated, so after this call none of the collectors or jobs run
        // again, even if start() is called.
        scope.cancel()
    }

    private fun requestExistingRegistration() {
        logger.debug("requestExistingRegistration: start")
        existingRegistrationJob = scope.launch {
            deviceUtil.getDeviceRegistration()
        }
    }

    override fun transferRegistration() {
        logger.debug("transferRegistration: start")
        // Public calls wait 500 ms so that triggers arriving close together collapse into one
        // transfer.
        transferRegistration(includeDelay = true)
    }

    private fun transferRegistration(includeDelay: Boolean) {
        // Example: a connect starts a transfer, and 200 ms later a user-context change calls
        // again; the first job is cancelled during its delay and only the second sends, 500 ms
        // after it started.
        if (deviceRegistrationJob?.isActive == true) {
            logger.debug("transferRegistration: cancelling the reload that was in progress")
            deviceRegistrationJob?.cancel()
        }
        deviceRegistrationJob = scope.launch {
            logger.debug("transferRegistration: scheduled registration transfer")
            if (includeDelay) delay(500)
            // The connection is checked again after the delay, because the device may have dropped
            // while the job waited.
            if (deviceUtil.connectionState.value != DeviceConnectionState.Connected) {
                logger.debug("transferRegistration: skip – device is disconnected")
                return@launch
            }

            val context = userContextUtil.userContext.value
            val identityId = context.identityId
            val userAccountId = context.userAccountId
            val userLocalId = context.localId
            val identityProfile = context.profile
            // uid, identityId and userAccountId are required; localId, profile, clientId and
            // meshKey may be null and are passed on as they are.
            if (context.uid == null || identityId == null || userAccountId == null) {
                logger.debug("transferRegistration: skip – user identifier is missing; uid=${context.uid}; identityId=$identityId; userAccountId=$userAccountId; identityProfile=$identityProfile")
                return@launch
            }

            // This catches a cancellation that arrived after the delay, before anything is sent to
            // the device.
            if (!isActive) {
                logger.debug("transferRegistration: job was cancelled; identityId=$identityId; userAccountId=$userAccountId; identityProfile=$identityProfile")
                return@launch
            }

            logger.debug("transferRegistration: will transfer; identityId=$identityId; userAccountId=$userAccountId; identityProfile=$identityProfile")
            val clientId = userContextUtil.applicationClientId
            val key = context.meshKey
            registerUser(
                identityId = identityId,
                userAccountId = userAccountId,
                localId = userLocalId,
                profile = identityProfile,
                applicationClientId = clientId,
                meshKey = key,
                identityType = IdentityType.User,
            )
        }
    }

    override suspend fun registerUser(
        identityId: String,
        userAccountId: String,
        localId: String?,
        profile: IdentityProfile?,
        applicationClientId: String?,
        meshKey: ByteArray?,
        identityType: IdentityType
    ) {
        // A null status counts as a failed transfer and leaves state unchanged; a localId that is
        // not numeric, such as "abc", goes to the device as null.
        val status = protoTransformSuspending {
            deviceUtil.registerUser(
                identityId = identityId.asProtoId(),
                userAccountId = userAccountId.asProtoId(),
                localId = localId?.toIntOrNull(),
                profile = profile,
                applicationClientId = applicationClientId,
                meshKey = meshKey,
                identityType = identityType,
            )
        }

        if (status == null) {
            logger.debug("registerUser: transfer failed; identityId=$identityId; userAccountId=$userAccountId; identityProfile=$profile")
            return
        }

        logger.debug("registerUser: transfer success, will update connected device registration; identityId=$identityId; userAccountId=$userAccountId; identityProfile=$profile")
        // On success the connected registration comes from the status the device returned, not
        // from the values sent.
        updateConnectedDeviceRegistrationState(registration = status.toRegistration())
    }

    override suspend fun unregisterDevice(): String? {
        // Without a device, only the backend is called, and the serial is that of the last device
        // in its response, or "" when the list is empty; a null response means failure.
        val serial = if (!deviceUtil.isConnected()) {
            logger.debug("unregisterDevice: no device connected, will make call to backend")
            val response = grpcClient.unregisterDevice()
            if (response == null) null else response.devices.lastOrNull()?.serial.orEmpty()
        } else {
            logger.debug("unregisterDevice: device is connected, will send registration command; serial=null")
            // Zero ids with IdentityType.Device clear the user from the device; only after the
            // device accepts this is the serial read and the backend called, and the backend's
            // response is ignored.
            val response = deviceUtil.registerUser(
                identityId = 0L,
                userAccountId = 0L,
                localId = 0,
                profile = null,
                applicationClientId = userContextUtil.applicationClientId,
                meshKey = null,
                identityType = IdentityType.Device,
            )
            if (response != null) {
                val serial = deviceUtil.identifiers.value.serial
                grpcClient.unregisterDevice()
                serial
            } else {
                logger.debug("unregisterDevice: failed to transfer registration command")
                null
            }
        }

        // Only null counts as failure; an empty serial from the backend path still counts as
        // success.
        if (serial == null) {
            logger.debug("unregisterDevice: failed")
            return null
        }

        logger.debug("unregisterDevice: success; serial=$serial")
        // Clears the remote-device part of registrationInfo after either path succeeds.
        updateRemoteRegisteredDevice(deviceInfo = SharedDevice.DeviceIdentifiers())

        // The pause and disconnect run only if a device is still connected, so the backend-only
        // path returns at once.
        if (!deviceUtil.isConnected()) {
            return serial
        }

        // Brief pause before disconnecting the device
        delay(300)
        deviceUtil.disconnect()

        return serial
    }

    override suspend fun checkDevice(identifiers: SharedDevice.DeviceIdentifiers): SharedGrpcClient.CheckDeviceResult {
        // An empty IMEI returns Failure without a network call and leaves accountStatus as it was.
        if (identifiers.imei.isEmpty()) {
            logger.debug("checkDevice: failed – no imei found")
            return SharedGrpcClient.CheckDeviceResult.Failure
        }

        val record = identifiers.toRecord()
        val request = CheckDeviceRequest(record)
        val resp = grpcClient.checkDevice(request)
        val result = resp.toResult()

        logger.debug("checkDevice: complete; result=$result")
        // accountStatus takes every result, but activatedDevice and the remote device change only
        // on Success.
        this.accountStatus.value = result

        if (result is SharedGrpcClient.CheckDeviceResult.Success) {
            activatedDevice.value = result.device
            val deviceIdentifiers = result.device.toIdentifiers()
            updateRemoteRegisteredDevice(deviceIdentifiers)
        }

        return result
    }

    private suspend fun checkDeviceWithThrottle(deviceInfo: SharedDevice.DeviceIdentifiers) {
        // Empty IMEIs are ignored, so clearing the connected device never triggers a check.
        if (deviceInfo.imei.isEmpty()) return

        // Example: the same IMEI reported again inside the window matches activatedDevice and
        // makes no call; once acquire() returns true the cache is cleared and the next report
        // calls the backend again.
        val canExecute = checkDeviceLimiter.acquire()
        if (canExecute) {
            logger.debug("checkDeviceWithThrottle: enough time has passed, will reset imei check")
            activatedDevice.value = DeviceRecord()
        }

        // No call is made while offline, and a failed check leaves activatedDevice empty, so the
        // next report inside the window tries again.
        if (activatedDevice.value.imei != deviceInfo.imei && connectivityUtil.hasConnectivity.value) {
            logger.debug("checkDeviceWithThrottle: will verify device is active")
            checkDevice(deviceInfo)
        }
    }

    override suspend fun refreshActiveDevice(): DeviceDto? {
        // null means the call failed and state stays as it is; an empty IMEI means no active
        // device, and it is still written, which clears remoteDevice.
        val remoteDevice = grpcClient.getActiveDevice()
        if (remoteDevice == null) {
            logger.debug("refreshActiveDevice: failed")
            return null
        }

        if (remoteDevice.imei.isEmpty()) {
            logger.debug("refreshActiveDevice: no active device found")
        } else {
            logger.debug("refreshActiveDevice: success; serial=${remoteDevice.serial}")
        }
        updateRemoteRegisteredDevice(deviceInfo = remoteDevice.toIdentifiers())
        return remoteDevice
    }

    // Returns false and neither writes nor logs when the remote device already equals deviceInfo,
    // so state-flow collectors see only real changes.
    private fun updateRemoteRegisteredDevice(deviceInfo: SharedDevice.DeviceIdentifiers): Boolean {
        val existingState = registrationInfo.value
        val newState = registrationInfo.value.copy(remoteDevice = deviceInfo)

        if (existingState == newState) {
            return false
        }

        registrationInfo.value = newState

        if (deviceInfo.imei.isEmpty()) {
            logger.debug(message = "updateRemoteRegisteredDevice: did clear remote device")
        } else {
            logger.debug(message = "updateRemoteRegisteredDevice: serial=${deviceInfo.serial}; imei=${deviceInfo.imei}")
        }

        return true
    }

    // Because equal identifiers return early, the throttled check runs only when the connected
    // device's identifiers actually change.
    private suspend fun updateConnectedDeviceInfoState(identifiers: SharedDevice.DeviceIdentifiers): Boolean {
        val existingState = registrationInfo.value
        val newState = registrationInfo.value.copy(connectedDevice = identifiers)

        if (existingState == newState) {
            return false
        }
        registrationInfo.value = newState

        if (identifiers.imei.isEmpty()) {
            logger.debug("updateConnectedDeviceInfoState: did clear connected device state; registrationInfo=${registrationInfo.value}; connectedDevice=$identifiers")
        } else {
            logger.debug("updateConnectedDeviceInfoState: did update state; serial=${identifiers.serial}; imei=${identifiers.imei}")
            checkDeviceWithThrottle(deviceInfo = identifiers)
        }

        return true
    }

    // Example: a registration with identityId 42 is stored and lastConnectedRegistrationIdentityId
    // becomes "42"; a later Registration() with a null id clears the state but keeps "42".
    private fun updateConnectedDeviceRegistrationState(registration: Registration): Boolean {
        val existingState = registrationInfo.value
        val newState = registrationInfo.value.copy(connectedDeviceRegistration = registration)

        if (existingState == newState) {
            return false
        }
        registrationInfo.value = newState

        // A null identityId counts as 0, so both null and non-positive ids take the clearing
        // branch.
        if ((registration.identityId ?: 0L) > 0L) {
            lastConnectedRegistrationIdentityId = registration.identityId.toString()
            if (logger.isDebugEnabled) {
                logger.debug(message = "updateConnectedDeviceRegistrationState: did update state; identityId=${registration.identityId}; userAccountId=${registration.userAccountId}")
            }
        } else {
            if (logger.isDebugEnabled) {
                logger.debug(message = "updateConnectedDeviceRegistrationState: did clear state, registrationInfo=${registrationInfo.value}, registration=$registration")
            }
        }

        return true
    }

    // A null id emits IdentityDiffers, an id equal to the user's emits Success, and any other id
    // emits IdentityDiffers only when skipReload is false.
    private suspend fun emitRegistrationUpdates(registration: Registration, skipReload: Boolean = false) {
        val deviceRegisteredIdentityId = registration.identityId?.toString()
        if (deviceRegisteredIdentityId == null) {
            logger.debug(message = "emitRegistrationUpdates: registered identity for this node is null")
            updates.emit(UserDeviceRegistrationUtil.DeviceRegistrationResult.IdentityDiffers(registration))
            return
        }

        if (isMe(identityId = deviceRegisteredIdentityId)) {
            if (!skipReload) {
                logger.debug("emitRegistrationUpdates: existing registration on node is me, will reload device registration")
                // Pushes the user's current registration at once, with no 500 ms wait, to refresh
                // the data on a device that already belongs to this user.
                transferRegistration(includeDelay = false)
            } else {
                logger.debug("emitRegistrationUpdates: existing registration on node is me, business as usual")
            }
            updates.emit(UserDeviceRegistrationUtil.DeviceRegistrationResult.Success(registration))
            return
        }

        // Inbound updates naming another identity end here without emitting anything.
        if (skipReload) return

        logger.debug(
            "emitRegistrationUpdates: authenticated user did not match nodes identity; " +
                    "deviceRegisteredIdentityId=${registration.identityId}; myIdentityId=${userContextUtil.userContext.value.identityId}"
        )
        updates.emit(UserDeviceRegistrationUtil.DeviceRegistrationResult.IdentityDiffers(registration))
    }
}
