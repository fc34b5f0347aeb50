package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.Package
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.core.api.DataChunk
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.OobConnectionState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.HotspotOutboundMailQueueSource
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.extension.RegistrationDiff
import com.garmevo.somewearshared.core.internal.extension.toByteArray
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.service.HotspotMailUpdateFunnel
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DefaultUuidProvider
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import okio.toByteString

class DeviceUtilImpl(
    scopeProvider: ScopeProvider,
    bleBridgeProvider: (params: DeviceBridge.Delegate) -> DeviceBridge,
    usbBridgeProvider: (params: DeviceBridge.Delegate) -> DeviceBridge,
    deviceEmulatorProvider: (params: DeviceBridge.Delegate) -> DeviceBridge,
    payloadSource: PayloadSource,
    hotspotSendStrategySource: HotspotSendStrategySource,
    hotspotOutboundMailQueueSource: HotspotOutboundMailQueueSource,
    val timeUtil: TimeUtil,
    val featureFlags: FeatureFlagSource,
    override val metricUtil: MetricUtil,
    /** Check connection between device and app. */
    override val connectionQuality: ConnectionQualityHeuristic = ConnectionQualityHeuristicImpl(scopeProvider, timeUtil),
) : DeviceUtil, CommandParserDelegateImpl.Delegate, DeviceQueueDelegate, DeviceBridge.Delegate, HasMetricUtil,
    HotspotCapabilityChecker, HotspotOutboundMailQueue.QueueSizeChecker {

    /**
     * This is built during construction and receives this as all three delegates while the
     * properties declared below are still unset, so any callback PostOffice makes from its own
     * constructor would see them uninitialized.
     */
    val postOffice =
        PostOffice(
            payloadSource = payloadSource,
            sendStrategySource = hotspotSendStrategySource,
            deviceQueue =
            DeviceQueue(
                scopeProvider = scopeProvider,
                payloadSource = payloadSource,
                mailQueue =
                HotspotOutboundMailQueue(
                    hotspotOutboundMailQueueSource = hotspotOutboundMailQueueSource,
                    payloadSource = payloadSource,
                    hotspotSendStrategySource = hotspotSendStrategySource,
                ),
            ),
            scopeProvider = scopeProvider,
            hotspotMailUpdateFunnel =
            HotspotMailUpdateFunnel(
                payloadSource = payloadSource,
                uuidProvider = DefaultUuidProvider,
                timeUtil = timeUtil,
            ),
            delegate = this,
            capabilityDelegate = this,
            queueDelegate = this,
        )

    override val gpsHealth = CommonStateFlow(DeviceGpsHealth())

    /**
     * These shared flows have no replay and no buffer. A value emitted while nothing collects is
     * dropped, and emit suspends until every active collector has taken the value.
     */
    override val registration = MutableSharedFlow<Registration>()

    override val bondingFailed = MutableSharedFlow<Boolean>()

    /** Bridge currently used to talk to the device, if any. */
    private var activeBridge: DeviceBridge? = null

    /**
     * Stays null until a handler is assigned, and getOnMailEvent returns it as is.
     */
    private var onMailEvent: ((HotspotMailEvent) -> Unit)? = null

    private val scope = scopeProvider.payload()
    private val quality = CommonStateFlow(SharedSatQuality.empty())
    private val battery = CommonStateFlow(-1)
    private val identifiers = CommonStateFlow(SharedDevice.DeviceIdentifiers())
    private val firmwareVersion =
        CommonStateFlow(FirmwareVersion.buildEmpty())
    private val networkVersion =
        CommonStateFlow(FirmwareVersion.buildEmpty(FirmwareVersion.SoftwareType.Network))
    private val initialTrackingState = CommonStateFlow(DeviceTrackingState.Disconnected)
    private val connectionState = CommonStateFlow(DeviceConnectionState.Disconnected)
    private val isConnectedFlow = CommonStateFlow(false)
    private val activityState = CommonStateFlow(DeviceActivityState.Disconnected)
    private val _settingsCommand = CommonStateFlow(SettingsCommand())
    /**
     * This is the same flow as _settingsCommand, typed read-only for use here.
     */
    private val settingsCommand: CommonStateFlow<SettingsCommand> = _settingsCommand
    /**
     * Derived from the settings command stream, and each field is applied only when it is
     * non-null. A command that carries just trackingInterval therefore changes only
     * trackingInterval and leaves every other setting as it was. The collector runs in the payload
     * scope for as long as that scope lives.
     */
    private val settings = CommonStateFlow(SharedDevice.Settings()).also { settingsFlow ->
        getSettingsCommand()
            .onEach { settings ->
                settings.batterySaverEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            batterySaver = BatterySaverState(it),
                        )
                    }
                }
                settings.trackingTimeout?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            trackingTimeout = TrackingTimeouts(it.toLong()),
                        )
                    }
                }
                settings.trackingInterval?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            trackingInterval = TrackingInterval(it.toLong()),
                        )
                    }
                }
                settings.fleetModeEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            fleetMode = it,
                        )
                    }
                }
                settings.pollingEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            polling = it,
                        )
                    }
                }
                settings.boardWontWakeOnMovement?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            stopOnMotion = it,
                        )
                    }
                }
                settings.safeModeEnabled?.also {
                    // The enabled flag and the timeout arrive as separate optional fields, so each
                    // update keeps the other half from the stored settings instead of resetting
                    // it.
                    settingsFlow.update { current ->
                        current.copy(
                            safeMode = SafeMode(
                                enabled = it,
                                timeout = settingsFlow.value.safeMode.timeoutInMinutes,
                            ),
                        )
                    }
                }
                settings.safeModeTimeout?.also {
                    // Only the timeout changed, so the stored enabled flag is carried over.
                    settingsFlow.update { current ->
                        current.copy(
                            safeMode = SafeMode(
                                enabled = settingsFlow.value.safeMode.enabled,
                                timeout = it,
                            ),
                        )
                    }
                }
                settings.locationDotEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            locationDot = LocationDotBrightness(it),
                        )
                    }
                }
                settings.gpsDisabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            gpsDisabled = it,
                        )
                    }
                }
                settings.betaProgramEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            betaProgramEnabled = it,
                        )
                    }
                }
                settings.betaFeaturesEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            betaFeaturesEnabled = it,
                        )
                    }
                }
                settings.allowGoogleFlowEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            allowGoogleLoginFlow = it,
                        )
                    }
                }
                settings.allowSensorsFlowEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            isSensorsAllowed = it,
                        )
                    }
                }
                settings.isRegisteredUser?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            isRegisteredUser = it,
                        )
                    }
                }
                settings.soundEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            sound = SoundState(it),
                        )
                    }
                }
                settings.autoOffEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            autoOff = AutomaticPowerOff(it),
                        )
                    }
                }
                settings.timeZoneEnabled?.also {
                    // The zone string is turned into a state with timeUtil, so how it is
                    // interpreted depends on that TimeUtil instance.
                    settingsFlow.update { current ->
                        current.copy(
                            timeZone = TimeZoneState.fromString(it, timeUtil),
                        )
                    }
                }
                settings.timeStampEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            timeStamp = TimeStampState(it),
                        )
                    }
                }
                settings.geofenceBuddiesContinuousMovementEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            geofenceBuddiesContinuousMovement = it,
                        )
                    }
                }
                settings.geofenceBuddiesStoppedMovementEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            geofenceBuddiesStoppedMovement = it,
                        )
                    }
                }
                settings.geofenceBuddiesInactiveEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            geofenceBuddiesInactiveMovement = it,
                        )
                    }
                }
                settings.usbDebugLoggingEnabled?.also {
                    settingsFlow.update { current ->
                        current.copy(
                            usbDebugLoggingEnabled = it,
                        )
                    }
                }
            }.launchIn(scope)
    }
    private val _infoCommand = CommonStateFlow(InfoCommand())
    /**
     * This is the same flow as _infoCommand, exposed read-only.
     */
    private val infoCommand: CommonStateFlow<InfoCommand> = _infoCommand
    private val cellStatus = CommonStateFlow(CellularStatusCommand())
    private val vitalsUpdates = CommonStateFlow(VitalsCheckUpdateCommand())

    /**
     * This is set to the construction time, so it is never null right after the instance is
     * created.
     */
    private var wakeDate: Instant? = timeUtil.now()

    private val gpsRequest = MutableSharedFlow<Unit>()

    private val inboundRegistrationUpdate = MutableSharedFlow<RegistrationDiff>()

    private val dataChunks = MutableSharedFlow<DataChunk>()

    private val deviceForwardConfirmation = MutableSharedFlow<SharedCommand.DeviceForwardConfirm>()

    private val peripheral = CommonStateFlow(Peripheral.empty())

    private val motionSensorDataRequest = MutableSharedFlow<MotionSensorDataRequest>()

    private val inboundMeshNetworkUpdate = MutableSharedFlow<DeviceMeshNetworkUpdate>()

    private val logType = MutableStateFlow(0)

    /** Lazy bridge instance for establishing a bluetooth connection to the device. */
    private val bleBridge: DeviceBridge by lazy {
        bleBridgeProvider(this)
    }

    /** Lazy bridge instance for establishing a USB connection to the device. */
    private val usbBridge: DeviceBridge by lazy {
        usbBridgeProvider(this)
    }

    /** Lazy instance for start emulator connection. */
    private val deviceEmulator: DeviceBridge by lazy {
        deviceEmulatorProvider(this)
    }

    /** Lazy parser for commands received over BLE. */
    private val bleCommandParser: CommandParser by lazy {
        // Each transport has its own parser so that the isUsbConnection flag stays fixed for
        // everything parsed from that source.
        CommandParser.build(
            delegate = this,
            isUsbConnection = false,
        )
    }

    /** Lazy parser for commands received over USB. */
    private val usbCommandParser: CommandParser by lazy {
        CommandParser.build(
            delegate = this,
            isUsbConnection = true,
        )
    }

    private val onUnexpectedBleDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    private val onUnexpectedUsbDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    private val oobConnectionState = MutableStateFlow(OobConnectionState.Disconnected)

    /**
     * ignoreUnknownKeys lets input with extra fields decode instead of failing, and isLenient
     * accepts loosely formatted JSON such as unquoted strings. prettyPrint only affects encoded
     * output.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
        isLenient = true
    }

    /**
     * Initializers and init blocks run in the order they appear, so setupNfcModule sees every
     * property declared above but not cachedDeviceForwardPackages, which is initialized after this
     * block.
     */
    init {
        setupNfcModule()
    }

    private val cachedDeviceForwardPackages = mutableListOf<Package>()

    /** Requests the registration from the device over the active bridge.
     *
     * @return [Boolean] true if the device answered the request.
     */
    override suspend fun getDeviceRegistration(): Boolean {
        // With no active bridge nothing is written and the caller gets false, the same result as a
        // write that gets no reply.
        val currentActiveBridge = activeBridge ?: run {
            val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            if (logger.isWarnEnabled) {
                logger.warn("getDeviceRegistration: failed, activeBridge not found")
            }
            return false
        }
        // The request is the command type followed by two zero bytes.
        val registrationCommand = listOf(
            CommandType.CommandTypeGetRegistration.value,
            0,
            0,
        ).toByteArray()
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("getDeviceRegistration: start; registrationresult command=${registrationCommand.toByteString()} ${registrationCommand.contentToString()}")
        val registrationResult =
            currentActiveBridge.writeData(registrationCommand)
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("getDeviceRegistration: start; registrationresult=${registrationResult?.toByteString()}")
        // Success only means writeData returned a non-null reply. The reply's content is logged
        // but never checked here.
        return when (registrationResult != null) {
            true -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("getting registerUser: success")
                true
            }

            false -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("getting registerUser: failed")
                false
            }
        }
    }

    override fun getOnMailEvent(): ((HotspotMailEvent) -> Unit)? = onMailEvent

}
