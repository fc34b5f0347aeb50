/*
 * Drives one connect session for an AldanexDevice. toggleConnect reads the current connection
 * state and then disconnects, stops a running scan, or starts a USB link attempt. A failed USB
 * attempt goes through shouldRetryUsb, which may show a dialog and retry over USB; when no USB
 * device is found, it switches to a Bluetooth scan through toggleDeviceScan, which retries in the
 * same way via shouldRetryBluetooth. Each attempt's outcome is pushed to onAttemptCompleted.
 * Presenters registered with attach supply the UI used for dialogs and permission prompts. Only
 * one unexpected-disconnect listener lives in sessionJob at a time, and each flow replaces the
 * listener left by the one before it.
 */
package com.garmevo.uicomponent.ui.device

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE
import android.content.Intent
import android.os.Build

import com.garmevo.somewearcore.api.BluetoothPermissionModule
import com.garmevo.somewearcore.api.BluetoothPermissionsUtil
import com.garmevo.somewearcore.api.CreateUsbLinkError
import com.garmevo.somewearcore.api.CreateUsbLinkResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.api.ToggleScanError
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearcore.api.UsbBridgeReason
import com.garmevo.somewearcore.api.UsbPermissionRequester
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.ui.CoreDialogs
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Coordinates device scanning and USB/Bluetooth connection attempts, including the retries and
 * the permission and dialog flows they need.
 */
class DeviceScanCoordinator(
    val aldanexDevice: AldanexDevice = AldanexDevice.instance,
    private val bluetoothPermissionUtil: BluetoothPermissionsUtil = BluetoothPermissionModule.bluetoothPermissionUtil,
) : HasUserDeviceRegistrationUtil {
    /**
     * Holders for the attached presenters, most recently attached first
     */
    private var presenterStack = mutableListOf<PresenterHolder>()

    /**
     * Scope that runs the unexpected-disconnect listeners and the handlers they launch; sessionJob
     * is a job inside it.
     */
    internal val scope = Scopes.deviceConnection()

    /**
     * The single active disconnect listener. toggleUsbConnect and
     * subscribeToUnexpectedBleDisconnectEvents replace it, and disconnect and the scanning branch
     * of toggleConnect cancel it.
     */
    internal var sessionJob: Job? = null

    /**
     * emitted during the connect/scan flow when a connection attempt has a result
     */
    val onAttemptCompleted = PublishSubject.create<ConnectAttemptCompletedEvent>()

    /**
     * emitted when a scan finds more than one device
     */
    val onMultipleDevicesScanned = PublishSubject.create<Unit>()

    /**
     * Only the newest holder is checked. If that presenter has not yet emitted a lifecycle event,
     * this is null even when older holders have presenters, and every retry check then answers no
     * retry without showing any UI.
     */
    internal val activePresenter: ViewPresenter?
        get() = presenterStack.firstOrNull()?.visiblePresenter

    /**
     * Start connecting session
     */
    suspend fun toggleConnect(
        device: AldanexDevice,
        allowsBluetoothRetries: Boolean = true,
        delegate: DeviceStatusBarDelegate? = null
    ) {
        // The state is read once on entry, so a change during the call does not switch branches.
        val scanValue = aldanexDevice.connectionState.value
        val logger = LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
        if (logger.isDebugEnabled) {
            logger.debug("toggleConnect; allowsBluetoothRetries=$allowsBluetoothRetries; delegate=$delegate; scanValue=$scanValue")
        }
        // Connected disconnects and clears the bond, Scanning cancels the listener and disconnects
        // the device only, and every other state starts a fresh USB attempt.
        when (scanValue) {
            DeviceConnectionState.Connected -> withContext(Dispatchers.Main) {
                // Already connected: toggling ends the connection
                disconnect()
            }

            DeviceConnectionState.Scanning -> {
                LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                    .debug("toggleConnect; scanning; will disconnect")
                // Unlike disconnect(), this branch leaves the stored most-recent-bond preference
                // untouched.
                sessionJob?.cancel()
                aldanexDevice.disconnect()
            }

            else -> withContext(Scopes.deviceConnectionContext) {
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    .debug("toggleConnect; disconnected; connecting...")
                // USB is always tried first, and the Bluetooth scan is reached only when
                // shouldRetryUsb asks to switch modes.
                toggleUsbConnect(
                    device = device,
                    allowsBluetoothRetries = allowsBluetoothRetries,
                    delegate = delegate
                )
            }
        }
    }

    /**
     * Toggles the device scan and retries it while the retry checks allow
     */
    internal suspend fun toggleDeviceScan(
        device: AldanexDevice,
        previousResult: ToggleScanResult? = null,
        allowsBluetoothRetries: Boolean,
        delegate: DeviceStatusBarDelegate?
    ) {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "").debug(
            "toggleDeviceScan: start; previousResult=$previousResult; disposable=$sessionJob; " +
                "activePresenter=$activePresenter; allowsBluetoothRetries=$allowsBluetoothRetries"
        )
        // Swaps any USB listener for a BLE listener before scanning, so a switch from USB stops
        // USB disconnect handling.
        subscribeToUnexpectedBleDisconnectEvents()

        // Suspends until the scan gives its result.
        val connectionResult = aldanexDevice.toggleScan()
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("toggleDeviceScan: connectionResult=$connectionResult")

        // A MultipleDevicesFound result only signals the subject and then ends the call, with no
        // attempt event and no retry. Every other result goes to the run block.
        connectionResult.takeIf { it is ToggleScanResult.MultipleDevicesFound }?.let {
            LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                .debug("DeviceScanCoordinator toggleDeviceScan: multiple devices found;")
            onMultipleDevicesScanned.onNext(Unit)
        } ?: run {

            // With retries off, shouldRetryBluetooth is skipped, so no dialog, permission request
            // or enable prompt is shown for the failure.
            val retryResult =
                if (!allowsBluetoothRetries) ShouldRetryBleResult(
                    shouldRetry = false,
                    forceDisconnectBeforeRetry = false
                )
                else shouldRetryBluetooth(
                    justFinishedResult = connectionResult,
                    previousResult = previousResult,
                    delegate = delegate
                )
            // The event is sent before any retry starts, so subscribers see every attempt in
            // order, each flagged with whether another follows.
            onAttemptCompleted.onNext(
                ConnectAttemptCompletedEvent.BleAttempt(
                    connectionResult, retryResult.shouldRetry
                )
            )
            LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                .debug("toggleDeviceScan: retryResult=$retryResult")
            if (retryResult.shouldRetry) {
                // When the retry result asks for it, the device is disconnected before the next
                // scan.
                if (retryResult.forceDisconnectBeforeRetry) {
                    aldanexDevice.disconnect()
                }
                // Passing this result as previousResult ends the chain on a repeated error. For
                // example, BluetoothDisabled followed by BluetoothDisabled gives no retry on the
                // second check.
                toggleDeviceScan(
                    previousResult = connectionResult,
                    allowsBluetoothRetries = allowsBluetoothRetries,
                    delegate = delegate,
                    device = device
                )
            }
        }
    }

    /**
     * Registers a presenter and follows its lifecycle to keep the visible presenter up to date
     */
    fun attach(presenter: ViewPresenter) {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "").debug(
            "attach: start; presenter=$presenter; lastEvent=${presenter.lifecycleObserver.eventFlow.value}"
        )
        // Each presenter gets its own scope, so cancelling it on destroy stops only that
        // presenter's collector.
        val presenterSubscription = Scopes.deviceConnection()
        // The holder goes to the front with no visible presenter, so activePresenter stays null
        // until this presenter's first matching lifecycle event.
        presenterStack.add(
            0, PresenterHolder(
                presenterId = presenter.id, lifecycleSubscription = presenterSubscription,
                visiblePresenter = null
            )
        )

        // Track this presenter's lifecycle events
        presenter.lifecycleObserver.eventFlow.onEach { event ->
            when (event) {
                // Any of these events, OnPause and OnStop included, marks the presenter visible,
                // and nothing here resets it to null before destroy.
                LifecycleEvent.OnCreate, LifecycleEvent.OnStart, LifecycleEvent.OnResume, LifecycleEvent.OnPause, LifecycleEvent.OnStop -> {
                    // Holders are matched by presenter id. If the same id is attached twice, the
                    // newest holder is the one updated.
                    val holder = presenterStack.firstOrNull { it.presenterId == presenter.id }
                    if (holder == null) {
                        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                            .error("presenter missing")
                        return@onEach
                    }
                    holder.visiblePresenter = presenter
                }

                LifecycleEvent.OnDestroy -> {
                    // Destroyed: drop this presenter's holder and stop following its lifecycle
                    LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                        .debug("attach: destroyed; presenter=$presenter")
                    // The holder's position is looked up at destroy time because later attaches
                    // may have moved it down the list.
                    val index = presenterStack.indexOfFirst { it.presenterId == presenter.id }
                    if (index == -1) {
                        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                            .error("presenter missing")
                        return@onEach
                    }
                    // Cancelling the holder's scope also ends the collector running this code, so
                    // no events follow for this presenter.
                    presenterStack.removeAt(index).lifecycleSubscription.cancel()
                }

                else -> {
                }
            }
        }.launchIn(presenterSubscription)
    }

    /**
     * Listens for unexpected USB disconnects and runs the USB connect attempt, retrying over USB
     * or switching to a Bluetooth scan as the retry check decides
     */
    private suspend fun toggleUsbConnect(
        device: AldanexDevice,
        previousResult: CreateUsbLinkResult? = null,
        allowsBluetoothRetries: Boolean,
        delegate: DeviceStatusBarDelegate?
    ) {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("toggleUsbConnect: start; previousResult=$previousResult; activePresenter=$activePresenter")
        // Cancels the previous listener so listeners from recursive attempts do not pile up.
        sessionJob?.cancel()
        sessionJob = aldanexDevice.onUnexpectedUsbDisconnect
            .onEach {
                // Each event is handled in its own coroutine, so a slow handler does not hold up
                // collection of later events.
                scope.launch {
                    handleUnexpectedUsbDisconnect(it)
                }
            }.launchIn(scope)

        // Suspends until the USB link attempt gives a result.
        val result = aldanexDevice.toggleUsbConnect(false)

        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("toggleUsbConnect: result=$result")
        // The previous result from the last USB attempt in this chain lets the check stop on a
        // repeated error code.
        val retryResult = shouldRetryUsb(justFinishedResult = result, previousResult = previousResult)
        onAttemptCompleted.onNext(
            ConnectAttemptCompletedEvent.UsbAttempt(
                result, retryResult.shouldRetry
            )
        )

        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("toggleUsbConnect: retryResult=$retryResult")
        if (retryResult.shouldRetry) {
            // Switching starts a Bluetooth scan with no previous result, then returns so no
            // further USB attempt follows.
            if (retryResult.shouldSwitchAppConnectionMode) {
                toggleDeviceScan(
                    previousResult = null,
                    allowsBluetoothRetries = allowsBluetoothRetries,
                    delegate = delegate,
                    device = device
                )
                return
            }

            // Retries over USB, passing this result so an identical error next time stops the
            // chain.
            toggleUsbConnect(
                previousResult = result,
                allowsBluetoothRetries = allowsBluetoothRetries,
                delegate = delegate,
                device = device
            )
        }
    }

    /**
     * Cancels the existing [sessionJob] and subscribes for unexpected BLE disconnects
     */
    fun subscribeToUnexpectedBleDisconnectEvents() {
        // Cancels whatever listener was active, USB or BLE, so exactly one listener remains.
        sessionJob?.cancel()
        sessionJob = aldanexDevice.onUnexpectedBleDisconnect
            .onEach {
                // Unexpected BLE disconnects are only logged here and cause no reconnect.
                scope.launch {
                    LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                        .debug("subscribeToUnexpectedBleDisconnectEvents: unexpected disconnect; reason=$it")
                }
            }.launchIn(scope)
    }

    /**
     * Only logs the reason and the current presenter, on the main dispatcher because
     * activePresenter reads presenter state.
     */
    internal suspend fun handleUnexpectedUsbDisconnect(reason: UsbBridgeReason) {
        withContext(Dispatchers.Main) {
            LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                .debug("handleUnexpectedUsbDisconnect: reason=$reason; activePresenter=$activePresenter")
        }
    }

    /**
     * Determines if a USB connect sequence should be retried
     */
    private suspend fun shouldRetryUsb(
        justFinishedResult: CreateUsbLinkResult,
        previousResult: CreateUsbLinkResult?
    ): ShouldRetryUsbResult {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("shouldRetryUsb: justFinishedResult=$justFinishedResult; previousResult=$previousResult")

        // Runs on Main because the checks read the presenter stack and may show dialogs or
        // permission prompts.
        return withContext(Dispatchers.Main) {
            // Null for any non-Error result. Such a result passes both checks below, and
            // shouldRetryConnectViaUsb then returns false, so a success is never retried.
            val errorCode = (justFinishedResult as? CreateUsbLinkResult.Error)?.code
            // Checked before the repeated-error rule, so NoDeviceFound always leads to a Bluetooth
            // scan, even after an earlier NoDeviceFound.
            if (errorCode == CreateUsbLinkError.NoDeviceFound) {
                // No USB device attached; fall back to a Bluetooth scan
                return@withContext ShouldRetryUsbResult(shouldRetry = true, shouldSwitchAppConnectionMode = true)
            }
            // Don't keep retrying on the same error
            if (errorCode != null && (previousResult as? CreateUsbLinkResult.Error)?.code == errorCode) {
                // Two identical error codes in a row stop the chain, which keeps a dialog from
                // being shown again and again.
                return@withContext ShouldRetryUsbResult(shouldRetry = false)
            }
            // Without a visible presenter, no dialog can be shown, so there is no retry.
            val presenter = activePresenter
                ?: return@withContext ShouldRetryUsbResult(shouldRetry = false)
            ShouldRetryUsbResult(shouldRetry = shouldRetryConnectViaUsb(justFinishedResult, presenter))
        }
    }

    /**
     * Presents the dialog matching a failed USB attempt and tells whether to retry
     */
    internal suspend fun shouldRetryConnectViaUsb(
        initialAttemptResult: CreateUsbLinkResult, presenter: ViewPresenter
    ): Boolean {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("shouldRetryConnectViaUsb: initialAttemptResult=$initialAttemptResult; presenter=$presenter")

        // A non-Error result gives false, meaning no retry.
        val usbErrorCode =
            (initialAttemptResult as? CreateUsbLinkResult.Error)?.code ?: return false

        val context = presenter.context
        // Dialogs draw their resources from the presenter's extra resource context when it has
        // one, and from its normal context otherwise.
        val resourceContext = presenter.extraResourceContext ?: context

        when (usbErrorCode) {
            // No dialog here. This code normally never reaches this point because shouldRetryUsb
            // handles it first, and it ends in false below.
            CreateUsbLinkError.NoDeviceFound -> {

            }

            CreateUsbLinkError.UsbPermissionDenied -> {
                // Ask for USB access again after explaining the denial
                CoreDialogs.presentUsbPermissionDenied(context, resourceContext)
                // Retries only if the USB permission request succeeds; a null answer counts as
                // refused.
                return UsbPermissionRequester(context).request() ?: false
            }

            CreateUsbLinkError.OpenUsbDeviceFailed -> {
                CoreDialogs.presentOpenUsbDeviceFailed(context, resourceContext)
            }

            CreateUsbLinkError.OpenUsbPortFailed -> {
                CoreDialogs.presentOpenUsbPortFailed(context, resourceContext)
            }

            CreateUsbLinkError.NoDeviceDriverFound -> {
                CoreDialogs.presentNoUsbDeviceDriverFound(context, resourceContext)
            }

            CreateUsbLinkError.IncorrectDeviceDetected -> {
                CoreDialogs.presentIncorrectDeviceDetected(context, resourceContext)
            }
        }

        // Every branch that only shows a dialog ends here, so those errors are reported but never
        // retried.
        return false
    }

    /**
     * Determines if a connect/scan sequence should be retried
     */
    private suspend fun shouldRetryBluetooth(
        justFinishedResult: ToggleScanResult, previousResult: ToggleScanResult?,
        delegate: DeviceStatusBarDelegate?
    ): ShouldRetryBleResult {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
            .debug("shouldRetryBluetooth: justFinishedResult=$justFinishedResult; previousResult=$previousResult")

        return withContext(Dispatchers.Main) {
            // Only Error results are considered, so success or any other outcome stops the chain.
            if (justFinishedResult !is ToggleScanResult.Error) {
                return@withContext ShouldRetryBleResult(shouldRetry = false)
            }
            // Don't keep retrying on the same error
            if (previousResult is ToggleScanResult.Error && previousResult.code == justFinishedResult.code) {
                // An identical error code twice in a row stops retries, so a branch that always
                // answers true still ends after its second attempt.
                return@withContext ShouldRetryBleResult(shouldRetry = false)
            }
            // Without a visible presenter, there is no retry and nothing is shown.
            val presenter = activePresenter
                ?: return@withContext ShouldRetryBleResult(shouldRetry = false)
            ShouldRetryBleResult(
                shouldRetry = shouldRetryConnectViaBluetooth(justFinishedResult, presenter, delegate)
            )
        }
    }

    /**
     * Handles a failed Bluetooth attempt (permissions, enabling Bluetooth, dialogs) and tells whether to retry
     */
    internal suspend fun shouldRetryConnectViaBluetooth(
        initialAttemptResult: ToggleScanResult, presenter: ViewPresenter,
        delegate: DeviceStatusBarDelegate?
    ): Boolean {
        LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "").debug(
            "shouldRetryConnectViaBluetooth: initialAttemptResult=$initialAttemptResult, " + "presenter=$presenter"
        )

        // A non-Error result gives true, the opposite of the USB check, but shouldRetryBluetooth
        // only calls this with Error results.
        val bleErrorCode =
            (initialAttemptResult as? ToggleScanResult.Error)?.code ?: return true

        // API level 31 is Android 12. Below it, the scan and connect permissions are not runtime
        // permissions.
        val usingTwoIds = Build.VERSION.SDK_INT < 31

        val context = presenter.context
        val resourceContext = presenter.extraResourceContext ?: context

        return when (bleErrorCode) {
            // A generic scan error is retried directly, with no UI.
            ToggleScanError.ScanError -> true
            ToggleScanError.ScanCancelled -> false

            ToggleScanError.BluetoothDisabled -> {
                // Whether Bluetooth was actually enabled is only logged, and the scan is retried
                // either way.
                val didEnable = requestEnableBluetooth(presenter, delegate)
                LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                    .debug("shouldRetryConnectViaBluetooth: didEnable=$didEnable")
                true
            }

            // Shows the raw connect error dialog and still retries. The repeated-error rule ends
            // the chain if the same error comes back.
            ToggleScanError.BluetoothUnsupported -> {
                CoreDialogs.presentRawConnectError(context, resourceContext)
                true
            }

            ToggleScanError.BluetoothScanPermissionRequired,
            ToggleScanError.BluetoothConnectPermissionRequired -> {
                // These runtime permissions only exist from Android 12 on
                if (usingTwoIds) true
                else {
                    // The retry happens only if the user grants both permissions.
                    val didGrant = requestManifestPermission(
                        presenter, arrayOf(
                            BLUETOOTH_SCAN, BLUETOOTH_CONNECT
                        )
                    )
                    LoggerModule.provider(DeviceScanCoordinator::class.simpleName ?: "")
                        .debug("shouldRetryConnectViaBluetooth: connect/scan permission required; didGrant=$didGrant")
                    didGrant
                }
            }

            // Location services are system settings this code cannot change, so it shows a dialog
            // and does not retry.
            ToggleScanError.SystemLocationServicesDisabled -> {
                CoreDialogs.presentSystemLevelLocationDisabled(context, resourceContext)
                false
            }

            // The system scan limit is reported and not retried.
            ToggleScanError.SystemScanLimitReached -> {
                CoreDialogs.presentSystemScanLimitReached(context, resourceContext)
                false
            }

            ToggleScanError.LocationPermissionRequired,
            ToggleScanError.FineLocationPermissionRequired -> {
                // Both location permissions are requested together, and the retry happens only if
                // the request succeeds.
                requestManifestPermission(
                    presenter, arrayOf(
                        ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION
                    )
                )
            }

            // An expected cancellation is treated as final, with no dialog.
            ToggleScanError.ExpectedRawConnectCancellation -> false

            ToggleScanError.RawConnectBluetoothError,
            ToggleScanError.RawConnectGeneralError,
            ToggleScanError.RawConnectBondingError -> {
                // Raw connect failures show one shared dialog and are retried once the dialog
                // returns.
                CoreDialogs.presentRawConnectError(context, resourceContext)
                true
            }
        }
    }

    /**
     * Requests enabling Bluetooth through the delegate if one is given, otherwise through the
     * system enable flow.
     */
    internal suspend fun requestEnableBluetooth(
        presenter: ViewPresenter,
        delegate: DeviceStatusBarDelegate?
    ): Boolean =
        if (delegate != null) delegate.requestEnableBluetooth()
        else nativeRequestEnableBluetooth(presenter)

    /**
     * On Android 12 and later, the enable request is started only after the required permissions
     * are in place.
     */
    private suspend fun nativeRequestEnableBluetooth(presenter: ViewPresenter): Boolean {
        if (!requestPrerequisitePermissions(presenter)) return false
        return Intent(ACTION_REQUEST_ENABLE).let {
            // True only when the system enable activity reports success.
            presenter.startActivityForResult(it).successful
        }
    }

    private suspend fun requestPrerequisitePermissions(presenter: ViewPresenter): Boolean {
        // In Android versions 12+, we need to request bluetooth permission before attempting
        // to start ACTION_REQUEST_ENABLE; in versions pre-12, this is not the case.
        if (Build.VERSION.SDK_INT < 31) return true

        // Both permissions must already be granted to skip the request. If either is missing, both
        // are requested.
        if (bluetoothPermissionUtil.isBluetoothScanPermissionGranted(presenter.context) && bluetoothPermissionUtil.isBluetoothConnectPermissionGranted(
                presenter.context
            )
        ) {
            return true
        }

        val didGrantPermissions = requestManifestPermission(
            presenter, arrayOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT)
        )
        if (!didGrantPermissions) {
            return false
        }

        // When permissions were just granted, the caller goes on to start the enable request.
        return true
    }

    /**
     * Runs the request in the presenter's coroutine context, because the prompt belongs to that
     * presenter.
     */
    private suspend fun requestManifestPermission(
        presenter: ViewPresenter, permissions: Array<out String>
    ): Boolean = withContext(presenter.coroutineContext) {
        // The spread copies the given array, whatever its element variance, into a plain
        // Array<String> for the request.
        presenter.requestPermissions(arrayOf(*permissions)).successful
    }

    /**
     * Disconnects the device and clears the most recent bond
     */
    internal suspend fun disconnect() {
        // Cancels the listener first, so the disconnect started here is not observed as an
        // unexpected one.
        sessionJob?.cancel()
        aldanexDevice.disconnect()
        // Overwrites the stored most-recent-bond preference after the device has been
        // disconnected.
        AppPreference.withString("BleUtility.mostRecentBond").value = ""
    }

    companion object : Log()

    /**
     * Links a presenter id to the scope that follows its lifecycle. visiblePresenter stays null
     * until the first tracked lifecycle event.
     */
    data class PresenterHolder(
        val presenterId: String, val lifecycleSubscription: CoroutineScope,
        var visiblePresenter: ViewPresenter?
    )

    /**
     * Answer from shouldRetryBluetooth. shouldRetry drives recursion in toggleDeviceScan, and
     * forceDisconnectBeforeRetry makes it disconnect first.
     */
    internal data class ShouldRetryBleResult(
        val shouldRetry: Boolean,
        val forceDisconnectBeforeRetry: Boolean = false,
        val shouldDismiss: Boolean = false
    )

    /**
     * Answer from shouldRetryUsb. When shouldSwitchAppConnectionMode is set together with
     * shouldRetry, toggleUsbConnect starts a Bluetooth scan instead of another USB attempt.
     */
    internal data class ShouldRetryUsbResult(
        val shouldRetry: Boolean,
        val shouldSwitchAppConnectionMode: Boolean = false,
        val shouldDismiss: Boolean = false
    )
}
