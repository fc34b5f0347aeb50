/*
 * Binds an AldanexDevice's flows and the deviceUtil settings into a DeviceStatusBarViewModel, and
 * routes the view model's tap events back to connection actions. configure must run first: it
 * stores the scope, subscribes to tap events into the CompositeDisposable, and launches one
 * collector per device property in the given scope. A device-pill tap launches in that stored
 * scope to attach the presenter to deviceScanCoordinator and toggle the connection, while a long
 * press only attaches. A sleeping state starts a countdown job on the main scope that republishes
 * minutes-until-wake each minute. reset stops tap handling and the countdown, but the flow
 * collectors end only with the scope passed to configure.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.extension.secondsFromNow
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.util.ViewPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Wires the state of a [AldanexDevice] into a [DeviceStatusBarViewModel] and handles taps on the status bar.
 */
open class DeviceStatusBarCoordinator(val aldanexDevice: AldanexDevice) :
    HasAnalyticsRecorder,
    HasDeviceScanCoordinator,
    HasDeviceUtil {

    /**
     * reset uses clear rather than dispose, so a later configure can add new subscriptions to the
     * same container.
     */
    protected val disposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Set by configure; both pill handlers launch their work in it and do nothing while it is
     * null.
     */
    private var scope: CoroutineScope? = null
    /**
     * Non-null while a sleep countdown loop runs, which keeps repeated Sleeping emissions from
     * starting a second loop.
     */
    private var sleepCountdownJob: Job? = null
    var presenter: ViewPresenter? = null
    var statusBarDelegate: DeviceStatusBarDelegate? = null

    fun configure(viewModel: DeviceStatusBarViewModel, scope: CoroutineScope) {
        LoggerModule.provider(DeviceStatusBarCoordinator::class.simpleName ?: "")
            .debug("configure: presenter=$presenter; viewModel=$viewModel, this=$this")
        this.scope = scope

        // Kept in the disposable so reset stops tap handling even though the flow collectors below
        // keep running.
        viewModel.deviceStatusBarEvent
            .subscribeBy { event ->
                handleDeviceStatusTap(event)
            }.addTo(disposable)

        aldanexDevice.firmwareVersion.onEach {
            viewModel.firmwareVersion.onNext(it)
            // The node flag is re-read on every firmware version emission, not observed
            // separately.
            viewModel.isNode.onNext(deviceUtil.isNode())
        }.launchIn(scope)

        aldanexDevice.identifiers.onEach {
            viewModel.serial.onNext(it.serial)
            updateDeviceName(viewModel, it.imei, it.serial)
        }.launchIn(scope)

        aldanexDevice.quality.onEach {
            // Only quality is passed, so the satellite flag is taken from the current settings
            // value.
            reloadSignalQuality(viewModel, quality = it.quality)
            viewModel.quality.onNext(it.quality)
        }.launchIn(scope)

        aldanexDevice.activityState.onEach {
            updateActivityState(viewModel, it)
        }.launchIn(scope)

        aldanexDevice.battery.onEach {
            viewModel.batteryLevel.onNext(it)
        }.launchIn(scope)

        aldanexDevice.connectionState.onEach {
            viewModel.isScanning.onNext(it == DeviceConnectionState.Scanning)
            viewModel.isConnected.onNext(it == DeviceConnectionState.Connected)
            viewModel.connectionState.onNext(it)
        }.launchIn(scope)

        deviceUtil.settingsCommand.onEach {
            viewModel.connectionMode.onNext(it.connection_mode.toProto())
            // Only the satellite flag is passed, so quality falls back to the device's current
            // quality value.
            reloadSignalQuality(viewModel, isSatDisabled = it.sat_disabled.toBoolean())
            viewModel.isBackhaulEnabled.onNext(it.backhaul_enabled.toBoolean())
        }.launchIn(scope)

        aldanexDevice.firmwareUpdateProgress.onEach {
            viewModel.firmwareUpdateProgress.onNext(it)
        }.launchIn(scope)
    }

    private fun handleDeviceStatusTap(event: DeviceStatusBarViewModel.Event) {
        when (event) {
            is DeviceStatusBarViewModel.Event.DidTapDevicePill -> {
                didTapDevicePill()
                analyticsRecorder?.emitEvent(UIComponentAnalyticEvent.DevicePillTap)
            }

            is DeviceStatusBarViewModel.Event.DidTapRadioMeshPill -> {
                didTapRadioMeshPill()
                analyticsRecorder?.emitEvent(UIComponentAnalyticEvent.RadioPillTap)
            }

            is DeviceStatusBarViewModel.Event.DidStartBleSelectorFlow -> {
                didLongPressOnDevicePill()
            }
            is DeviceStatusBarViewModel.Event.DidTapDeviceBar -> {}
        }
    }

    /**
     * Defaults read current state, so each caller supplies only the input that changed. For
     * example, quality 3 with satellite enabled gives Medium, 4 gives Strong, and a disabled
     * satellite gives Disabled whatever the quality.
     */
    private fun reloadSignalQuality(
        viewModel: DeviceStatusBarViewModel,
        quality: Int = aldanexDevice.quality.value.quality,
        isSatDisabled: Boolean = deviceUtil.settings.value?.satelliteDisabled == true
    ) {
        val signalQuality = when {
            isSatDisabled -> SignalQuality.Disabled
            quality >= 4 -> SignalQuality.Strong
            quality >= 2 -> SignalQuality.Medium
            else -> SignalQuality.Weak
        }
        viewModel.signalQuality.onNext(signalQuality)
    }

    /**
     * The flow collectors started in configure are not cancelled here.
     */
    open fun reset() {
        LoggerModule.provider(DeviceStatusBarCoordinator::class.simpleName ?: "")
            .debug("reset; this=$this; presenter=$presenter")
        disposable.clear()
        sleepCountdownJob?.cancel()
        sleepCountdownJob = null
    }

    protected open fun didTapDevicePill() {
        LoggerModule.provider(DeviceStatusBarCoordinator::class.simpleName ?: "")
            .debug("didTapDevicePill: start; presenter=$presenter; statusBarDelegate=$statusBarDelegate")
        scope?.launch {
            // The presenter is attached first, when set, so the scan coordinator has it before
            // toggling the connection.
            presenter?.let { deviceScanCoordinator.attach(it) }
            deviceScanCoordinator.toggleConnect(
                device = aldanexDevice,
                delegate = statusBarDelegate
            )
        }
    }

    /**
     * Empty hook for subclasses; the tap is still recorded in analytics.
     */
    protected open fun didTapRadioMeshPill() {}

    protected open fun didLongPressOnDevicePill() {
        LoggerModule.provider(DeviceStatusBarCoordinator::class.simpleName ?: "")
            .debug("didLongPressOnDevicePill: start; presenter=$presenter; statusBarDelegate=$statusBarDelegate")
        scope?.launch {
            presenter?.let { deviceScanCoordinator.attach(it) }
        }
    }

    private fun updateActivityState(
        viewModel: DeviceStatusBarViewModel,
        activityState: DeviceActivityState
    ) {
        // Example: Sleeping with wake in 45 s is shown as Listening and cancels any countdown,
        // while Sleeping with wake in 10 minutes stays Sleeping and starts a countdown if none
        // runs.
        val isSleeping = activityState == DeviceActivityState.Sleeping
        // A device that wakes within the next minute is shown as listening
        val isWakingSoon = activityState == DeviceActivityState.Sleeping && aldanexDevice.wakeDate.secondsFromNow() < 60
        val finalActivityState = if (isWakingSoon) DeviceActivityState.Listening else activityState
        viewModel.activityState.onNext(finalActivityState)
        if (isSleeping && !isWakingSoon) {
            // A running countdown is left alone, so repeated Sleeping emissions do not restart it.
            if (sleepCountdownJob != null) return
            sleepCountdownJob?.cancel()
            // Runs on the main scope rather than the configured one, so only a non-sleeping state
            // or reset stops it.
            sleepCountdownJob = Scopes.main().launch {
                while (isActive) {
                    val wakeDateText = buildWakeDateText()
                    viewModel.wakeDateText.onNext(wakeDateText)
                    delay(60_000) // one minute
                }
            }
        } else {
            sleepCountdownJob?.cancel()
            sleepCountdownJob = null
        }
    }

    // Minutes until wake, rounded to the nearest minute and at least one
    private fun buildWakeDateText(): String {
        val seconds = aldanexDevice.wakeDate.secondsFromNow().coerceAtLeast(60)
        // Adds one when the remainder is at least 30 s: 150 s gives 2 + 1 = 3, 89 s gives 1 + 0 =
        // 1, and 20 s is first raised to 60 s, giving 1.
        val minutes: Long = (seconds / 60) + ((seconds % 60) / 30)
        return minutes.toString()
    }

    /**
     * Does nothing without a delegate. An empty serial falls back to the delegate's lookup by
     * IMEI, and if that is null too the name is Default.
     */
    fun updateDeviceName(viewModel: DeviceStatusBarViewModel, imei: String, serial: String) {
        val delegate = statusBarDelegate ?: return
        val serialName = serial.takeIf { it.length > 0 }
            ?: delegate.deviceNameForImei(imei)
        val name = serialName?.let { DeviceName.Serial(it) } ?: DeviceName.Default
        viewModel.deviceName.onNext(name)
    }

    internal companion object : Log()
}
