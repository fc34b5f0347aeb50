package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.ActivityStatus
import com.aldanex.wire.InfoCommand
import com.aldanex.wire.Package
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearshared.core.api.DataChunk
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceTrackingState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.internal.service.HotspotOutboundMailQueue
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.core.util.toDeviceGpsHealth
import com.garmevo.somewearshared.core.util.toPeripheral
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus

/**
 * Receives parsed device commands and turns them into observable device state and follow-up work
 * in scope.
 */
internal class DeviceUtilImpl : DeviceUtil,
    CommandParserDelegateImpl.Delegate,
    DeviceQueueDelegate,
    DeviceBridge.Delegate,
    HasMetricUtil,
    HotspotCapabilityChecker,
    HotspotOutboundMailQueue.QueueSizeChecker
  {

        private var activeBridge: DeviceBridge? = null

        private lateinit var timeUtil: TimeUtil

        private lateinit var scope: CoroutineScope

        private lateinit var _settingsCommand: CommonStateFlow<SettingsCommand?>

        private lateinit var _infoCommand: CommonStateFlow<InfoCommand?>

        private lateinit var gpsRequest: MutableSharedFlow<Unit>

        private lateinit var dataChunks: MutableSharedFlow<DataChunk>

        private lateinit var deviceForwardConfirmation: MutableSharedFlow<SharedCommand.DeviceForwardConfirm>

        private lateinit var peripheral: CommonStateFlow<Peripheral>

        private lateinit var cachedDeviceForwardPackages: MutableList<Package>


        /**
         * Updates the observable device state and starts the follow-up work for each command parsed from the device.
         */
        override fun commandParserDidParseCommand(parser: CommandParser, command: SharedCommand) {
            // Any successfully parsed command counts as success for the bridge, including Ignored,
            // None and Unknown, and it is reported before the command is handled.
            activeBridge?.notifyCommandParserSuccess()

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

                    this.quality.value = SharedSatQuality(level = quality.level)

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

                    identifiers.value = SharedDevice.DeviceIdentifiers(imei = info.imei, serial = info.serial)

                    // An empty reported version stays empty even when overrideFirmwareVersion is
                    // set; the override only replaces a version the device actually sent.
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

                    // The app and network-core versions are built from the same hardware and
                    // firmware flavors and differ only in SoftwareType.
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

                    // Tracking state is taken from the Info command; the Tracking command below
                    // only logs and changes no state.
                    this.initialTrackingState.value = if (info.trackingOn) {
                        DeviceTrackingState.Enabled
                    } else {
                        DeviceTrackingState.Disabled
                    }

                    LoggerModule.provider(this::class.simpleName.orEmpty()).debug("InfoCommand: device reported identifiers and version; imei=${info.imei}; serial=${info.serial}; firmwareVersion=$firmwareVersion; networkCoreVersion=${info.network_core_version}; hardwareFlavor=${info.hardware_flavor}; firmwareFlavor=${info.firmware_flavor}; trackingOn=${info.trackingOn}}; hasLineInCapability=${info.has_line_in_capability}")

                    // Runs after identifiers and versions are updated, so it sees the values from
                    // this Info command.
                    transferDeviceForwardPackageIfCached()
                }

                is SharedCommand.Activity -> {
                    val activity = command.data

                    // Receiving and Online report the same Listening state as Listening; only
                    // Sleeping also updates the wake date.
                    val activityState = when (activity.status) {
                        ActivityStatus.ActivityStatusSending -> DeviceActivityState.Sending
                        ActivityStatus.ActivityStatusListening -> DeviceActivityState.Listening
                        ActivityStatus.ActivityStatusReceiving -> DeviceActivityState.Listening
                        ActivityStatus.ActivityStatusOnline -> DeviceActivityState.Listening
                        ActivityStatus.ActivityStatusSleeping -> {
                            // The wake date is relative to when the command arrives, for example
                            // secondsTillWake = 90 received at 12:00:00 gives 12:01:30.
                            val wakeDate = timeUtil.now().plus(activity.secondsTillWake, DateTimeUnit.SECOND)
                            setWakeDate(wakeDate)

                            DeviceActivityState.Sleeping
                        }
                        ActivityStatus.ActivityStatusNone -> DeviceActivityState.Disconnected
                    }

                    this.activityState.value = activityState

                    LoggerModule.provider(this::class.simpleName.orEmpty()).trace("ActivityCommand: device reported; status=${activity.status}; secondsTillWake=${activity.secondsTillWake}; updated observable with${this.activityState.value}")
                }
                is SharedCommand.QueueSyncComplete -> {
                    LoggerModule.provider(this::class.simpleName.orEmpty()).debug("QueueSyncCompleteCommand: device reported parcel IDs in it's sending queue; ${command.data}")

                    // This callback does not suspend, so suspending work is launched in scope; it
                    // can finish after later commands have already been handled.
                    scope.launch {
                        postOffice.syncDeviceMailStatuses(command.data)
                    }
                }

                is SharedCommand.Settings -> {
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
                    scope.launch {
                        // Emitted in a coroutine because emit may suspend until collectors have
                        // room.
                        gpsRequest.emit(Unit)
                    }
                }

                is SharedCommand.GpsUpdate -> {
                    LoggerModule.provider(this::class.simpleName.orEmpty()).debug("GpsUpdateCommand: ${command.trackingLocation}")
                }
                is SharedCommand.Registration -> {
                    // Registration is handled off the parser callback, like the other suspending
                    // handlers.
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

                    // A Failure command always triggers a connection reset, whatever bridge is
                    // active.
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
                    scope.launch {
                        LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty()).debug("RequestDisconnectCommand: Disconnecting on app side")
                        // A bluetooth bridge needs nothing here; other bridges are disconnected on the app side
                        activeBridge?.also {
                            // Only non-BLE bridges are disconnected from the app side in response
                            // to the device's request.
                            if (!this@DeviceUtilImpl.isBle(it)) {
                                disconnect()
                            }
                        }



                    }
                }

                is SharedCommand.DataChunk -> {
                    LoggerModule.provider(this::class.simpleName.orEmpty()).debug("DataChunkCommand: received from device")
                    // Identifiers are filled by the Info command, so chunks that arrive before any
                    // Info are dropped, not queued.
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
                        // Every cached package with the confirmed id is removed, duplicates
                        // included, before the confirmation is emitted, so collectors never see a
                        // confirmed package still in the cache.
                        val removedPackageIds = cachedDeviceForwardPackages.sweepRemove { it.id == confirmCommand.data.package_id }

                        removedPackageIds.forEach {
                            val scopeLogger = LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
                            // Checked first so the message is only built when debug logging is on.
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

    }


// Removes the matching elements, walking from the back so the remaining indices stay valid
private fun <T> MutableList<T>.sweepRemove(condition: (T) -> Boolean): List<T> {
    // Indices are collected in descending order; for [a, b, a] with a matching, this gives [2, 0],
    // so removing index 2 first leaves index 0 pointing at the same element.
    val indices = this.withIndex().reversed().filter { (index, element) -> condition(element) }.map { it.index }
    // The removed elements are returned back to front, so the example above yields [a (from index
    // 2), a (from index 0)]; an empty list or no match returns an empty list.
    val sweptResults = indices.map { this.removeAt(it) }
    return sweptResults
}
