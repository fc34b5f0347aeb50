/*
 * Connects the app to a device over a BLE, USB or emulator bridge, writes commands and parcels
 * through whichever bridge is active, and turns each command the device sends into state flows and
 * events. Bytes from a bridge go to onDataReceived, which routes them to the BLE or USB parser;
 * the parser reports back through commandParserDidParseCommand, which updates the flows or
 * launches follow-up work in scope. Outbound mail goes through postOffice, whose queue calls back
 * into deviceQueueDidRequestTransfer to write each parcel. The connect methods set activeBridge
 * and enable a parser before connecting, and reset returns the device-derived flows to their
 * initial values when a connection ends or fails. start adds the settings, connection-state and
 * quality subscriptions, and destroy cancels the scope they run in.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.ActivityStatus
import com.aldanex.wire.AltitudeRequestCommand
import com.aldanex.wire.AltitudeUpdateCommand
import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.DeviceForward
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.IdentityType
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.LogCommandLevel
import com.aldanex.wire.MobileConnectionQualityCommand
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.QueueSyncCompleteCommand
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.SerialNumberCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.TrackingCommand
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DataChunk
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.OobConnectionState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.HotspotOutboundMailQueueSource
import com.garmevo.somewearshared.core.api.database.HotspotSendStrategySource
import com.garmevo.somewearshared.core.api.toMotionSensorDataRequest
import com.garmevo.somewearshared.core.api.toUserProfile
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.extension.toStateFlow
import com.garmevo.somewearshared.core.internal.extension.FactoryResetCommand
import com.garmevo.somewearshared.core.internal.extension.RegistrationDiff
import com.garmevo.somewearshared.core.internal.extension.prepareForDeviceForward
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.extension.toByteArray
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.service.HotspotMailUpdateFunnel
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.source.PayloadSource
import com.garmevo.somewearshared.core.util.DefaultUuidProvider
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.LocationMapper
import com.garmevo.somewearshared.core.util.MetricUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.genericMetric
import com.garmevo.somewearshared.core.util.protoTransform
import com.garmevo.somewearshared.core.util.toDeviceGpsHealth
import com.garmevo.somewearshared.core.util.toPeripheral
import com.garmevo.somewearshared.core.util.toTrackingLocationDto
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.ext.toCommonStateFlow
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Receives parsed device commands and turns them into observable device state and follow-up work
 * in scope.
 *
 * Every device write goes through activeBridge. A null response from writeData counts as failure,
 * and each operation then returns null or false.
 */
internal class DeviceUtilImpl(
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
     * Built once, with this object passed as the queue delegate, the capability checker and the
     * queue-size checker, so the post office reaches the device only through this class's
     * overrides such as deviceQueueDidRequestTransfer. The same payloadSource and
     * hotspotSendStrategySource are shared by the post office, its device queue and the outbound
     * mail queue, so all three see the same stored mail and send strategies.
     */
    val postOffice =
        PostOffice(
            payloadSource = payloadSource,
            hotspotSendStrategySource = hotspotSendStrategySource,
            deviceQueue =
            DeviceQueue(
                scopeProvider = scopeProvider,
                payloadSource = payloadSource,
                outboundMailQueue =
                HotspotOutboundMailQueue(
                    outboundMailQueueSource = hotspotOutboundMailQueueSource,
                    payloadContentSource = payloadSource,
                    sendStrategySource = hotspotSendStrategySource,
                ),
            ),
            scopeProvider = scopeProvider,
            mailUpdateFunnel =
            HotspotMailUpdateFunnel(
                payloadSource = payloadSource,
                uuidProvider = DefaultUuidProvider,
                timeUtil = timeUtil,
            ),
            deviceQueueDelegate = this,
            capabilityChecker = this,
            queueSizeChecker = this,
        )

    /**
     * Replaced on every GPS health command from the device, and set back to a default
     * DeviceGpsHealth by reset.
     */
    override val gpsHealth = CommonStateFlow(DeviceGpsHealth())

    /**
     * A MutableSharedFlow with no replay and no extra buffer: a value emitted while nobody
     * collects is lost, and with collectors present, emit suspends until each has received it.
     */
    override val registration = MutableSharedFlow<Registration>()

    /**
     * Receives true from onBondingFailed only after the connection state has been set to
     * Disconnected; being unbuffered, the event is lost if nobody collects at that moment.
     */
    override val bondingFailed = MutableSharedFlow<Boolean>()

    /**
     * Bridge currently used to talk to the device, if any.
     *
     * While this is null, each operation below returns null or false without writing anything.
     */
    private var activeBridge: DeviceBridge? = null

    /**
     * The setter passes any non-null handler on to the post office's mail update funnel. Assigning
     * null clears only this property and leaves the funnel with the handler it last received.
     */
    override var onMailEvent: ((HotspotMailEvent) -> Unit)? = null
        set(value) {
            field = value
            if (value == null) return
            postOffice.mailUpdateFunnel.onMailEvent = value
        }

    /**
     * Every coroutine this class launches runs here, including the subscriptions from start and
     * setupNfcModule; destroy cancels it, and after that no launched work runs.
     */
    private val scope = scopeProvider.payload()
    /**
     * Replaced on each Quality command with the reported level, and returned to empty by reset.
     */
    override val quality = CommonStateFlow(SharedSatQuality.empty())
    /**
     * Holds the last reported battery percentage, or BATTERY_MISSING (-1) before the first Battery
     * command and again after every reset.
     */
    override val battery = CommonStateFlow(BATTERY_MISSING)
    /**
     * Device identifiers.
     */
    override val identifiers = CommonStateFlow(SharedDevice.DeviceIdentifiers())
    /**
     * Software version.
     */
    override val firmwareVersion =
        CommonStateFlow(FirmwareVersion.buildEmpty())
    /**
     * Network software version.
     */
    override val networkVersion =
        CommonStateFlow(FirmwareVersion.buildEmpty(FirmwareVersion.SoftwareType.Network))
    /**
     * Set to Enabled or Disabled from the trackingOn flag of each Info command. Tracking commands
     * and updateTracking do not change it; only Info commands and reset do.
     */
    override val initialTrackingState = CommonStateFlow(DeviceTrackingState.Disconnected)
    /**
     * Written only by updateConnectionState, which reset also uses, so isConnectedFlow always
     * changes in the same step as this flow.
     */
    override val connectionState = CommonStateFlow(DeviceConnectionState.Disconnected)
    /**
     * True only while connectionState is exactly Connected; Scanning and ConnectedAndScanning both
     * count as not connected here.
     */
    override val isConnectedFlow = CommonStateFlow(false)
    /**
     * Mapped from Activity commands. Once start has run, a change to Connected also moves this
     * from Disconnected to Listening, and reset sets it back to Disconnected.
     */
    override val activityState = CommonStateFlow(DeviceActivityState.Disconnected)
    /**
     * The last settings known for the device. It is set from Settings commands and after each
     * successful settings write, and reset puts back the default command, which updateSettings and
     * isSatEnabled treat as meaning the settings are not yet known.
     */
    private val _settingsCommand = CommonStateFlow(SettingsCommand())
    override val settingsCommand: CommonStateFlow<SettingsCommand> = _settingsCommand
    /**
     * The settings the device last reported, with its log type bitmask. It reads -1 until the
     * mapping has first run.
     */
    override val settings = settingsCommand
        .map { it.toSettings().copy(logType = it.log_type_bitmask) }
        .toStateFlow(
            scope,
            SharedDevice.Settings(logType = -1),
        ).toCommonStateFlow()
    /**
     * The last Info command from the device. Its imei feeds the settings and device-forward
     * metrics, and reset replaces it with an empty command.
     */
    private val _infoCommand = CommonStateFlow(InfoCommand())
    override val infoCommand: CommonStateFlow<InfoCommand> = _infoCommand
    /**
     * Replaced on each CellStatus command. reset does not clear it, so the last value stays
     * visible across disconnects.
     */
    override val cellStatus = CommonStateFlow(CellularStatusCommand())
    /**
     * Replaced on each VitalsUpdate command and, like cellStatus, left untouched by reset.
     */
    override val vitalsUpdates = CommonStateFlow(VitalsCheckUpdateCommand())

    /**
     * Starts at construction time and changes only when an Activity command reports Sleeping: it
     * becomes now plus secondsTillWake, so 300 seconds reported gives a wake date five minutes
     * after the command was handled.
     */
    override var wakeDate: Instant = timeUtil.now()

    /**
     * One extra buffer slot that drops the oldest value, so emit never suspends. If a collector is
     * slow, several pending GPS requests collapse into the newest one.
     */
    override val gpsRequest = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Buffered like gpsRequest: a slow collector sees only the newest pending registration diff,
     * and emitters never wait.
     */
    override val inboundRegistrationUpdate =
        MutableSharedFlow<RegistrationDiff>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Buffered like gpsRequest, so a slow collector can miss earlier chunks; each emitted chunk
     * carries the imei known when it arrived.
     */
    override val dataChunks = MutableSharedFlow<DataChunk>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Emitted after the matching cached packages have been removed, and buffered so that emit
     * never suspends the launched coroutine.
     */
    override val deviceForwardConfirmation = MutableSharedFlow<SharedCommand.DeviceForwardConfirm>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Replaced on each Peripheral command and set back to empty by reset.
     */
    override val peripheral = CommonStateFlow(Peripheral.empty())

    /**
     * Unbuffered, so the launched emit in didReceiveAltitudeRequest waits until collectors have
     * taken the request, and a request is lost if nobody collects.
     */
    override val motionSensorDataRequest = MutableSharedFlow<MotionSensorDataRequest>()

    override val inboundMeshNetworkUpdate = MutableSharedFlow<DeviceMeshNetworkUpdate>()

    /**
     * Starts at 0. Once start has run, it follows log_type_bitmask of every settings command,
     * including the default command that reset puts back.
     */
    override val logType = MutableStateFlow(0)

    /** Lazy bridge instance for establishing a bluetooth connection to the device. */
    override val bleBridge: DeviceBridge by lazy {
        // Created on first access with this object as its delegate, so the bridge's callbacks
        // arrive in onDataReceived, onConnect, onDisconnect and the other delegate overrides.
        // Reading connectedBleDeviceAddress also creates it.
        bleBridgeProvider(this)
    }

    /** Lazy bridge instance for establishing a USB connection to the device. */
    private val usbBridge: DeviceBridge by lazy {
        // Created on first access, also with this object as delegate; toggleUsbConnect and
        // connectedUsbDeviceAddress are the paths that create it.
        usbBridgeProvider(this)
    }

    /** Lazy instance for start emulator connection. */
    private val deviceEmulator: DeviceBridge by lazy {
        // Created the first time the USB connect fails with an Error and the emulator is tried.
        deviceEmulatorProvider(this)
    }

    /** Lazy parser for commands received over BLE. */
    private val bleCommandParser: CommandParser by lazy {
        // Parses without sync bytes. parserForBridge picks it for any bridge whose
        // requiresSyncBytes is false, and the BLE connect paths enable it before connecting.
        CommandParser.build(
            delegate = this,
            syncBytes = false,
        )
    }

    /** Lazy parser for commands received over USB. */
    private val usbCommandParser: CommandParser by lazy {
        // Parses with sync bytes. parserForBridge picks it for any bridge that requires them, and
        // toggleUsbConnect enables it before connecting.
        CommandParser.build(
            delegate = this,
            syncBytes = true,
        )
    }

    /**
     * Emitted by onDisconnect when a BLE bridge reports a non-null error code; unbuffered, so the
     * coroutine waits for collectors.
     */
    override val onUnexpectedBleDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    /**
     * Receives the same events as onUnexpectedBleDisconnect for every bridge that requires sync
     * bytes.
     */
    override val onUnexpectedUsbDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    /**
     * toggleScan waits while this is Connecting. When NFC support is enabled at construction, it
     * is set back to Disconnected each time the connection state becomes Disconnected.
     */
    private val oobConnectionState = MutableStateFlow(OobConnectionState.Disconnected)

    /**
     * Used only to encode the settings extra for the UpdateDeviceSettings metric.
     * ignoreUnknownKeys and isLenient affect only decoding, which this class does not do, and
     * prettyPrint makes the extra span several lines.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
        isLenient = true
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this runs before
     * cachedDeviceForwardPackages exists. setupNfcModule only reads featureFlags, connectionState,
     * oobConnectionState and scope, all of which are initialised above.
     */
    init {
        setupNfcModule()
    }

    /**
     * Device-forward packages waiting to be written, holding at most one per package type.
     * transferDeviceForwardPackage fills it, each Info command replays it, and
     * DeviceForwardConfirm removes entries by package id.
     */
    private val cachedDeviceForwardPackages = mutableListOf<Package>()

    /** Requests the registration from the device over the active bridge.
     *
     * @return [Boolean] true if the device answered the request.
     */
    override suspend fun getDeviceRegistration(): Boolean {
        // With no active bridge nothing is written, and the caller gets false.
        val currentActiveBridge = activeBridge ?: run {
            val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            if (logger.isWarnEnabled) {
                logger.warn("getDeviceRegistration: failed, activeBridge not found")
            }
            return false
        }
        // The request is the GetRegistration command type followed by two zero bytes, packed by
        // the list toByteArray extension.
        val registrationCommand = listOf(
            CommandType.CommandTypeGetRegistration.value,
            0,
            0,
        ).toByteArray()
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("getDeviceRegistration: start; registrationresult command=${registrationCommand.toByteString()} ${registrationCommand.contentToString()}")
        // Only whether a response arrived decides the result; the response bytes are logged and
        // otherwise unused here.
        val registrationResult =
            currentActiveBridge.writeData(registrationCommand)
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("getDeviceRegistration: start; registrationresult=${registrationResult?.toByteString()}")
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


    /**
     * Whether the device is currently connected.
     */
    override fun isConnected(): Boolean = connectionState.value == DeviceConnectionState.Connected

    /**
     * Delegates to the post office unchanged, including a null sendStrategy.
     */
    override suspend fun send(mailContent: HotspotMailContent, sendStrategy: HotspotMailSendStrategy?) {
        postOffice.send(mailContent, sendStrategy)
    }

    /**
     * Passes the parcel id and its delivery flag straight to the post office.
     */
    override fun cancel(parcelId: Int, wasDelivered: Boolean) {
        postOffice.cancel(parcelId, wasDelivered)
    }

    /**
     * Passes the parcel id straight to the post office.
     */
    override fun sendCellChannelError(parcelId: Int) {
        postOffice.sendCellChannelError(parcelId)
    }

    /**
     * Null while firmwareVersion is empty, which is the case before the first Info command and
     * after reset; otherwise it is the flavor of the last built firmware version.
     */
    override val hardwareFlavor: HardwareFlavor?
        get() {
            return firmwareVersion.value.takeIf { !it.isEmpty() }?.hardwareFlavor
        }

    /**
     * Returns the lazily created BLE bridge, creating it on the first call.
     */
    private fun requireBleBridge(): DeviceBridge {
        return bleBridge ?: error("BleBridge not provided")
    }

    private fun requireUsbBridge(): DeviceBridge {
        return usbBridge ?: error("UsbBridge not provided")
    }

    private fun requireDeviceEmulator(): DeviceBridge {
        return deviceEmulator ?: error("DeviceEmulator not provided")
    }

    /**
     * Null unless the BLE bridge implements DeviceAddressAware. Reading this creates the BLE
     * bridge if it does not exist yet.
     */
    override val connectedBleDeviceAddress: String?
        get() {
            return (bleBridge as? DeviceAddressAware)?.connectedDeviceAddress
        }

    /**
     * Same as connectedBleDeviceAddress, but for the USB bridge, which this read also creates on
     * first access.
     */
    override val connectedUsbDeviceAddress: String?
        get() {
            return (usbBridge as? DeviceAddressAware)?.connectedDeviceAddress
        }

    /**
     * Each call launches three more collectors in scope, so calling it twice sets up each
     * subscription twice.
     */
    override fun start() {
        val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
        logger.debug("start: setting up subscriptions; scope=$scope")

        // Keeps logType equal to the bitmask of the current settings command. Because
        // settingsCommand is a state flow, its current value is delivered first.
        settingsCommand.onEach { settingsCommand ->
            logType.emit(settingsCommand.log_type_bitmask)
        }.launchIn(scope)

        // Moves activity to Listening only when it was Disconnected, so an activity already
        // reported by the device, such as Sleeping, is kept when the connection comes up.
        connectionState.onEach { state ->
            if (state == DeviceConnectionState.Connected && activityState.value == DeviceActivityState.Disconnected) {
                activityState.emit(DeviceActivityState.Listening)
            }
        }.launchIn(scope)

        // Each quality change is written to the device as a MobileConnectionQuality command. While
        // no bridge is active, the write returns null and the change is not sent.
        connectionQuality.qualityChangedEvent.onEach { event ->
            mobileConnectionQuality(event.quality)
        }.launchIn(scope)

    }

    /**
     * Lets the USB bridge choose the device, with or without its selector.
     */
    override suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        return toggleUsbConnect(bleSelectorEnabled, null)
    }

    /**
     * Connects to the given device path, with the selector off.
     */
    override suspend fun toggleUsbConnect(devicePath: String): DeviceBridge.ConnectResult {
        return toggleUsbConnect(false, devicePath)
    }


    /**
     * brief toggleUsbConnect
     * try to use USB bridge connection
     * if failed to connect, try to use DeviceEmulator
     * @param isEnabledSelector flag for selector enabled.
     */
    private suspend fun toggleUsbConnect(isEnabledSelector: Boolean, deviceId: String?): DeviceBridge.ConnectResult {
        val tag = DeviceUtilImpl::class.simpleName.orEmpty()
        // Any state other than Disconnected, including Scanning and ConnectedAndScanning, turns
        // this call into a disconnect. It then reports Success whatever the bridge's disconnect
        // returned.
        if (connectionState.value != DeviceConnectionState.Disconnected) {
            disconnect()
            LoggerModule.provider(tag).debug("toggleUsbConnect: disconnect success")
            return DeviceBridge.ConnectResult.Success
        }

        val bridge = requireUsbBridge()
        // activeBridge and the USB parser are set before connecting, so callbacks and data that
        // arrive during the connect are parsed, and writes go to this bridge.
        activeBridge = bridge

        usbCommandParser.enable()

        // Scanning is published before connecting. handleConnectionResult moves it on afterwards,
        // except for MultipleDevicesFound, which leaves Scanning in place.
        updateConnectionState(DeviceConnectionState.Scanning)

        LoggerModule.provider(tag).debug("toggleUsbConnect: start")
        // A given deviceId takes precedence, and the selector flag is then not used.
        val result = deviceId?.let { bridge.connectToDevice(it) } ?: bridge.connect(isEnabledSelector)
        handleConnectionResult(result)

        // On Error, handleConnectionResult has already reset the state, and the emulator is tried
        // next with the same selector flag. The emulator's result, not the USB error, is what the
        // caller receives.
        return when (result) {
            is DeviceBridge.ConnectResult.Error -> {
                tryDeviceEmulator(isEnabledSelector)
            }

            else -> {
                result
            }
        }
    }

    /**
     * brief handle ConnectResult
     * handle connection result
     * if connected, update connection state to connected
     * if error, reset state
     * if multiple devices found, do nothing
     * @param result connection result
     */
    private fun handleConnectionResult(result: DeviceBridge.ConnectResult) {
        when {
            // Skip counts as connected here. In toggleScan, by contrast, a Skip that started from
            // Disconnected keeps the state Disconnected.
            result == DeviceBridge.ConnectResult.Success || result == DeviceBridge.ConnectResult.Skip -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("toggleUsbConnect: connect success")
                // Update state
                updateConnectionState(DeviceConnectionState.Connected)
            }

            result is DeviceBridge.ConnectResult.Error -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("toggleUsbConnect: connect error")
                // reset clears the device-derived state but leaves activeBridge pointing at the
                // bridge whose connect failed.
                reset()
            }

            result is DeviceBridge.ConnectResult.MultipleDevicesFound -> {
                // Do nothing
            }
        }
    }

    /**
     * bring DeviceEmulator
     * @return result of connection
     */
    private suspend fun tryDeviceEmulator(isEnabledSelector: Boolean): DeviceBridge.ConnectResult {
        val deviceEmulatorBridge = requireDeviceEmulator()
        // The emulator replaces the USB bridge as activeBridge before it connects, so later writes
        // go to the emulator even if its connect also fails.
        activeBridge = deviceEmulatorBridge
        val tunnelResult = deviceEmulatorBridge!!.connect(isEnabledSelector)

        handleConnectionResult(tunnelResult)

        return tunnelResult
    }

    override suspend fun toggleScan(): DeviceBridge.ConnectResult {
        // Wait until the OOB connection attempt has left the Connecting state
        if (supportsNfcConnection() && oobConnectionState.value == OobConnectionState.Connecting) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("Waiting")
            // Suspends until oobConnectionState leaves Connecting; if it never does, this call
            // does not return.
            oobConnectionState.first { it != OobConnectionState.Connecting }
        }
        // Read after the wait, so the toggle decision uses the state left by the out-of-band
        // attempt.
        val currentConnectionState = connectionState.value
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug(
            "toggleScan: start; connectionState=$currentConnectionState oobConnectionState=${oobConnectionState.value}",
        )
        // ConnectedAndScanning is not matched, so from that state the call falls through and
        // starts a new BLE connect instead of disconnecting.
        if (currentConnectionState == DeviceConnectionState.Connected ||
            currentConnectionState == DeviceConnectionState.Scanning
        ) {
            return disconnect()
        }

        val bridge = requireBleBridge()
        // The bridge and BLE parser are chosen before connecting, so bytes that arrive during the
        // connect are already parsed.
        activeBridge = bridge

        bleCommandParser.enable()

        updateConnectionState(DeviceConnectionState.Scanning)

        val result = bridge.connect(false)

        // Handle result
        when {
            result == DeviceBridge.ConnectResult.Success || result == DeviceBridge.ConnectResult.Skip -> {
                // A Skip when starting from Disconnected means no connection was made, so the
                // Scanning state is undone. Success, or Skip from any other starting state, sets
                // Connected.
                if (currentConnectionState == DeviceConnectionState.Disconnected &&
                    result is DeviceBridge.ConnectResult.Skip
                ) {
                    updateConnectionState(DeviceConnectionState.Disconnected)
                } else {
                    // Update state
                    updateConnectionState(DeviceConnectionState.Connected)
                }
            }

            result is DeviceBridge.ConnectResult.Error -> {
                // reset clears device state but keeps the BLE bridge as activeBridge.
                reset()
            }

            result is DeviceBridge.ConnectResult.MultipleDevicesFound -> {
                // Do nothing
            }
        }

        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        if (logger.isDebugEnabled) {
            logger.debug("toggleScan: finished; result=$result")
        }
        return result
    }

    /**
     * Scans without connecting. A Connected state becomes ConnectedAndScanning, so the live
     * connection is not shown as lost, and onScanFinished turns it back to Connected.
     */
    override suspend fun scanWithoutAutoConnect() {
        val currentConnectionState = connectionState.value

        val bridge = requireBleBridge()
        activeBridge = bridge
        bleCommandParser.enable()
        if (currentConnectionState == DeviceConnectionState.Connected) {
            updateConnectionState(DeviceConnectionState.ConnectedAndScanning)
        } else {
            updateConnectionState(DeviceConnectionState.Scanning)
        }
        return bridge.scan()
    }

    override suspend fun disconnect(): DeviceBridge.ConnectResult {
        val logTag = DeviceUtilImpl::class.simpleName.orEmpty()

        // With no active bridge there is nothing to disconnect, so local state is not reset and
        // Skip is returned.
        val bridge = activeBridge

        if (bridge == null) {
            LoggerModule.provider(logTag).warn("disconnect: skip - active bridge is missing")
            return DeviceBridge.ConnectResult.Skip
        }

        val result = bridge.disconnect()

        // reset runs whatever the bridge returned, so local state is cleared even when the bridge
        // reports an error. activeBridge itself is kept.
        reset()

        return result
    }

    /**
     * Routes by the calling bridge's requiresSyncBytes, not by activeBridge. The chosen parser
     * reports back through commandParserDidParseCommand or one of the error callbacks.
     */
    override fun onDataReceived(bridge: DeviceBridge, data: ByteArray) {
        parserForBridge(bridge).parseData(data)
    }

    /**
     * called when bootloader mode detected
     *
     * For a BLE bridge, reports firmware version 0.0.1 so that a firmware update is forced.
     */
    override fun onBootloaderMode(bridge: DeviceBridge, reason: String?) {
        val logTag = DeviceUtilImpl::class.simpleName.orEmpty()

        val logger = LoggerModule.provider(logTag)
        if (logger.isDebugEnabled) {
            logger.debug("onBootloaderMode: start; reason=$reason; isBleBridge=${bridge.isBle()}")
        }

        // Bridges that require sync bytes are ignored here and keep their current state.
        if (!bridge.isBle()) {
            return
        }

        // Scanning rather than Connected, so isConnectedFlow becomes false while the device stays
        // in bootloader mode.
        updateConnectionState(DeviceConnectionState.Scanning)

        LoggerModule.provider(logTag).debug("onBootloaderMode: force firmware update")
        updateFirmwareVersion(FirmwareVersion.build("0.0.1")!!)
    }

    /**
     * Only sets the state. activeBridge and the parser are left as the connect methods set them
     * before connecting.
     */
    override fun onConnect() {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("onConnect: start")
        updateConnectionState(DeviceConnectionState.Connected)
    }


    /**
     * Every disconnect resets state. A non-null reason is also published on the flow that matches
     * the bridge type.
     */
    override fun onDisconnect(bridge: DeviceBridge, reason: DeviceBridge.ErrorCode?) {
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())

        if (logger.isDebugEnabled) {
            logger.debug("onDisconnect: start; reason=${reason?.name}; isBleBridge=${bridge.isBle()}")
        }
        reset()

        // With a null reason, nothing is emitted.
        if (reason == null) return

        // Launched because this callback does not suspend, while both target flows are unbuffered
        // and emit may wait for collectors.
        scope.launch {
            if (bridge.isBle()) {
                onUnexpectedBleDisconnect.emit(reason)
            } else {
                onUnexpectedUsbDisconnect.emit(reason)
            }
        }
    }

    override fun onScanFinished() {
        scope.launch {
            // ConnectedAndScanning goes straight back to Connected, without the wait.
            if (connectionState.value == DeviceConnectionState.ConnectedAndScanning) {
                updateConnectionState(DeviceConnectionState.Connected)
                return@launch
            }

            // Gives a connect that started from the scan 2500 ms to move the state on before the
            // check below.
            delay(2500)

            // Still scanning after the wait means nothing was found
            if (connectionState.value == DeviceConnectionState.Scanning) {
                updateConnectionState(DeviceConnectionState.Disconnected)
            }
        }
    }

    /**
     * Skips reset and only changes the state flow; the bridge, parsers and device flows stay as
     * they were.
     */
    override fun onBondingFailed() {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("DeviceUtilImpl: onBondingFailed()")

        scope.launch {
            // The state is set before bondingFailed is emitted, so collectors of the event already
            // see Disconnected.
            updateConnectionState(DeviceConnectionState.Disconnected)
            bondingFailed.emit(true)
        }
    }

    /**
     * Goes through the settings path, so it returns false while the device settings are still
     * default or no bridge is active.
     */
    override suspend fun updateConnectionMode(newMode: SettingsCommand.ConnectionMode): Boolean {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("updateConnectionMode: connectionMode=$newMode")

        // A Settings value carrying the new connectionMode is merged by updateSettings into the
        // last settings command the device reported.
        val result = updateSettings(SharedDevice.Settings(
            connectionMode = newMode
        )) != null
        if (result) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("wrote new connection mode; resetting connection")
            // After a successful write the connection is dropped. The disconnect result is
            // ignored, and true is still returned.
            disconnect()
        }
        return result
    }

    override suspend fun updateMotionSensorData(
        altitude: Float,
        timestamp: Instant,
    ): AltitudeUpdateCommand? {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty()).debug("updateMotionSensorData: start")

        // Without a bridge nothing is written and null is returned.
        val bridge = activeBridge ?: return null

        // The timestamp is cut to whole epoch seconds and narrowed to Int, and the altitude goes
        // through LocationMapper's DTO conversion.
        val cmd = AltitudeUpdateCommand(
            timestamp.epochSeconds.toInt(),
            LocationMapper.altitudeDtoValueFromFloat(altitude),
        )

        return if (bridge.writeData(cmd.prepareForWrite()) != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("updateMotionSensorData: success")

            cmd
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .debug("updateMotionSensorData: error")

            null
        }
    }

    /**
     * Works in two steps: it merges the requested settings into the last device-reported command,
     * then writes the merged command through the SettingsCommand overload, which also stores it on
     * success.
     */
    override suspend fun updateSettings(newSettings: SharedDevice.Settings): SharedDevice.Settings? {
        val currentSettings = _settingsCommand.value
        // Default settings mean none have been received since connecting or since reset, so there
        // is nothing to merge into, and nothing is written.
        if (currentSettings.isDefault()) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
                .warn("updateSettings: skipping update since device settings are unknown")
            return null
        }

        val updatedSettingsCommand = currentSettings.applySettings(newSettings)

        LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
            .debug("updateSettings: current=$currentSettings")

        // The metric is recorded before the write, so it is logged even when the write then fails.
        genericMetric("UpdateDeviceSettings") {
            extras = mapOf(
                "imei" to infoCommand.value.imei,
                "settings" to json.encodeToString(
                    SharedDevice.Settings.serializer(),
                    updatedSettingsCommand.toSettings(),
                ),
            )
        }

        // On success it returns the requested newSettings, not the merged result.
        return if (updateSettings(updatedSettingsCommand) != null) newSettings else null
    }

    override suspend fun updateSettings(settings: SettingsCommand): SettingsCommand? {
        val sourceName = "updateSettings"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        // Copied into a local so the null check carries through the suspending write below; the
        // warning's this.activeBridge reads the property.
        val activeBridge = activeBridge
        if (activeBridge == null) {
            logger.warn("$sourceName: skip - cannot update with invalid state; activeBridge=${this.activeBridge}; settings=$settings")
            return null
        }

        logger.debug("$sourceName: start; applying=$settings")

        val responseData = activeBridge.writeData(settings.prepareForWrite())
        if (responseData != null) {
            logger.debug("$sourceName: success")
            // The local copy takes the written command only after a response, so a failed write
            // leaves the previous settings visible.
            _settingsCommand.value = settings
            return settings
        }
        logger.debug("$sourceName: error")
        return null
    }

    override suspend fun firmwareFactoryReset(): Boolean {
        val sourceName = "firmwareFactoryReset"
        val activeBridge = activeBridge ?: return false
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())

        logger.debug("$sourceName: start")

        // Without a bridge, the method has already returned false, and no mail is removed.
        val data = FactoryResetCommand.toByteArray()
        // Pending outbound mail is dropped before the device is reset
        postOffice.removeMailPendingTransfer()
        // Pending mail has already been removed even if this write then fails.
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
     * Writes the raw bytes unchanged and returns the device's response, or null when there is no
     * bridge or no response.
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

        // Returns the command only once the device has responded. initialTrackingState is not
        // changed by this call.
        val trackingCommand = TrackingCommand(is_enabled = isEnabled)
        val responseData = activeBridge.writeData(trackingCommand.prepareForWrite())
        if (responseData != null) {
            logger.debug("$sourceName: success")
        } else {
            logger.debug("$sourceName: failed")
            return null
        }
        return trackingCommand
    }

    override suspend fun transferCoordinate(coordinate: Coordinate, timestamp: Instant, altitude: Float?): TrackingLocationDto? {
        val sourceName = "transferCoordinate"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        val activeBridge = activeBridge ?: return null
        logger.debug("$sourceName: start")

        // Sent with the GpsUpdate command type. The DTO is returned only when the device answers.
        val trackingLocationDto = coordinate.toTrackingLocationDto(timestamp, altitude)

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
        profile: IdentityProfile?,
        applicationClientId: String?,
        meshKey: ByteArray?,
        identityType: IdentityType
    ): RegistrationCommand? {
        val name = "registerUser"
        val logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName.orEmpty())
        val activeBridge = this.activeBridge ?: return null

        // The client id string is read as a UUID and sent as its bytes; without a client id, an
        // empty ByteString is sent.
        val clientId =  applicationClientId?.let { UUID(it).toByteArray().toByteString() } ?: ByteString.EMPTY
        val applicationType = RegistrationCommand.ApplicationType.ApplicationTypeAndroid
        logger.debug("$name: start; identityType = $identityType; identityId=$identityId; userAccountId=$userAccountId; profile=$profile; meshKeyLength=${meshKey?.size}, applicationClientId = $clientId; ")

        val versionNumber = 2
        // Built inside protoTransform. A null localId becomes 0, a null meshKey becomes an empty
        // ByteString, and a null profile is sent as null.
        val registrationCommand: RegistrationCommand = protoTransform {
            RegistrationCommand(
                local_id = localId ?: 0,
                profile = profile?.toUserProfile(),
                mesh_key = meshKey?.toByteString() ?: ByteString.EMPTY,
                identity_id = identityId,
                user_account_id = userAccountId,
                application_client_id = clientId,
                application_type = applicationType,
                client_package_api_version = versionNumber,
                identity_type = identityType
            )
        }
        // The command is returned only on a response; registration flows are not updated here.
        val responseData = activeBridge.writeData(registrationCommand.prepareForWrite())
        if (responseData != null) {
            logger.debug("$name: success")
        } else {
            logger.debug("$name: failed")
            return null
        }
        return registrationCommand
    }

    override suspend fun updateSerial(serial: String): SerialNumberCommand? {
        // An empty serial is rejected before the bridge or connection state is checked.
        if (serial.isEmpty()) {
            Logger<DeviceUtilImpl>().error("updateSerial: skip – serial is empty")
            return null
        }
        val currentBridge = activeBridge
        // Requires exactly Connected, so Scanning or ConnectedAndScanning returns null without
        // writing.
        if (currentBridge == null || connectionState.value != DeviceConnectionState.Connected) return null
        Logger<DeviceUtilImpl>().debug("updateSerial: start; serial=$serial; imei=${identifiers.value.imei}")
        val serialCommand = SerialNumberCommand(
            serial = serial
        )

        val bytes = serialCommand.prepareForWrite()
        // On a response, the identifiers take the new serial in a launched coroutine, so this
        // method can return before identifiers change. A later Info command replaces them with
        // whatever serial the device then reports.
        return currentBridge.writeData(bytes)?.let {
            Logger<DeviceUtilImpl>().debug("updateSerial: success")
            scope.launch { updateSerialCoroutine(serial = serial) }
            serialCommand
        } ?: run {
            Logger<DeviceUtilImpl>().debug("updateSerial: failed")
            null
        }
    }

    override suspend fun deviceQueueDidRequestTransfer(parcel: Parcel): Boolean {
        Logger<DeviceUtilImpl>().trace("deviceQueueDidRequestSend: sending parcel to hotspot; parcelId=${parcel.id}; status=${parcel.status}")
        // True only when transferParcel wrote the parcel and got a response; no bridge and a
        // failed write both give false.
        return transferParcel(parcel = parcel)?.let { true } ?: run {
            Logger<DeviceUtilImpl>().warn("deviceQueueDidRequestSend: failed to send parcel to hotspot; parcelId=${parcel.id}")
            false
        }
    }

    /**
     * Hands the parcel to didReceiveParcel in scope, with this object as delegate, so the parser
     * callback does not suspend.
     */
    private fun didReceiveParcelFromDevice(parcel: Parcel) {
        scope.launch {
            didReceiveParcel(parcel = parcel, delegate = this@DeviceUtilImpl)
        }
    }

    /** The device took the new serial, so the identifiers carry it from now on. */
    private suspend fun updateSerialCoroutine(serial: String) {
        identifiers.emit(identifiers.value.copy(serial = serial))
    }

    private fun updateFirmwareVersion(version: FirmwareVersion) {
        firmwareVersion.value = version
    }

    private fun updateNetworkVersion(version: FirmwareVersion) {
        networkVersion.value = version
    }

    /**
     * When a bridge was active, disconnect leaves the state Disconnected, so toggleScan starts a
     * new BLE connect rather than disconnecting again; this holds even if the bridge before was
     * USB.
     */
    private suspend fun resetConnection() {
        Logger<DeviceUtilImpl>().debug("resetConnection: start.")
        disconnect()
        delay(100)
        toggleScan()
    }

    /**
     * Leaves activeBridge, networkVersion, cellStatus, vitalsUpdates, wakeDate and the cached
     * device-forward packages as they are.
     */
    private fun reset() {
        Logger<DeviceUtilImpl>().debug("reset: start")
        // Setting Disconnected first also triggers the NFC subscription, when there is one, which
        // moves oobConnectionState back to Disconnected.
        updateConnectionState(DeviceConnectionState.Disconnected)
        postOffice.onHotspotDisconnected()
        activityState.value = DeviceActivityState.Disconnected
        quality.value = SharedSatQuality.empty()
        updateFirmwareVersion(FirmwareVersion.buildEmpty())
        initialTrackingState.value = DeviceTrackingState.Disconnected
        battery.value = BATTERY_MISSING
        identifiers.value = SharedDevice.DeviceIdentifiers()
        _settingsCommand.value = SettingsCommand()
        _infoCommand.value = InfoCommand()
        gpsHealth.value = DeviceGpsHealth()
        peripheral.value = Peripheral.empty()
    }

    /**
     * Returns the same parcel on a response, and null when there is no bridge or the write fails.
     */
    private suspend fun transferParcel(parcel: Parcel): Parcel? {
        val parcelId = parcel.id

        val currentBridge = activeBridge
        if (currentBridge == null) {
            Logger<DeviceUtilImpl>().error("transferParcel: failed; no hotspot connection; $parcelId")
            return null
        }

        val dataToWrite: ByteArray = parcel.prepareForWrite()
        Logger<DeviceUtilImpl>().info(
            "transferParcel: writing parcel to device; length=${dataToWrite.size}; parcel.type=${parcel.package_?.type}; parcelId=${parcel.id}; status=${parcel.status}; channel=${parcel.channel}; parcelTimestamp=${parcel.timestamp}; retry=${parcel.retry}, collapseKey=${parcel.collapse_key}"
        )

        return currentBridge.writeData(dataToWrite)?.let {
            Logger<DeviceUtilImpl>().debug("transferParcel: success; parcelId=${parcel.id}")
            parcel
        } ?: run {
            Logger<DeviceUtilImpl>().debug("transferParcel: failed; parcelId=${parcel.id}")
            null
        }
    }

    companion object {
        private const val BATTERY_MISSING = -1
    }

    /**
     * Updates the observable device state and starts the follow-up work for each command parsed from the device.
     */
    override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) {
        // Every parsed command, whatever its type, is reported to the active bridge as a parser
        // success before it is handled.
        activeBridge?.notifyCommandParserSuccess()

        // Runs on the parser's calling thread without suspending. Every case that needs to suspend
        // launches in scope, so those effects happen after this method returns, and their order
        // against later commands is up to the scope.
        when (command) {
            is SharedCommand.Log -> logFirmwareEvent(command.data.level, command.data.message)
            is SharedCommand.Parcel -> {
                val parcel = command.data

                val logger = LoggerModule.provider(this::class.simpleName.orEmpty())

                logger.info(
                    "ParcelCommand: received Parcel from hotspot; packageType=${parcel.package_?.type}; parcelId=${parcel.id}; status=${parcel.status}; channel=${parcel.channel}; parcelTimestamp=${parcel.timestamp}; retry=${parcel.retry}"
                )

                didReceiveParcelFromDevice(parcel)
            }
            is SharedCommand.Quality -> {
                val quality = command.data

                // Only the level is kept, and the new SharedSatQuality replaces the previous value
                // outright.
                this.quality.value = SharedSatQuality(quality = quality.level)

                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("QualityCommand: device reported satellite signal strength (5 is best); ${quality.level}")
            }
            is SharedCommand.Battery -> {
                val battery = command.data

                this.battery.value = battery.percentage

                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("BatteryCommand: device reported battery; ${battery.percentage}%")
            }

            is SharedCommand.CellStatus  -> {
                cellStatus .value = command.data;
                LoggerModule.provider(this::class.simpleName.orEmpty())
                    .debug("CellStatusCommand: received from device; ${command.data}")
            }

            is SharedCommand.VitalsUpdate -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("VitalsUpdateCommand: received from device; ${command.data}")
                vitalsUpdates.value = command.data;
            }

            is SharedCommand.Info -> {
                val info = command.data

                _infoCommand.value = info

                // Identifiers are rebuilt from the reported imei and serial, so a serial set
                // earlier through updateSerial gives way to the device's value.
                identifiers.value = SharedDevice.DeviceIdentifiers(imei = info.imei, serial = info.serial)

                // A non-empty reported version is replaced by DeviceUtil.overrideFirmwareVersion
                // when that is set. An empty reported version stays empty and is never overridden.
                val firmwareVersion = if (info.firmwareVersion.isNotEmpty()) {
                    DeviceUtil.overrideFirmwareVersion
                        ?: info.firmwareVersion
                } else {
                    ""
                }

                val networkCoreVersion = if (info.network_core_version.isNotEmpty()) {
                    info.network_core_version
                } else {
                    ""
                }

                // Both versions use the hardware and firmware flavors from the same Info command
                // and differ only in their version string and SoftwareType.
                val buildDeviceVersion = with(info) {
                    FirmwareVersion.buildOrEmpty(
                        firmwareVersion,
                        hardware_flavor,
                        firmware_flavor,
                        FirmwareVersion.SoftwareType.App
                    )
                }
                val buildNetworkCoreVersion =
                    FirmwareVersion.buildOrEmpty(
                        networkCoreVersion,
                        info.hardware_flavor,
                        info.firmware_flavor,
                        FirmwareVersion.SoftwareType.Network
                    )

                updateFirmwareVersion(buildDeviceVersion)
                updateNetworkVersion(buildNetworkCoreVersion)

                // Only Info commands set the tracking state; Tracking commands are only logged.
                this.initialTrackingState.value = if (info.trackingOn) {
                    DeviceTrackingState.Enabled
                } else {
                    DeviceTrackingState.Disabled
                }

                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("InfoCommand: device reported identifiers and version; imei=${info.imei}; serial=${info.serial}; firmwareVersion=$firmwareVersion; networkCoreVersion=${info.network_core_version}; hardwareFlavor=${info.hardware_flavor}; firmwareFlavor=${info.firmware_flavor}; trackingOn=${info.trackingOn}}; hasLineInCapability=${info.has_line_in_capability}")

                // Each Info command replays every cached device-forward package. Entries stay
                // cached until a DeviceForwardConfirm removes them, so an unconfirmed package is
                // written again on every Info command.
                transferDeviceForwardPackageIfCached()
            }

            is SharedCommand.Activity -> {
                val activity = command.data

                // Receiving and Online both map to Listening, and None maps to Disconnected.
                val activityState = when (activity.status) {
                    ActivityStatus.ActivityStatusSending -> DeviceActivityState.Sending
                    ActivityStatus.ActivityStatusListening -> DeviceActivityState.Listening
                    ActivityStatus.ActivityStatusReceiving -> DeviceActivityState.Listening
                    ActivityStatus.ActivityStatusOnline -> DeviceActivityState.Listening
                    ActivityStatus.ActivityStatusSleeping -> {
                        // secondsTillWake is added to the current time; for example, 60 reported
                        // gives a wakeDate one minute after now.
                        val wakeDate = timeUtil.now().plus(activity.secondsTillWake, DateTimeUnit.SECOND)
                        this.wakeDate = wakeDate

                        DeviceActivityState.Sleeping
                    }
                    ActivityStatus.ActivityStatusNone -> DeviceActivityState.Disconnected
                }

                this.activityState.value = activityState

                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("ActivityCommand: device reported; status=${activity.status}; secondsTillWake=${activity.secondsTillWake}; updated observable with${this.activityState.value}")
            }
            is SharedCommand.QueueSyncComplete -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("QueueSyncCompleteCommand: device reported parcel IDs in it's sending queue; ${command.data}")

                // Runs in scope so the parser callback does not wait on the post office.
                scope.launch {
                    postOffice.syncDeviceMailStatuses(command.data)
                }
            }

            is SharedCommand.Settings -> {
                // Device-reported settings replace the local copy, which drives settings, logType
                // and isSatEnabled and is the base for the next updateSettings merge.
                _settingsCommand.value = command.data

                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("SettingsCommand: device reported settings; ${command.data}")
            }

            is SharedCommand.Tracking -> {
                val isLost = command.data.is_enabled

                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("TrackingCommand: device reported that tracking isEnabled=$isLost")
            }
            is SharedCommand.GpsHealthCommand -> {
                val healthCommand = command.data

                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("GpsHealthCommand: device is reporting change in gps health; ${command.data}")

                gpsHealth.value = healthCommand.toDeviceGpsHealth()
            }
            is SharedCommand.GpsRequest -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("GpsRequestCommand: device is requesting a coordinate from phone.")
                // Emitted in scope. gpsRequest drops the oldest pending request when its single
                // buffer slot is full.
                scope.launch {
                    gpsRequest.emit(Unit)
                }
            }

            is SharedCommand.GpsUpdate -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("GpsUpdateCommand: ${command.trackingLocation}")
            }
            is SharedCommand.Registration -> {
                // Handled in scope, with this object as the delegate.
                scope.launch {
                    handleRegistration(command, this@DeviceUtilImpl)
                }
            }

            is SharedCommand.RegistrationUpdated -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("RegistrationUpdatedCommand: ${command.data}")

                scope.launch {
                    handleRegistrationUpdated(command, this@DeviceUtilImpl)
                }
            }
            is SharedCommand.Failure -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("FailureCommand: will reconnect")

                // Any Failure command drops the connection and starts a fresh BLE connect through
                // resetConnection.
                scope.launch {
                    resetConnection()
                }
            }

            is SharedCommand.AltitudeRequest -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("AltitudeRequestCommand: command=${command.data}")

                didReceiveAltitudeRequest(command.data)
            }

            is SharedCommand.AltitudeUpdate -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("AltitudeUpdateCommand: ${command.data}")
            }

            is SharedCommand.MeshNetworkUpdate -> {
                val meshNetworkUpdate = command.data

                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("MeshNetworkUpdateCommand: destination=${meshNetworkUpdate.destination}; distance=${meshNetworkUpdate.distance}; timestamp=${meshNetworkUpdate.timestamp}; averageRssi=${meshNetworkUpdate.average_rssi}; nextHop=${meshNetworkUpdate.next_hop}; eligibleBackhaul=${meshNetworkUpdate.eligible_backhaul?.is_eligible_backhaul}")

                scope.launch {
                    handleMeshNetworkUpdate(meshNetworkUpdate, this@DeviceUtilImpl)
                }
            }

            is SharedCommand.RequestDisconnect -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("RequestDisconnectCommand: received disconnect event from device")
                // activeBridge is read inside the launched coroutine, so it is whichever bridge is
                // active when this runs, not when the command arrived.
                scope.launch {
                    LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty()).debug("RequestDisconnectCommand: Disconnecting on app side")
                    // A bluetooth bridge needs nothing here; other bridges are disconnected on the app side
                    activeBridge?.also {
                        if (!it.isBle()) {
                            disconnect()
                        }
                    }



                }
            }

            is SharedCommand.DataChunk -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).debug("DataChunkCommand: received from device")
                // A chunk needs the imei from an earlier Info command. Before that, or after
                // reset, the chunk is dropped and an error is logged.
                val imei = identifiers.value.imei
                val response = command.data

                if (imei.isEmpty()) {
                    LoggerModule.provider(this::class.simpleName.orEmpty()).error("DataChunkCommand: received data chunk with no known imei, skipping")
                } else {
                    scope.launch {
                        dataChunks.emit(DataChunk(imei, response))
                    }
                }
            }
            is SharedCommand.DeviceForwardConfirm -> {
                val logger = LoggerModule.provider(this::class.simpleName.orEmpty())

                val confirmCommand = command
                logger.debug("DeviceForwardConfirmCommand: received from device; imei=${confirmCommand.data.imei}; packageId=${confirmCommand.data.package_id}")


                scope.launch {
                    // Removes every cached package whose id equals the confirmed package_id. The
                    // confirmation is emitted even when nothing was cached.
                    val removedPackageIds = cachedDeviceForwardPackages.sweepRemove { it.id == confirmCommand.data.package_id }

                    removedPackageIds.forEach {
                        val scopeLogger = LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
                        if (scopeLogger.isDebugEnabled) {
                            scopeLogger.debug("DeviceForwardConfirmCommand: will clear cached DeviceForwardPackage; packageId=${it.id}")
                        }
                    }

                    deviceForwardConfirmation.emit(confirmCommand)
                }
            }
            is SharedCommand.Ignored -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("IgnoredCommand: received from device; commandType=${command.type}")
            }
            is SharedCommand.Peripheral -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("PeripheralCommand: received from device; ${command.data}")
                peripheral.value = command.data.toPeripheral()
            }

            is SharedCommand.MobileConnectionQualityCommand -> {
                // Only logged; this class sends this command type in mobileConnectionQuality but
                // takes no action on receiving it.
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("MobileConnectionQualityCommand: received from device; ${command.data}")
            }
            is SharedCommand.None -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("NoneCommand: received from device")
            }
            is SharedCommand.Unknown -> {
                LoggerModule.provider(this::class.simpleName.orEmpty()).trace("UnknownCommand: received from device; commandType=${command.typeValue}")
            }
        }
    }


    /**
     * Handled the same way as a parser exception; the invalid length itself is not used.
     */
    override fun commandParserDidParseInvalidDataLength(
        parser: CommandParser,
        invalidDataLength: Int,
    ) {
        handleCommandParserError(parser)
    }

    override fun commandParserDidError(
        parser: CommandParser,
        exception: Exception,
    ) {
        handleCommandParserError(parser)
    }

    /**
     * Sends the quality as the command's confidence. start calls it on each quality change, and it
     * returns the command only when the device responds.
     */
    override suspend fun mobileConnectionQuality(quality: Int): MobileConnectionQualityCommand? {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("mobileConnectionQuality: start; quality=$quality")

        val bridge =
            activeBridge ?: run {
                return null
            }

        val command = MobileConnectionQualityCommand(confidence = quality)
        val packet =
            command.prepareForWrite(
                CommandType.CommandTypeMobileConnectionQuality,
            )
        val writeStatus =
            bridge.writeData(packet)
        return if (writeStatus != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("mobileConnectionQuality write: success")
            command
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("mobileConnectionQuality write: failed")
            null
        }
    }

    private fun handleCommandParserError(commandParser: CommandParser) {
        val bridge = activeBridge
        // Without a bridge, the error is treated as a plain Disconnect.
        val result =
            bridge?.notifyCommandParserError()
                ?: DeviceBridge.NotifyCommandParserErrorResult.Disconnect

        // Ignore leaves the parser enabled. Any other result disables this parser at once, so no
        // further bytes are parsed from it, and then disconnects in scope.
        when (result) {
            is DeviceBridge.NotifyCommandParserErrorResult.Ignore -> {
                LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                    .debug("handleCommandParserError: bridge ignoring command error")
            }

            else -> {
                commandParser.disable()
                scope.launch {
                    disconnect()
                    // Only DisconnectWithError also reports an unexpected disconnect with the
                    // bridge's code; onDisconnect then runs reset again after disconnect's own
                    // reset.
                    if (bridge != null && result is DeviceBridge.NotifyCommandParserErrorResult.DisconnectWithError) {
                        onDisconnect(
                            bridge,
                            result.code,
                        )
                    }
                }
            }
        }
    }

    override fun isSatEnabled(): Boolean {
        // Default settings while not connected count as disabled. Otherwise the answer is the
        // inverse of sat_disabled, including on the default command while connected.
        return if (_settingsCommand.value.isDefault() && !isConnected()) {
            false
        } else {
            !_settingsCommand.value.sat_disabled.toBoolean()
        }
    }

    /**
     * 20 for radio-capable firmware and 6 otherwise, worked out again on each read from the
     * current firmware version.
     */
    override val maxSatelliteQueueSize: Int
        get() =
            if (isNode()) {
                20
            } else {
                6
            }

    /**
     * Follows the firmware version from the last Info command, which reset and bootloader mode
     * replace.
     */
    override fun isNode(): Boolean = firmwareVersion.value.isRadioCapable()

    @OptIn(ExperimentalTime::class)
    private fun didReceiveAltitudeRequest(command: AltitudeRequestCommand) {
        // Converted to a MotionSensorDataRequest and emitted in scope; the emit waits for
        // collectors because the flow is unbuffered.
        val request = command.toMotionSensorDataRequest()
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("didReceiveAltitudeRequest: requestTimestamp=${request.timestamp.toEpochMilliseconds()}")
        scope.launch {
            motionSensorDataRequest.emit(request)
        }
    }

    private fun logFirmwareEvent(
        level: LogCommandLevel,
        message: String,
    ) {
        // Each firmware message gets a fixed prefix. Debug and Trace both go to trace, and levels
        // not listed are dropped.
        val fullMessage = "fir| $message"
        when (level) {
            LogCommandLevel.LogCommandLevelError -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").error(fullMessage)
            LogCommandLevel.LogCommandLevelWarn -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").warn(fullMessage)
            LogCommandLevel.LogCommandLevelInfo -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").info(fullMessage)
            LogCommandLevel.LogCommandLevelDebug -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").trace(fullMessage)
            LogCommandLevel.LogCommandLevelTrace -> LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").trace(fullMessage)
            else -> {}
        }
    }

    private fun setupNfcModule() {
        // The feature flag is read once at construction, so turning NFC support on later does not
        // add this subscription.
        if (supportsNfcConnection()) {
            // reset the out-of-band state whenever the device disconnects
            connectionState
                .filter {
                    it == DeviceConnectionState.Disconnected
                }.onEach {
                    oobConnectionState.value = OobConnectionState.Disconnected
                }.launchIn(scope)
        }
    }

    /**
     * The only writer of connectionState, keeping isConnectedFlow equal to whether the new state
     * is Connected.
     */
    private fun updateConnectionState(newState: DeviceConnectionState) {
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("updateConnectionState: state=$newState")
        connectionState.value = newState
        isConnectedFlow.value = newState == DeviceConnectionState.Connected
    }

    private fun supportsNfcConnection(): Boolean = featureFlags.supportsNfcConnection.value

    override fun destroy() {
        // Stops every subscription and pending launch; the bridges are not disconnected and the
        // flows keep their last values.
        scope.cancel()
    }

    /**
     * Decided per call from the given bridge's own requiresSyncBytes, not from activeBridge.
     */
    private fun parserForBridge(bridge: DeviceBridge): CommandParser =
        if (bridge.isBle()) {
            bleCommandParser
        } else {
            usbCommandParser
        }

    // BLE bridges don't need sync bytes
    private fun DeviceBridge.isBle(): Boolean = !requiresSyncBytes

    override suspend fun connectToDevice(bleAddress: String): DeviceBridge.ConnectResult {
        val bridge = requireBleBridge()
        // The bridge and parser are set before connecting, so data that arrives during the connect
        // is parsed.
        activeBridge = bridge
        bleCommandParser.enable()

        // don't change to scanning state if already connected
        if (connectionState.value == DeviceConnectionState.Connected) {
            updateConnectionState(DeviceConnectionState.ConnectedAndScanning)
        } else {
            updateConnectionState(DeviceConnectionState.Scanning)
        }

        val result = bridge.connectToDevice(bleAddress)

        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").debug("connectToDeviceUtil: connect result=$result")
        // Only Success connects, and Error sets Disconnected without calling reset, so the device
        // flows keep their values. Skip or MultipleDevicesFound leave Scanning or
        // ConnectedAndScanning as set above.
        if (result == DeviceBridge.ConnectResult.Success) {
            updateConnectionState(DeviceConnectionState.Connected)
        } else if (result is DeviceBridge.ConnectResult.Error) {
            updateConnectionState(DeviceConnectionState.Disconnected)
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "").warn("connectToDeviceUtil: unexpected result=$result")
        }
        return result
    }

    /**
     * Sends a device-forward packet to the paired device, wrapping it as a device-forward command
     * to be relayed internally. Caches the packet if not connected or if transfer fails, so it
     * can be sent later.
     *
     * Deduplication: Replaces any existing cached packet with the same type to avoid redundant
     * packets. Only the most recent packet of each type is kept and sent.
     */
    override fun transferDeviceForwardPackage(pack: Package) {
        // Packages of any other type are dropped with a warning and never cached.
        if (pack.type != Package.PackageType.DeviceForward) {
            val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            if (logger.isWarnEnabled) {
                logger.warn("transferDeviceForwardPackage: skip - package is not a DeviceForward; forwardedPackageId=${pack.id}")
            }
            return
        }

        // Decoding runs on the caller's thread, before anything is launched.
        val unwrapped = Package.ADAPTER.decode(pack.data_)

        scope.launch {
            // The connection is checked first, so no write is tried while disconnected; once
            // connected, a failed write also leads to caching.
            val shouldCachePackage = when {
                !isConnected() -> {
                    val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    if (logger.isDebugEnabled) {
                        logger.debug("transferDeviceForwardPackage: will queue - not connected; packageId=${unwrapped.id}; forwardedPackageId=${pack.id}")
                    }
                    true
                }
                transferDeviceForwardCommand(unwrapped) == null -> {
                    val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    if (logger.isDebugEnabled) {
                        logger.debug("transferDeviceForwardPackage: will queue - failed to transfer; packageId=${unwrapped.id}; forwardedPackageId=${pack.id}")
                    }
                    true
                }
                else -> false
            }

            if (shouldCachePackage) {
                // Replace any existing cached package of the same type to avoid duplicates
                cachedDeviceForwardPackages.removeAll { it.type == unwrapped.type }
                cachedDeviceForwardPackages.add(unwrapped)
            }
        }
    }

    /**
     * Writes each cached package once per call without removing it. Results are ignored, so a
     * failed write here leaves the entry cached for the next Info command.
     */
    private fun transferDeviceForwardPackageIfCached() {
        scope.launch {
            if (cachedDeviceForwardPackages.isEmpty()) {
                val logger: Logger = LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                if (logger.isDebugEnabled) {
                    logger.debug("transferDeviceForwardPackageIfCached: skip - none cached")
                }
                return@launch
            }
            cachedDeviceForwardPackages.forEach {
                transferDeviceForwardCommand(it)
            }
        }
    }

    /**
     * Wraps the package in a DeviceForward command and records a metric before writing. Returns
     * the package on a response and null without a bridge or on failure.
     */
    private suspend fun transferDeviceForwardCommand(pack: Package): Package? {
        val deviceBridge = activeBridge ?: run {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .warn("transferDeviceForwardCommand: skip - no active bridge")
            return null
        }
        LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
            .debug("transferDeviceForwardCommand: start; packageId=${pack.id}; packageType=${pack.type}; packImei=${pack.imei}; pairedImei=${infoCommand.value.imei}")
        genericMetric("TransferDeviceForward") {
            extras = mapOf(
                "packageType" to pack.type.toString(),
                "pairedImei" to infoCommand.value.imei,
            )
        }

        val forwardedPackage = DeviceForward(pack).prepareForDeviceForward()
        return if (deviceBridge.writeData(forwardedPackage) != null) {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .debug("transferDeviceForwardCommand: success; packageId=${pack.id}; packageType=${pack.type}")
            pack
        } else {
            LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
                .debug("transferDeviceForwardCommand: error; packageId=${pack.id}")
            null
        }
    }

    /**
     * Both are no-ops in this class.
     */
    override fun syncDeviceMailStatuses(command: QueueSyncCompleteCommand) = Unit
    override fun willDisconnectForDfu(secondsToWait: Int) = Unit
}


// Removes the matching elements, walking from the back so the remaining indices stay valid
private fun <T> MutableList<T>.sweepRemove(condition: (T) -> Boolean): List<T> {
    // Indices are collected from the back, so earlier removals do not shift the positions still to
    // be removed. For [a, b, a] matching a, the indices are [2, 0]; removeAt(2) and then
    // removeAt(0) leave [b], and the removed items come back in back-to-front order.
    val indices = this.withIndex().reversed().filter { (index, element) -> condition(element) }.map { it.index }
    return indices.map { this.removeAt(it) }
}
