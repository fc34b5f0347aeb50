/*
 * Builds a status snapshot of the connected device and its mesh neighbours, and broadcasts it as
 * JSON through the UDP server. start() attaches collectors to a fresh scope. Device and tracking
 * emissions rebuild the device part, while inbound mesh updates refresh the member set and rebuild
 * the network part. Both paths end in updateGridStatus, which combines the latest two parts held
 * in state flows. A loop that runs once a minute drops members older than two minutes. Nothing is
 * built or sent unless the device is a node, and sends are skipped while the server is not
 * running.
 */
package com.garmevo.somewearcore.udpserver

import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceMeshNetworkUpdate
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.HasTrackingUtil
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.disposables.CompositeDisposable
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class GridStatusUtilImpl :
    GridStatusUtil,
    HasDeviceUtil,
    HasTrackingUtil {
    /**
     * Holds the latest device part. Null means the device was disconnected when it was last built
     * (or nothing has been built yet), and updateGridStatus then sends an empty update.
     */
    private val deviceStatusUpdate =
        MutableStateFlow<GridStatusUpdate.Device?>(
            null
        )
    /**
     * Holds the latest network part. It can be null while a device part exists, and it is passed
     * to build unchanged.
     */
    private val networkStatusUpdate =
        MutableStateFlow<GridStatusUpdate.Network?>(
            null
        )

    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Holds at most one entry per userAccountId, because updateNetworkMembers replaces by account.
     * The whole set is swapped for an empty one whenever the device part is null.
     */
    private var networkMembers = mutableSetOf<DeviceMeshNetworkUpdate>()

    private var scope = Scopes.deviceConnection()

    /**
     * Acts as the condition of the once-a-minute loop and is cleared by destroy().
     */
    private var isListening = false

    override fun start() {
        LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "").debug("start")

        isListening = true
        // Cancelling the old scope before creating a new one stops a repeated start() from leaving
        // earlier collectors running, which would send each update twice.
        scope.cancel()
        scope = Scopes.deviceConnection()

        // Each collector ignores the emitted value and rebuilds the whole device part from the
        // current values of deviceUtil and trackingUtil.
        deviceUtil.connectionState
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.identifiers
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.firmwareVersion
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.battery
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.quality
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        trackingUtil.isTracking
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.settingsCommand
            .onEach {
                updateDeviceStatusIfNeeded()
            }
            .launchIn(scope)

        deviceUtil.inboundMeshNetworkUpdate
            .onEach { update ->
                LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "")
                    .debug("Inbound network update = $update)")
                // The member set is updated first so that the network part built next already
                // counts this update.
                updateNetworkMembers(update)

                updateNetworkStatusIfNeeded()
            }
            .launchIn(scope)

        // Runs every minute while listening. destroy() cancels the scope, which ends the loop.
        scope.launch {
            while (isListening) {
                delay(1.minutes)

                // Pruning and then rebuilding lets silent members leave numMembersInRange even
                // when no new inbound update arrives.
                pruneOutDatedNetworkMembersIfNeeded()
                updateNetworkStatusIfNeeded()
            }
        }
    }

    override fun destroy() {
        isListening = false
        scope.cancel()
        disposable.dispose()
    }

    private fun updateDeviceStatusIfNeeded() {
        // On a non-node device this returns early, keeping the previous value and sending nothing.
        if (!deviceUtil.isNode()) return

        deviceStatusUpdate.value = createDeviceGridStatus()
        updateGridStatus()
    }

    private fun createDeviceGridStatus(): GridStatusUpdate.Device? {
        // A disconnected device yields null, which updateGridStatus turns into an empty broadcast.
        return if (!deviceUtil.isConnected()) {
            LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "")
                .debug("Device not connected, sending empty device status")
            null
        } else {
            GridStatusUpdate.Device(
                info =
                    GridStatusUpdate.Device.Info(
                        serial = deviceUtil.identifiers.value.serial,
                        firmwareVersion = deviceUtil.firmwareVersion.value.displayString
                    ),
                status =
                    GridStatusUpdate.Device.Status(
                        trackingEnabled = trackingUtil.isTracking.value,
                        battery = deviceUtil.battery.value.toInt(),
                        satelliteSignalQuality = deviceUtil.quality.value.quality
                    ),
                settings =
                    GridStatusUpdate.Device.Settings(
                        satelliteEnabled = deviceUtil.isSatEnabled(),
                        radioEnabled = deviceUtil.settings.value.radioMode == SettingsCommand.RadioMode.RadioModeEnabled,
                        backhaulEnabled = deviceUtil.settings.value.backhaulEnabled == true
                    )
            )
        }
    }

    private fun updateNetworkMembers(meshNetworkUpdate: DeviceMeshNetworkUpdate) {
        // Removing by account before adding makes a newer update from the same account replace the
        // older one, even when the two objects are not equal.
        networkMembers.removeIf { it.userAccountId == meshNetworkUpdate.userAccountId }
        networkMembers.add(meshNetworkUpdate)
    }

    private fun pruneOutDatedNetworkMembersIfNeeded() {
        networkMembers.removeIf { it.isOutdated() }
    }

    private fun updateNetworkStatusIfNeeded() {
        if (!deviceUtil.isNode()) return

        networkStatusUpdate.value = createNetworkGridStatus()
        updateGridStatus()
    }

    private fun createNetworkGridStatus(): GridStatusUpdate.Network? {
        return if (!deviceUtil.isConnected()) {
            LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "")
                .debug("Device not connected, sending empty network status")
            null
        } else {
            val inRangeNetworkUpdates =
                networkMembers.filter {
                    // Age is checked again here because pruning runs only once a minute, so
                    // between prunes a member could otherwise be counted at up to about three
                    // minutes old.
                    it.isInRange() && !it.isOutdated()
                }

            GridStatusUpdate.Network(
                backhaulAvailable = inRangeNetworkUpdates.any { it.canBackhaulData },
                numMembersInRange = inRangeNetworkUpdates.size
            )
        }
    }

    private fun updateGridStatus() {
        // A missing device part takes precedence, so an empty update is sent whatever network part
        // is stored.
        if (deviceStatusUpdate.value == null) {
            // no device status, so the known network members are dropped
            networkMembers = mutableSetOf()

            sendGridStatusUpdate(
                GridStatusUpdate.buildEmpty()
            )

            return
        }

        sendGridStatusUpdate(
            GridStatusUpdate.build(
                device = deviceStatusUpdate.value!!,
                network = networkStatusUpdate.value,
            )
        )
    }

    private fun sendGridStatusUpdate(update: GridStatusUpdate) {
        // The server state is checked on each send. Skipped updates are not queued; the next
        // change triggers a fresh build and send.
        val isServerRunning = UdpServer.instance.isRunning()
        if (isServerRunning) {
            val json = Json

            val updateSent =
                json.encodeToJsonElement(
                    GridStatusUpdate.serializer(),
                    update
                )

            UdpServer.instance.broadcastData(updateSent)

            LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "")
                .debug("sendGridStatusUpdate updateSent: $update")
        } else {
            LoggerModule.provider(GridStatusUtilImpl::class.simpleName ?: "")
                .debug("grid update status received but server is not running - skipping send")
        }
    }

    private fun DeviceMeshNetworkUpdate.isInRange(): Boolean {
        // Only readings above 100 count as in range. For example, 120 is in range, while 100 or -1
        // is not.
        return signalRssi != -1 && signalRssi > 100
    }

    private fun DeviceMeshNetworkUpdate.isOutdated(): Boolean {
        // Age is now minus timestamp in whole seconds. For example, 121 seconds is outdated, while
        // exactly 120 is not.
        return TimeUtil.instance.now().minus(timestamp).inWholeSeconds > 2.minutes.inWholeSeconds
    }

    companion object : Log()
}
