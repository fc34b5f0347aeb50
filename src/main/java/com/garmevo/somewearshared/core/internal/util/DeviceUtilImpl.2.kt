package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.CellularStatusCommand
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.VitalsCheckUpdateCommand
import com.garmevo.somewearshared.core.api.DataChunk
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.api.MotionSensorDataRequest
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.extension.RegistrationDiff
import com.garmevo.somewearshared.core.internal.service.HotspotMailEvent
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant

internal class DeviceUtilImpl(
    private val postOffice: PostOffice,
    private val scope: CoroutineScope,
    private val quality: CommonStateFlow<SharedSatQuality>,
) : DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker {

    private var onMailEvent: ((HotspotMailEvent) -> Unit)? = null

    override fun setOnMailEvent(value: ((HotspotMailEvent) -> Unit)?) {
        onMailEvent = value
        // A null handler is stored here but never passed on, so the funnel keeps whichever handler
        // it was last given.
        if (value == null) return
        postOffice.mailUpdateFunnel.setOnMailEvent(value)
    }

    /**
     * Whether the device is currently connected.
     */
    override fun isConnected(): Boolean = connectionState.value == DeviceConnectionState.Connected

    override suspend fun send(mailContent: HotspotMailContent, sendStrategy: HotspotMailSendStrategy) {
        postOffice.send(mailContent, sendStrategy)
    }

    override fun cancel(parcelId: Int, wasDelivered: Boolean) {
        postOffice.cancel(parcelId, wasDelivered)
    }

    override fun sendCellChannelError(parcelId: Int) {
        postOffice.sendCellChannelError(parcelId)
    }

    /**
     * -1 until a battery level is set.
     */
    override val battery = createStateFlow(-1)

    /**
     * Device identifiers.
     */
    override val identifiers = createStateFlow(SharedDevice.DeviceIdentifiers.EMPTY)

    /**
     * Software version.
     */
    override val firmwareVersion = createStateFlow<FirmwareVersion>(FirmwareVersion.empty())

    /**
     * Network software version.
     */
    override val networkVersion = createStateFlow<FirmwareVersion>(FirmwareVersion.empty())

    override val initialTrackingState = createStateFlow(DeviceTrackingState.Idle)

    override val connectionState = createStateFlow(DeviceConnectionState.Disconnected)

    /**
     * Reads false until the mapping has run in scope at least once.
     */
    override val isConnectedFlow: CommonStateFlow<Boolean> = connectionState.map {
        it == DeviceConnectionState.Connected
    }.createStateFlow(
        scope,
        false
    )

    override val activityState = createStateFlow(DeviceActivityState.Disconnected)

    override val settingsCommand = createStateFlow<SettingsCommand>()

    /**
     * Re-emits only when the log type bitmask changes. It reads -1 until the first SettingsCommand
     * arrives.
     */
    override val settings = settingsCommand.toSimpleFlow()
        .map { it.log_type_bitmask }
        .distinctUntilChanged().map { SharedDevice.Settings(logTypeBitmask = it) }
        .createStateFlow(
            scope,
            SharedDevice.Settings(logTypeBitmask = -1),
        )

    private val infoCommand = createStateFlow<InfoCommand>()

    private val cellStatus = createStateFlow<CellularStatusCommand>()

    private val vitalsUpdates = createStateFlow<VitalsCheckUpdateCommand>()

    override fun getInfoCommand(): CommonStateFlow<InfoCommand> {
        return infoCommand
    }

    override fun getCellStatus(): CommonStateFlow<CellularStatusCommand> {
        return cellStatus
    }

    override fun getVitalsUpdates(): CommonStateFlow<VitalsCheckUpdateCommand> {
        return vitalsUpdates
    }

    /**
     * Epoch zero until a wake date is set.
     */
    override var wakeDate = Instant.fromEpochSeconds(0)

    override fun getQuality(): CommonStateFlow<SharedSatQuality> {
        return quality
    }

    /**
     * These four flows never suspend the emitter. Each holds one pending value, and a newer emit
     * drops the older unconsumed one, so slow collectors see only the latest.
     */
    override val gpsRequest = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val inboundRegistrationUpdate =
        MutableSharedFlow<RegistrationDiff>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val dataChunks = MutableSharedFlow<DataChunk>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val deviceForwardConfirmation = MutableSharedFlow<SharedCommand.DeviceForwardConfirm>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val peripheral = createStateFlow<Peripheral>(DefaultPeripheral())

    /**
     * Null until a non-empty firmware version has been received.
     */
    override fun getHardwareFlavor(): HardwareFlavor? {
        return firmwareVersion.value.takeIf { !it.isEmpty() }?.hardwareFlavor
    }

    /**
     * With no buffer, emit suspends until every current subscriber takes the value. With no
     * subscribers, the value is dropped at once.
     */
    override val motionSensorDataRequest = MutableSharedFlow<MotionSensorDataRequest>()

    override val logType = MutableStateFlow(0)

    override val inboundMeshNetworkUpdate = MutableSharedFlow<DeviceMeshNetworkUpdate>()

    /**
     * All bridges and parsers here resolve to null, so the require helpers below throw
     * IllegalStateException when called.
     */
    override val bleBridge: DeviceBridge? by lazy<DeviceBridge?> { null }
    private val usbBridge: DeviceBridge? by lazy<DeviceBridge?> { null }
    private val deviceEmulator: DeviceBridge? by lazy<DeviceBridge?> { null }


    private val bleCommandParser: CommandParser? by lazy<CommandParser?> { null }
    private val usbCommandParser: CommandParser? by lazy<CommandParser?> { null }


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
     * Unbuffered like the motion and mesh flows: an error code emitted while nobody collects is
     * lost.
     */
    override val onUnexpectedBleDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    override val onUnexpectedUsbDisconnect = MutableSharedFlow<DeviceBridge.ErrorCode>()

    /**
     * Null when the bridge is absent or does not implement DeviceAddressAware.
     */
    override fun getConnectedBleDeviceAddress(): String? {
        return (bleBridge as? DeviceAddressAware)?.connectedDeviceAddress
    }

    override fun getConnectedUsbDeviceAddress(): String? {
        return (usbBridge as? DeviceAddressAware)?.connectedDeviceAddress
    }

    override fun start() {
        // simpleName is nullable, so an empty tag is used if it is missing.
        val logger: Logger = LoggerModule.provider(DeviceUtilImpl::class.simpleName ?: "")
        logger.debug("start: setting up subscriptions; scope=$scope")

        // Each call adds another set of collectors in scope, so calling start() twice makes every
        // update run twice.
        settingsCommand.onEach { settingsCommand ->
            logType.emit(settingsCommand.log_type_bitmask)
        }.launchIn(scope)

        // Only a Disconnected activity state is promoted to Listening on connect. Any other
        // activity state is left as it is.
        connectionState.onEach { state ->
            if (state == DeviceConnectionState.Connected && activityState.value == DeviceActivityState.Disconnected) {
                activityState.emit(DeviceActivityState.Listening)
            }
        }.launchIn(scope)

        getConnectionQuality().qualityChangedEvent.onEach { event ->
            mobileConnectionQuality(event.quality)
        }.launchIn(scope)

    }

    override suspend fun toggleUsbConnect(bleSelectorEnabled: Boolean): DeviceBridge.ConnectResult {
        return toggleUsbConnect(bleSelectorEnabled, null)
    }

    /**
     * A device path connect always passes false for the BLE selector.
     */
    override suspend fun toggleUsbConnect(devicePath: String): DeviceBridge.ConnectResult {
        return toggleUsbConnect(false, devicePath)
    }

}
