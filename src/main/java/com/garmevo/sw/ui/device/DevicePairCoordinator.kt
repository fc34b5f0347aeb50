/*
 * Runs one device pairing attempt for a screen. configure attaches a presenter; toggleDeviceScan
 * then subscribes to the scan coordinator's events and asks it to toggle the connection. If the
 * device starts out disconnected, a 6-second timer opens BleSelectorActivity when the device is
 * still scanning and no multiple-devices event has arrived. A completed attempt that will not
 * retry clears the event subscriptions and the timer, while a retrying one is kept in
 * lastConnectAttempt. An OnDestroy lifecycle event cancels the timer and drops the presenter and
 * snackbar placement.
 */
package com.garmevo.sw.ui.device

import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.ui.ble.BleSelectorActivity
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.uicomponent.ui.device.ConnectAttemptCompletedEvent
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class DevicePairCoordinator : HasAuthUtil, HasDeviceScanCoordinator, HasAldanexDevice,
    HasDeviceUtil {

    /**
     * Set when the coordinator reports several scanned devices, so the timer does not open the
     * selector a second time; reset at every toggle.
     */
    private var multipleDevicesFoundResult: Boolean = false
    private var presenter: ViewPresenter? = null
    private var snackbarPlacement: SnackbarPlacement? = null
    /**
     * Holds the two event subscriptions of the current attempt; it is cleared rather than disposed
     * so the next toggle can reuse it.
     */
    private var connectAttemptSubscription = CompositeDisposable()

    private var lastConnectAttempt: ConnectAttemptCompletedEvent? = null
    private var pairingTutorialTimerDisposable: Disposable? = null
    private var lifecycleSubscription: Disposable? = null

    /**
     * Call before toggleDeviceScan: with a null presenter the block passed to presenter?.launch is
     * skipped, so no subscriptions are made and toggleConnect is never called.
     */
    fun configure(resultPresenter: ViewPresenter) {
        log.debug("configure: start; resultPresenter=$resultPresenter")

        this.presenter = resultPresenter
        deviceScanCoordinator.attach(resultPresenter)
    }

    fun toggleDeviceScan(
        snackbarPlacement: SnackbarPlacement?,
        allowBluetoothRetries: Boolean) {

        multipleDevicesFoundResult = false
        log.debug("toggleDeviceScan: start; connectionState=${aldanexDevice.connectionStateFlow.value}; presenter=$presenter")
        // Dispose the earlier lifecycle subscription so repeated toggles do not stack OnDestroy
        // handlers.
        lifecycleSubscription?.dispose()
        lifecycleSubscription = presenter?.lifecycleObserver?.event?.subscribeBy {
            when (it) {
                LifecycleEvent.OnDestroy -> {
                    cancelPairingTutorial()
                    this.snackbarPlacement = null
                    this.presenter = null
                }
                else -> {}
            }
        }

        this.snackbarPlacement = snackbarPlacement

        // Stop any timer left from an earlier toggle before a new one may be started.
        cancelPairingTutorial()
        if(aldanexDevice.connectionStateFlow.value == DeviceConnectionState.Disconnected) {
            // Open the device selector if the device is still scanning once the timer fires
            pairingTutorialTimerDisposable =
                Observable.interval(6000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {

                            cancelPairingTutorial()
                            val connectionState = aldanexDevice.connectionStateFlow.value
                            if(connectionState == DeviceConnectionState.Scanning
                                && !multipleDevicesFoundResult) {
                                presenter?.context?.let {
                                    it.startActivity(Intent(it, BleSelectorActivity::class.java))
                                }
                            }
                        })
        }

        presenter?.launch {
            // Clear earlier subscriptions so a repeated toggle does not handle each event twice.
            connectAttemptSubscription.clear()
            deviceScanCoordinator.onAttemptCompleted
                .subscribeBy {
                    Scopes.main().launch {
                        handleConnectAttemptCompleted(it)
                    }
                }
                .addTo(connectAttemptSubscription)

            deviceScanCoordinator.onMultipleDevicesScanned
                .distinctUntilChanged()
                .subscribeBy {
                    Scopes.main().launch {
                        multipleDevicesFoundResult = true
                        presenter?.context?.let {
                            it.startActivity(Intent(it, BleSelectorActivity::class.java))
                        }
                    }
                }
                .addTo(connectAttemptSubscription)

            // Both subscriptions are in place before the toggle, so events from this attempt have
            // listeners.
            deviceScanCoordinator.toggleConnect(aldanexDevice, allowBluetoothRetries)
        }
    }

    private fun handleConnectAttemptCompleted(event: ConnectAttemptCompletedEvent) {
        // With willRetry false the attempt is final: stop listening and cancel the pending
        // selector timer.
        if(!event.willRetry) {
            connectAttemptSubscription.clear()
            cancelPairingTutorial()
        } else {
            lastConnectAttempt = event
        }
    }

    /**
     * Nulling after dispose leaves the field set only while a timer may still fire.
     */
    private fun cancelPairingTutorial() {
        pairingTutorialTimerDisposable?.dispose()
        pairingTutorialTimerDisposable = null
    }

    companion object : Log()
}
