/*
 * Acts as the device end of a command link: raw bytes from the app are decoded, acted on, and
 * answered with encoded commands handed to emitData. Inbound data goes through parseData to the
 * CommandParser, which calls back commandParserDidParseCommand; every reply is built as a
 * SharedCommand, encoded in emitCommand and sent from deviceScope. Iridium provides signal-quality
 * and IMEI state flows and delivers received packages, while Tracking and TaskManager report back
 * through the delegate callbacks at the bottom. Storage holds the settings and is shared with
 * Tracking. A registration request with a zero account id is answered with the registration, then
 * the initial status burst.
 */
package com.garmevo.somewearshared.core.internal.util.emulator

import com.aldanex.wire.BatteryCommand
import com.aldanex.wire.CommandType
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.GpsRequestCommand
import com.aldanex.wire.HardwareFlavor
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.aldanex.wire.ParcelChannel
import com.aldanex.wire.ParcelStatus
import com.aldanex.wire.QualityCommand
import com.aldanex.wire.RegistrationCommand
import com.aldanex.wire.RegistrationRequest
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.UserContextUtil
import com.garmevo.somewearshared.core.api.toUserProfile
import com.garmevo.somewearshared.core.internal.extension.prepareForWrite
import com.garmevo.somewearshared.core.internal.util.CommandParser
import com.garmevo.somewearshared.core.internal.util.CommandParserDelegateImpl
import com.garmevo.somewearshared.core.internal.util.SharedCommand
import com.garmevo.somewearshared.core.internal.util.emulator.iridium.Iridium
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlin.random.Random
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * emitData receives each fully encoded outbound frame; the controller never writes anywhere else.
 */
internal class DeviceController(
    iridiumDataChannels: Iridium.DataChannels,
    private val emitData: (ByteArray) -> Unit,
) : HasUserContextUtil, CommandParserDelegateImpl.Delegate, Iridium.Delegate, Tracking.Delegate {

    /**
     * Flow collectors, parcel and tracking handling, and every outbound emit run as coroutines in
     * this scope.
     */
    private val deviceScope = Scopes.deviceConnection()
    val log: Logger = LoggerModule.provider(DeviceController::class.simpleName ?: "")

    private var iridium: Iridium = Iridium(this, iridiumDataChannels)
    private var commandParser: CommandParser = CommandParser.build(this, false)
    /**
     * TaskManager is built on the same Iridium instance the controller uses, so queued tasks go
     * through that link.
     */
    private val taskManager: TaskManager = TaskManager(iridium)
    private var storage: Storage = Storage()
    /**
     * Tracking gets the same Storage instance, so settings saved from an inbound Settings command
     * live in the store it was given.
     */
    internal val tracking: Tracking = Tracking(this, storage)

    init {
        // Later signal-quality changes become Quality commands; the value current at start is sent
        // by sendInitialData instead, which is why the first emission is dropped.
        iridium.csq
            // Skip the current value; only later changes are reported.
            .drop(1)
            .onEach { sendCsq(it) }
            .launchIn(deviceScope)

        // A changed IMEI re-sends the whole Info command, since the IMEI is carried there.
        iridium.imei
            // Skip the current value; only later changes are reported.
            .drop(1)
            .onEach { sendInfo() }
            .launchIn(deviceScope)

        commandParser.enable()
    }

    suspend fun start() {
        iridium.init()
    }

    fun close() {
        iridium.reset()
    }

    fun parseData(byteArray: ByteArray) {
        // The array must not be empty: byte 0 alone selects the command type.
        val commandType = CommandType.fromValue(byteArray[0].toInt())
        when (commandType) {
            // Registration requests skip the parser and reach the delegate callback directly as a
            // fresh RegistrationCommand, which the registration branch below answers only when its
            // user_account_id is 0L.
            CommandType.CommandTypeGetRegistration -> {
                val registrationCommand = RegistrationCommand()
                commandParserDidParseCommand(
                    commandParser,
                    SharedCommand.Registration(registrationCommand)
                )
            }
            else -> commandParser.parseData(byteArray)
        }
    }

    private fun inboundPackage(pack: Package) {
        // A package arriving over the satellite link is reported as already delivered, with id 0
        // and the current epoch seconds narrowed to Int.
        val parcel = Parcel(
            package_ = pack,
            id = 0,
            status = ParcelStatus.ParcelStatusDelivered,
            timestamp = Clock.System.now().epochSeconds.toInt(),
            channel = ParcelChannel.ParcelChannelSatellite,
        )

        emitCommand(SharedCommand.Parcel(parcel))
    }

    private fun sendCsq(csq: Int) {
        val qualityCommand = QualityCommand(csq)
        emitCommand(SharedCommand.Quality(qualityCommand))
    }

    private fun sendBattery(level: Int) {
        val batteryCommand = BatteryCommand(level)
        emitCommand(SharedCommand.Battery(batteryCommand))
    }

    private fun sendInfo() {
        // Reads the flow's current value, so a send triggered by the IMEI collector reports the
        // new IMEI.
        val imei = iridium.imei.value

        // trackingOn is read from Tracking at send time, so the start and stop callbacks below
        // re-send Info to keep it current.
        val infoCommand = InfoCommand(
            firmwareVersion = "3.999.0",
            imei = imei,
            trackingOn = tracking.getState(),
            hardware_flavor = HardwareFlavor.HardwareFlavorBase,
            firmware_flavor = FirmwareFlavor.FirmwareFlavorBase,
        )
        emitCommand(SharedCommand.Info(infoCommand))
    }

    private fun sendSettings(settings: SettingsCommand) {
        emitCommand(SharedCommand.Settings(settings))
    }

    /**
     * Order sent: signal quality, battery fixed at 100, device info, then the stored settings.
     */
    private fun sendInitialData() {
        sendCsq(iridium.csq.value)
        sendBattery(100)
        sendInfo()
        sendSettings(storage.settings.value)
    }

    private fun emitCommand(command: SharedCommand) {
        log.debug("emitCommand: emitting $command")
        // Parcel, Registration and Settings are encoded by prepareForWrite() with no type
        // argument; the others pass an explicit CommandType. GpsRequest carries no data, so an
        // empty GpsRequestCommand is encoded.
        val byteData = when (command) {
            is SharedCommand.Battery -> command.data.prepareForWrite(
                CommandType.CommandTypeBattery
            )

            is SharedCommand.GpsRequest -> GpsRequestCommand().prepareForWrite(
                CommandType.CommandTypeGpsRequest
            )

            is SharedCommand.Info -> command.data.prepareForWrite(CommandType.CommandTypeInfo)
            is SharedCommand.Parcel -> command.data.prepareForWrite()
            is SharedCommand.Quality -> command.data.prepareForWrite(CommandType.CommandTypeQuality)
            is SharedCommand.QueueSyncComplete -> command.data.prepareForWrite(CommandType.CommandTypeQueueSyncComplete)
            is SharedCommand.Registration -> command.data.prepareForWrite()
            is SharedCommand.RegistrationUpdated -> command.data.prepareForWrite(CommandType.CommandTypeRegistrationUpdated)
            is SharedCommand.Settings -> command.data.prepareForWrite()
            else -> {
                log.debug("emitCommand: unsupported command=$command")
                // Any other command type throws NotImplementedError here, before anything is
                // launched.
                TODO()
            }
        }

        // Sending is launched rather than done inline, so emitCommand returns before emitData
        // runs.
        deviceScope.launch { emitData(byteData) }
    }

    private fun emitRegistrationRequestParcel(registrationCommand: RegistrationCommand) {
        val requestPackage = Package(
            type = Package.PackageType.RegistrationRequest,
            data_ = RegistrationRequest(
                user_id = registrationCommand.user_account_id,
                imei = iridium.imei.value,
                application_client_id = registrationCommand.application_client_id,
                client_package_api_version = registrationCommand.client_package_api_version,
            ).encodeByteString()
        )

        val randomId = Random.nextInt()

        val parcel = Parcel(
            package_ = requestPackage,
            id = randomId,
        )

        emitCommand(SharedCommand.Parcel(parcel))
    }

    /**
     * Used both as the TaskInfo update callback and from didReceiveTaskUpdate; it forwards the
     * task's current parcel to the app.
     */
    internal fun taskUpdate(task: TaskManager.Task) {
        emitCommand(SharedCommand.Parcel(task.taskInfo.parcel))
    }

    private fun handleParcel(parcel: Parcel) {
        log.debug("handleParcel: received parcel type=${parcel.package_?.type}")
        // A Canceled or Delivered status updates the existing task matched by parcel id; any other
        // status means a new outgoing message, queued as TaskMessageSend with taskUpdate as its
        // callback.
        if (parcel.status == ParcelStatus.ParcelStatusCanceled || parcel.status == ParcelStatus.ParcelStatusDelivered) {
            taskManager.update(parcel.id, parcel.status)
        } else {
            val task = TaskManager.TaskInfo(
                parcel,
                ::taskUpdate,
                TaskManager.TaskType.TaskMessageSend
            )
            taskManager.push(task)
        }
    }

    override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) {
        // Parcel handling is launched on deviceScope, so the parser callback returns before the
        // task is queued.
        when (command) {
            is SharedCommand.Parcel -> deviceScope.launch { handleParcel(command.data) }
            is SharedCommand.Registration -> {
                // Only a request with account id 0 gets an answer, filled from the current user
                // context: identityId is parsed as a Long, with 0 when it is null or not numeric,
                // e.g. "abc" gives 0L.
                if (command.data.user_account_id == 0L) {
                    val userContext = userContextUtil.userContext.value
                    val registrationCommand = RegistrationCommand(
                        user_account_id = userContext.getUserAccountIdProto(),
                        identity_id = userContext.identityId?.toLongOrNull() ?: 0L,
                        profile = userContext.profile?.toUserProfile()
                    )
                    emitCommand(SharedCommand.Registration(registrationCommand))
                    // Status data follows the registration reply, so the app receives registration
                    // first.
                    sendInitialData()
                }
            }

            is SharedCommand.Settings -> {
                // Settings are stored but not echoed back.
                storage.saveSettings(command.data)
            }

            is SharedCommand.GpsUpdate -> {
                deviceScope.launch { tracking.pushLocation(command.trackingLocation) }
            }

            is SharedCommand.Tracking -> {
                // start and stop may suspend, so they run in a coroutine; the parser callback does
                // not wait for them.
                deviceScope.launch {
                    if (command.data.is_enabled) {
                        tracking.start()
                    } else {
                        tracking.stop()
                    }
                }
            }

            else -> log.debug("commandParserDidParseCommand: unsupported command=$command")
        }
    }

    override fun commandParserDidParseInvalidDataLength(parser: CommandParser, invalidDataLength: Int) {
        TODO("Not yet implemented")
    }

    override fun commandParserDidError(parser: CommandParser, exception: Exception) {
        TODO("Not yet implemented")
    }

    /**
     * Packages received through Iridium are passed to the app as delivered parcels.
     */
    override fun onPayloadReceived(pack: Package) {
        inboundPackage(pack)
    }

    /**
     * A location request from Tracking becomes a GpsRequest command to the app.
     */
    override fun didRequestLocation() {
        emitCommand(SharedCommand.GpsRequest)
    }

    /**
     * Tasks created by Tracking share the queue with outgoing message parcels.
     */
    override fun didCreateTask(taskInfo: TaskManager.TaskInfo) {
        taskManager.push(taskInfo)
    }

    override fun didReceiveTaskUpdate(task: TaskManager.Task) {
        taskUpdate(task)
    }

    override fun didStartTracking() {
        sendInfo()
    }

    override fun didStopTracking() {
        sendInfo()
    }

    /**
     * Names the HasUserContextUtil default explicitly as the implementation the class uses.
     */
    override val userContextUtil: UserContextUtil
        get() = super<HasUserContextUtil>.userContextUtil
}
