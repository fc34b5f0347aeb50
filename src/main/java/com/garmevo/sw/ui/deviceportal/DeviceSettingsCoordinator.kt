/*
 * Drives the device settings flow: present suspends the caller, opens DeviceSettingsActivity and
 * resumes with true once the view model is invalidated. The hotspot list is built from workspace
 * devices plus a persisted cache of the last connected health peripheral per serial. Tapping a
 * hotspot runs one connection at a time: scan for the hotspot over Bluetooth, open a
 * DeviceSettingsClient bridge, then watch its health peripheral until it connects or a timer gives
 * up. Each step is shown by rewriting the matching HotspotItem in the view model's sectionMap.
 * connectionStep, client, activeBridge, scanner and the timer form the per-connection state that
 * closeActiveBridgeIfNeeded resets.
 */
package com.garmevo.sw.ui.deviceportal

import android.content.Context
import android.content.Intent

import androidx.annotation.VisibleForTesting

import com.aldanex.gen.DeviceProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.DeviceSettingsScanner
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearcore.util.withProto
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.PeripheralConnectionState
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.utils.ble.Bridge
import com.garmevo.sw.utils.ble.DeviceSettingsClient
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.aldanex.gen.PeripheralProto
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toTimestamp
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.HealthActivityPeripheral
import java.util.Optional

internal class DeviceSettingsCoordinator :
    HasDeviceSource,
    HasLifecycleContainerRegistry,
    HasAldanexDevice {

    /**
     * The value of this container and the one below can be null. Every read in this class falls
     * back or returns early when it is.
     */
    private val activity: LifecycleContainer<DeviceSettingsActivity> =
        lifecycleContainerRegistry.subscribeNext(DeviceSettingsActivity::class)

    private val viewModel: LifecycleContainer<DeviceSettingsViewModel> =
        lifecycleContainerRegistry.subscribeNext(DeviceSettingsViewModel::class)

    /**
     * Holds only the current bridge's health-peripheral subscription. closeActiveBridgeIfNeeded
     * clears it so it can be reused, while view model invalidation disposes it, after which
     * anything added is disposed at once.
     */
    private val bridgeSubscription = CompositeDisposable()

    private var client: DeviceSettingsClient? = null
    private var activeBridge: Bridge? = null
    private var scanner: DeviceSettingsScanner? = null
    private val scope = Scopes.deviceConnection()

    /**
     * How long waitForHealthPeripheral waits, 5 000 ms, before marking the hotspot
     * HealthPeripheralNotFound unless its peripheral is connected.
     */
    private val peripheralWaitTimeoutMs: Long = 5_000
    private var peripheralWaitTimer: Job? = null

    /**
     * Built by createDeviceDisplayNameDicts when a view model arrives. Hotspot ids are device
     * IMEIs, and only devices with a serial appear in hotspotIdToSerial. Reading these maps
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var hotspotIdToDisplayName: Map<String, String>
    private lateinit var hotspotDisplayNameToId: Map<String, String>
    private lateinit var hotspotIdToSerial: Map<String, String>

    /**
     * In-memory mirror of storedHotspotPeripheralInfo, keyed by hotspot serial.
     * writePeripheralToStorage updates both, so they stay equal.
     */
    private var hotspotSerialToLastPeripheral: Map<String, PeripheralViewModel.HealthPeripheralConnected> =
        emptyMap()

    private val storedHotspotPeripheralInfo = UserAccountPreference.withProto(
        name = "DeviceSettingsCoordinator.hotspotSerialToPeripherals",
        builder = DeviceProto.DeviceEventResponseList::parseFrom,
    ).defaultValue { DeviceProto.DeviceEventResponseList.getDefaultInstance() }

    /**
     * launchConnectionFlow sets this before it shows the instructions dialog, so that dialog
     * appears at most once per user account.
     */
    private val didShowInstructionsFtuDialog = UserAccountPreference
        .withBoolean("DeviceSettingsCoordinator.didShowInstructionsFtuDialog").defaultValue { false }

    private val didShowOneConnectionAtATimeDialog = UserAccountPreference
        .withBoolean("DeviceSettingsCoordinator.oneAtATimeDialog").defaultValue { false }

    /**
     * Null when no connection flow is running. Otherwise it records which hotspot is being scanned
     * for, or whose bridge is waiting for its peripheral.
     */
    private var connectionStep: Step? = null

    /**
     * The caller of present, resumed with true when the view model is invalidated.
     */
    private var continuation: CancellableContinuation<Boolean>? = null

    /**
     * Wires setup before starting the activity. The call returns only when invalidation resumes
     * the stored continuation.
     */
    suspend fun present(fromContext: Context): Boolean {
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            disconnectFromDeviceBarAsync()
            setup()
            fromContext.startActivity(Intent(fromContext, DeviceSettingsActivity::class.java))
        }
    }

    /**
     * Runs asynchronously on the device-connection scope. toggleScan is called once, and only when
     * the device is Connected or Scanning; in any other state nothing happens. It runs again
     * before each connection flow.
     */
    private fun disconnectFromDeviceBarAsync() {
        scope.launch {
            if (aldanexDevice.connectionState.value == DeviceConnectionState.Connected ||
                aldanexDevice.connectionState.value == DeviceConnectionState.Scanning
            ) {
                aldanexDevice.toggleScan()
            }
        }
    }

    private fun setup() {
        activity.subscribe { newActivity, activityDisposable ->
            newActivity.actions.subscribeBy(
                onNext = { action -> handleActivityAction(action) },
            ).addTo(activityDisposable)
        }

        viewModel.subscribe { newViewModel, viewModelDisposable ->
            newViewModel.initInternalSubscriptions(viewModelDisposable)
            setupHotspotSection(newViewModel)
        }

        // Teardown when the view model goes away: stop the scan, close the bridge, cancel client
        // work and dispose the bridge subscription for good, then resume present with true.
        viewModel.subscribeInvalidation {
            log.debug("finishing viewModel")
            scanner?.stopScan()
            activeBridge?.closeAsync()
            client?.cancelOngoingOperations()
            bridgeSubscription.dispose()
            continuation?.resumeIfActive(true)
        }
    }

    @VisibleForTesting
    internal fun handleActivityAction(action: DeviceSettingsActivity.Action) {
        when (action) {
            is DeviceSettingsActivity.Action.DidSelectHotspot -> {
                val hotspotId = action.id
                val displayName = hotspotIdToDisplayName[hotspotId]
                log.debug("selected displayName=$displayName; hotspotId=$hotspotId")
                handleHotspotItemSelected(hotspotId)
            }
            is DeviceSettingsActivity.Action.DidSelectBack -> {
                activity.value?.finish()
            }
        }
    }

    private fun handleHotspotItemSelected(hotspotId: String) {
        val localViewModel = viewModel.value ?: return
        // Assumes sectionMap already holds a value; setupHotspotSection publishes one when the
        // view model arrives.
        val sectionMap = localViewModel.sectionMap.value!!

        @Suppress("UNCHECKED_CAST")
        val hotspotList = sectionMap[SectionType.HotspotList] as? List<HotspotItem> ?: return
        val selectedItem = hotspotList.find { it.id == hotspotId } ?: run {
            log.error("selected hotspot information is missing; hotspotId=$hotspotId")
            return
        }

        // None and Connected start a new flow. In-progress states are ignored, so a second tap
        // does not restart the same connection. Failure states first show an error dialog.
        when (selectedItem.peripheralViewModel) {
            is PeripheralViewModel.None,
            is PeripheralViewModel.HealthPeripheralConnected,
                -> {
                Scopes.main().launch {
                    launchConnectionFlow(hotspotId)
                }
            }
            is PeripheralViewModel.HotspotConnecting,
            is PeripheralViewModel.HealthPeripheralConnecting,
            -> {
                log.debug("handleHotspotSelected: skip - selected hotspot already in progress")
            }
            is PeripheralViewModel.HotspotNotFound,
            is PeripheralViewModel.HealthPeripheralNotFound,
            is PeripheralViewModel.UnexpectedState,
                -> {
                didSelectHotspotWithError(hotspotId, selectedItem.peripheralViewModel)
            }
        }
    }

    /**
     * The flow restarts only when presentErrorDialog returns true. It returns false when the
     * activity is gone or for states without a dialog.
     */
    private fun didSelectHotspotWithError(hotspotId: String, errorViewModel: PeripheralViewModel) {
        Scopes.main().launch {
            val didTapRetry = presentErrorDialog(errorViewModel)
            if (!didTapRetry) return@launch

            launchConnectionFlow(hotspotId)
        }
    }

    /**
     * The instructions dialog is shown once, with its flag set first. A tap on another hotspot
     * while a flow runs is dropped, and the confirm dialog appears only the first time. For
     * example, with A waiting for its bridge, tapping B returns, while tapping A falls through and
     * restarts A.
     */
    private suspend fun launchConnectionFlow(selectedHotspotId: String) {
        if (!didShowInstructionsFtuDialog.value!!) {
            didShowInstructionsFtuDialog.value = true
            val activity = activity.value ?: return
            Dialogs.presentDeviceSettingsInstructionsFtu(activity)
        }

        val currentHotspotId = hotspotIdInProgress()
        if (currentHotspotId != null && currentHotspotId != selectedHotspotId) {
            log.debug("launchConnectionFlow: another connection flow is in progress; hotspotIdInProgress=$currentHotspotId")

            if (!didShowOneConnectionAtATimeDialog.value!!) {
                val activity = activity.value ?: return
                Dialogs.presentConfirmStartConnection(activity)
                didShowOneConnectionAtATimeDialog.value = true
            }
            return
        }

        disconnectFromDeviceBarAsync()
        createBridgeToHotspot(selectedHotspotId)
    }

    /**
     * Returns the running flow's hotspot. A flow waiting for its peripheral counts as finished
     * once the bridge's peripheral maps to a terminal state, which lets a new hotspot start.
     */
    private fun hotspotIdInProgress(): String? {
        val step = connectionStep ?: return null
        if (step is Step.BridgeWaitingForPeripheral) {
            val currentBridge = this.activeBridge
            if (currentBridge != null) {
                val peripheralState = currentBridge.healthActivityPeripheral.value!!.toViewModel()
                if (peripheralState.isTerminalState) return null
            }
        }

        return step.hotspotId
    }

    @VisibleForTesting
    internal fun closeActiveBridgeIfNeeded() {
        bridgeSubscription.clear()

        if (client == null) {
            log.debug("closeActiveBridgeIfNeeded: skip - no active bridge exists")
            return
        }
        log.debug("closeActiveBridgeIfNeeded: cancelling current connection; bridge=$activeBridge; api=$client")

        peripheralWaitTimer?.cancel()

        scanner?.stopScan()
        scanner = null

        activeBridge?.closeAsync()
        activeBridge = null

        client?.cancelOngoingOperations()
        client = null

        connectionStep = null
    }

    /**
     * Moves the row to HotspotConnecting, then to HealthPeripheralConnecting once a client exists,
     * then into waitForHealthPeripheral. A missing scan result or bridge sets HotspotNotFound and
     * clears connectionStep. A live activity is needed for the application context.
     */
    private suspend fun createBridgeToHotspot(hotspotId: String) {
        val appContext = activity.value?.applicationContext ?: return
        closeActiveBridgeIfNeeded()

        updateDeviceItem(hotspotId, PeripheralViewModel.HotspotConnecting)
        connectionStep = Step.WaitingForBridge(hotspotId)

        // Kept in the field so invalidation can stop the scan while scan is suspended.
        val scanner = DeviceSettingsScanner(appContext).also {
            scanner = it
        }

        val foundBluetoothDevice = scanner.scan(hotspotId)
        if (foundBluetoothDevice == null) {
            log.debug("createBridgeToHotspot: scan did not find device; hotspotId=$hotspotId")
            updateDeviceItem(hotspotId, PeripheralViewModel.HotspotNotFound)
            connectionStep = null
            return
        }

        client = DeviceSettingsClient(appContext, foundBluetoothDevice.bluetoothDevice)
        activeBridge = client!!.getBridge()
        log.debug("createBridgeToHotspot: foundBridge=$activeBridge; ; hotspotId=$hotspotId")

        updateDeviceItem(hotspotId, PeripheralViewModel.HealthPeripheralConnecting)

        val bridge = activeBridge
        if (bridge == null) {
            log.debug("createBridgeToHotspot: bridge for hotspotId=$hotspotId not found")
            updateDeviceItem(hotspotId, PeripheralViewModel.HotspotNotFound)
            connectionStep = null
            return
        }

        waitForHealthPeripheral(hotspotId, bridge)
    }

    private fun waitForHealthPeripheral(hotspotId: String, bridge: Bridge) {
        connectionStep = Step.BridgeWaitingForPeripheral(hotspotId)

        // Gives up on the bridge if no health peripheral connects within the timeout
        peripheralWaitTimer = Scopes.main().launch {
            delay(peripheralWaitTimeoutMs)
            log.error("Waiting for health peripheral timed out; timeoutMs=$peripheralWaitTimeoutMs; hotspotId=$hotspotId")
            // On timeout the current peripheral state decides: anything but Connected marks the
            // hotspot HealthPeripheralNotFound and tears the connection down.
            // healthActivityPeripheral must hold a value.
            val currentSummary = bridge.healthActivityPeripheral.value!!.toViewModel()

            if (currentSummary !is PeripheralViewModel.HealthPeripheralConnected) {
                updateDeviceItem(hotspotId, PeripheralViewModel.HealthPeripheralNotFound)
                closeActiveBridgeIfNeeded()
            }
        }

        log.debug("waitForHealthPeripheral: start; hotspotId=$hotspotId")
        bridge.healthActivityPeripheral.subscribeBy(
            onNext = { value ->
                if (value.isPresent) {
                    val connectionState = value.get().connectionState
                    val viewModel = value.toViewModel()
                    log.debug("Found a health peripheral; hotspotId=$hotspotId; state=$connectionState; viewModel=$viewModel")
                    updateDeviceItem(hotspotId, viewModel)

                    // The peripheral is persisted first and the connection closed after. Closing
                    // also cancels the timer and clears this very subscription.
                    if (connectionState is PeripheralConnectionState.Connected) {
                        writePeripheralToStorage(hotspotId, viewModel)
                        closeActiveBridgeIfNeeded()
                    }
                } else {
                    log.debug("healthActivityPeripheral missing; hotspotId=$hotspotId")
                }
            },
        ).addTo(bridgeSubscription)
    }

    @VisibleForTesting
    internal fun updateDeviceItem(hotspotId: String, peripheralViewModel: PeripheralViewModel) {
        log.debug("updateDeviceItem: hotspotId=$hotspotId; newSummary=$peripheralViewModel")

        val localViewModel = viewModel.value ?: return
        val sectionMap = localViewModel.sectionMap.value!!.toMutableMap()

        @Suppress("UNCHECKED_CAST")
        val hotspotList = sectionMap[SectionType.HotspotList] as? List<HotspotItem> ?: return
        sectionMap[SectionType.HotspotList] = hotspotList.map { item ->
            if (item.id == hotspotId) item.copy(peripheralViewModel = peripheralViewModel)
            else item
        }
        localViewModel.sectionMap.onNext(sectionMap)
    }

    /**
     * Maps each failure state to its dialog and returns that dialog's result. Any other state, or
     * a missing activity, gives false.
     */
    private suspend fun presentErrorDialog(errorViewModel: PeripheralViewModel): Boolean {
        val activity = activity.value ?: return false

        return when (errorViewModel) {
            PeripheralViewModel.HotspotNotFound -> Dialogs.presentHotspotNotFound(activity)
            PeripheralViewModel.HealthPeripheralNotFound -> Dialogs.presentPeripheralNotFound(activity)
            PeripheralViewModel.UnexpectedState -> Dialogs.presentGeneralDeviceConnectionError(activity)
            else -> false
        }
    }

    /**
     * Rows are sorted and titled by display name and start with the cached peripheral for that
     * name, else None. The cache is keyed by serial, so an entry matches only when the display
     * name is that serial.
     */
    private fun setupHotspotSection(viewModel: DeviceSettingsViewModel) {
        val peripheralCache = storedHotspotPeripheralInfo.value!!
        hotspotSerialToLastPeripheral = peripheralCache.toPeripheralCache()

        createDeviceDisplayNameDicts()
        val hotspotList = hotspotDisplayNameToId.keys.sorted().map { hotspotSerial ->
            HotspotItem(
                id = hotspotDisplayNameToId[hotspotSerial] ?: return@map null,
                title = hotspotSerial,
                peripheralViewModel = hotspotSerialToLastPeripheral[hotspotSerial] ?: PeripheralViewModel.None,
            )
        }.filterNotNull()

        val sectionMap = mapOf(SectionType.HotspotList to hotspotList)
        viewModel.setupWithValues(hotspotList.size)
        viewModel.sectionMap.onNext(sectionMap)
    }

    /**
     * The serial is the display name, with the IMEI as fallback, and the IMEI is always the id.
     * For example, {serial S1, imei I1} maps S1↔I1 and also I1→S1. {serial empty, imei I2} maps
     * I2↔I2 with no serial entry. A device with both empty is skipped, and a repeated display name
     * keeps the last id.
     */
    private fun createDeviceDisplayNameDicts() {
        val displayNameToId = mutableMapOf<String, String>()
        val idToDisplayName = mutableMapOf<String, String>()
        val idToSerial = mutableMapOf<String, String>()

        deviceSource.workspaceDevices.value.devices.forEach { dto ->
            val deviceDisplayName =
                if (dto.serial.isNotEmpty()) {
                    dto.serial
                } else if (dto.imei.isNotEmpty()) {
                    log.debug("imei missing serial; imei=${dto.imei}")
                    dto.imei
                } else {
                    log.debug("empty device found")
                    return@forEach
                }

            val id = dto.imei
            if (dto.serial.isNotEmpty()) {
                idToSerial[id] = dto.serial
            }
            displayNameToId[deviceDisplayName] = id
            idToDisplayName[id] = deviceDisplayName
        }

        hotspotDisplayNameToId = displayNameToId
        hotspotIdToDisplayName = idToDisplayName
        hotspotIdToSerial = idToSerial
    }

    @VisibleForTesting
    internal fun writePeripheralToStorage(imei: String, peripheralViewModel: PeripheralViewModel) {
        if (peripheralViewModel !is PeripheralViewModel.HealthPeripheralConnected) return
        val hotspotSerial = hotspotIdToSerial[imei] ?: return
        val peripheralCache = hotspotSerialToLastPeripheral.toMutableMap()
        peripheralCache[hotspotSerial] = peripheralViewModel
        val updatedPeripheralCache = peripheralCache.toDeviceEventResponseList()
        storedHotspotPeripheralInfo.value = updatedPeripheralCache
        hotspotSerialToLastPeripheral = peripheralCache
    }

    internal enum class SectionType {
        HotspotList
    }

    internal sealed class Step(open val hotspotId: String) {
        data class WaitingForBridge(override val hotspotId: String) : Step(hotspotId)
        data class BridgeWaitingForPeripheral(override val hotspotId: String) : Step(hotspotId)
    }

    companion object : Log()
}

/**
 * Utility functions to help convert between data types used internally by the device settings coordinator
 */

internal fun DeviceProto.DeviceEventResponseList.toPeripheralCache(): Map<String, PeripheralViewModel.HealthPeripheralConnected> {
	val result = mutableMapOf<String, PeripheralViewModel.HealthPeripheralConnected>()

	// TODO: Do we expect to receive more responses than devices?
	// Uses the first peripheral of each event to build the peripheral state cache, skipping empty ones
	eventsList.forEach {
		// Only the first peripheral of each event is used; events without one, or whose first is
		// the default instance, are skipped.
		val peripheralResponse = it.status.peripherals.peripheralsList.firstOrNull() ?: return@forEach
		if (peripheralResponse == peripheralResponse.defaultInstanceForType) return@forEach
		val peripheralConnected = PeripheralViewModel.HealthPeripheralConnected(peripheralResponse.id, it.status.timestamp.toDate())
		// Keyed by the event's serial, so a later event for the same serial overwrites an earlier
		// one.
		result[it.status.serial] = peripheralConnected
	}

	return result
}

/**
 * Inverse of toPeripheralCache: one event per entry, holding a single peripheral with only its id,
 * the serial key and the connection timestamp.
 */
internal fun Map<String, PeripheralViewModel.HealthPeripheralConnected>.toDeviceEventResponseList(): DeviceProto.DeviceEventResponseList {
	return DeviceProto.DeviceEventResponseList.newBuilder().build {
		addAllEvents(
			keys.mapNotNull {
				val peripheralConnected = this@toDeviceEventResponseList[it] ?: return@mapNotNull null

				return@mapNotNull DeviceProto.DeviceEventResponse.newBuilder().build {
					status = DeviceProto.DeviceStatusResponse.newBuilder().build {
						peripherals = PeripheralProto.PeripheralResponseList.newBuilder().build {
							addPeripherals(
								PeripheralProto.PeripheralResponse.newBuilder().build {
									id = peripheralConnected.peripheralId
								}
							)
						}
						serial = it
						timestamp = peripheralConnected.timestamp.toTimestamp()
					}
				}
			}
		)
	}
}

/**
 * Empty, Disconnected and UnexpectedDisconnect all become HealthPeripheralNotFound, and Connecting
 * becomes HealthPeripheralConnecting. Connected carries the peripheral id and last update date.
 */
internal fun Optional<HealthActivityPeripheral>.toViewModel(): PeripheralViewModel {
	return if (isPresent) {
		val peripheral = get()
		when (peripheral.connectionState) {
			is PeripheralConnectionState.Disconnected -> PeripheralViewModel.HealthPeripheralNotFound
			is PeripheralConnectionState.UnexpectedDisconnect -> PeripheralViewModel.HealthPeripheralNotFound
			is PeripheralConnectionState.Connecting -> PeripheralViewModel.HealthPeripheralConnecting
			is PeripheralConnectionState.Connected -> PeripheralViewModel.HealthPeripheralConnected(peripheral.id, peripheral.lastUpdatedDate.toDate())
		}
	}
	else {
		PeripheralViewModel.HealthPeripheralNotFound
	}
}
