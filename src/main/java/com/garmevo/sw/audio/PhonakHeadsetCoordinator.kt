package com.garmevo.sw.audio

import android.content.Context
import android.content.Intent

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.bluetoothheadset.HasPhonakBluetoothPttHeadset
import com.garmevo.somewearcore.bluetoothheadset.HasPhonakBluetoothPttHeadset.Companion.phonakBluetoothPTTHeadset
import com.garmevo.somewearcore.bluetoothheadset.PhonakBluetoothPTTHeadsetImpl
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.conversation.BluetoothDeviceItem
import com.garmevo.sw.ui.conversation.BluetoothSettingsActivity
import com.garmevo.sw.ui.conversation.BluetoothSettingsActivityAction
import com.garmevo.sw.ui.conversation.BluetoothSettingsViewModel
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import com.garmevo.uicomponent.util.subscribeNext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.launch

/**
 * @brief
 *  - Facilitate Bluetooth pairing and connection via `BluetoothSettingsActivity` and
 *  `BluetoothSettingsViewModel`. The settings activity allows the end user to:
 *    - See latest paired devices.
 *    - Select a bluetooth device from the select list to attempt connection to a Phonak device.
 *  - Provide a simple interface for managing the presentation of such. In particular, this class
 *  should be used as opposed to the settings activity.
 */
class PhonakHeadsetCoordinator :
    HasPhonakBluetoothPttHeadset,
    HasLifecycleContainerRegistry {

    // Private
    private val activity: LifecycleContainer<BluetoothSettingsActivity> =
        lifecycleContainerRegistry.subscribeNext()
    private val viewModel: LifecycleContainer<BluetoothSettingsViewModel> =
        lifecycleContainerRegistry.subscribeNext()
    /**
     * Holds only the headset status subscription; activity action subscriptions are tied to the
     * disposable given for each activity value instead.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Activity actions.
        activity.subscribe { value, disposable ->
            value.actions
                .subscribe(::handleBluetoothSettingsActivityAction)
                .addTo(disposable)
        }

        // View model updates.
        viewModel.subscribe { _, _ -> updateDeviceItems() }

        // Tear down when the view model is invalidated.
        viewModel.subscribeInvalidation { onDestroy() }

        // Bluetooth status.
        phonakBluetoothPTTHeadset
            ?.status
            ?.subscribeBy(
                onNext = {
                    log.debug("new summary status: ${it.javaClass.simpleName}")
                    updateDeviceItems()
                }
            )
            ?.addTo(compositeDisposable)
    }

    /**************************************************
     * LIFECYCLE
     *************************************************/

    fun onDestroy() {
        // Runs when the view model is invalidated. After this, status changes no longer refresh
        // the list, and RxJava disposes anything added to this composite later.
        compositeDisposable.dispose()
    }

    /**************************************************
     * ACTION HANDLING
     *************************************************/

    private fun handleBluetoothSettingsActivityAction(action: BluetoothSettingsActivityAction) {
        log.debug("handleBluetoothSettingsActivityAction: start; action=${action.javaClass.simpleName}")

        when (action) {
            is BluetoothSettingsActivityAction.DidSelectBack -> activity.value?.finish()
            is BluetoothSettingsActivityAction.DidSelectScan -> updateDeviceItems()
            is BluetoothSettingsActivityAction.DidSelectDeviceItem -> didSelectDeviceItem(action.item)
        }
    }

    private fun didSelectDeviceItem(deviceItem: BluetoothDeviceItem) {
        log.debug("didSelectDeviceItem: start; deviceItem=$deviceItem")

        // Copied to a local so the null check below smart-casts it.
        val phonakHeadset = phonakBluetoothPTTHeadset

        // Only attempt a connection on an item at the moment, if this item is not
        // already connected. Otherwise, do nothing.
        if (phonakHeadset == null) {
            return
        }

        // Throws if status has no current value. Any status other than Connected counts as not
        // connected.
        val status = phonakHeadset.status.value!! as? PhonakBluetoothPTTHeadsetImpl.Status.Connected

        // Skip only when already connected to this same address; a connecting state or another
        // device starts a new connection.
        if (status != null) {
            val lastConnectionDeviceAddress = phonakHeadset.lastConnectionAttempt?.address
            if (lastConnectionDeviceAddress == deviceItem.address) {
                return
            }
        }

        // Attempt connection.
        startConnectionToDevice(deviceItem)
    }

    /**************************************************
     * STATE MANAGEMENT
     *************************************************/

    private fun startConnectionToDevice(deviceItem: BluetoothDeviceItem) {
        log.debug("startConnectionToDevice: start.")

        // Without a live activity or headset, no connection starts and the list stays unchanged.
        val activityContext = activity.value?.applicationContext ?: return
        val phonakHeadset = phonakBluetoothPTTHeadset ?: return

        // Connect.
        phonakHeadset.startConnection(deviceItem.address, activityContext)

        // Update the item state.
        val viewModel = viewModel.value ?: return
        // Marks the chosen item Connecting right away, before the headset reports it; the next
        // status emission rebuilds the whole list. Throws if no items were published yet.
        val updatedItems = viewModel.items.value!!.map {
            // Uses equals, so every item equal to the selection is updated.
            if (it == deviceItem) {
                val updatedItem = BluetoothDeviceItem(
                    title = it.title,
                    address = it.address,
                    statusBluetoothPTTImpl = PhonakBluetoothPTTHeadsetImpl.Status.Connecting(null)
                )
                updatedItem
            } else {
                it
            }
        }

        viewModel.items.onNext(updatedItems)
    }

    private fun updateDeviceItems() {
        log.debug("updateLatestPairedDevices: start.")

        // Get paired devices from Android API.
        val viewModel = viewModel.value ?: return
        val phonakHeadset = phonakBluetoothPTTHeadset ?: return

        // The dialog is only shown; the list is still rebuilt below from the paired devices.
        if (!phonakHeadset.isBluetoothEnabled) {
            log.debug("updateLatestPairedDevices: skip - bluetooth not enabled.")

            // Launched in the activity scope, so the dialog is skipped if the activity is gone.
            activity.scope.launch {
                val activity = activity.value ?: return@launch

                Dialogs
                    .bluetoothNotEnabledDialog(activity)
                    .show()
            }
        }

        val pairedDevices = phonakHeadset.pairedDevices.orEmpty()
        // Throws if the headset has not emitted a status yet.
        val currentStatus = phonakHeadset.status.value!!

        // Convert paired device to a list of BluetoothDeviceItem.
        val updatedItems = pairedDevices.map {
            // Status is either disconnected, or: connecting, connected.
            val latestPairedDeviceAddress = it.address

            // Setup the current status.
            val status: PhonakBluetoothPTTHeadsetImpl.Status =
                if (latestPairedDeviceAddress == phonakHeadset.lastConnectionAttempt?.address ?: false) {
                    // Only the device of the last connection attempt shows the live status. With
                    // no attempt, the address is compared with false, which never matches, so
                    // every device shows Disconnected.
                    currentStatus
                } else {
                    PhonakBluetoothPTTHeadsetImpl.Status.Disconnected(null)
                }

            // Map this information to a recyclerview item.
            BluetoothDeviceItem(title = it.name, address = it.address, statusBluetoothPTTImpl = status)
        }

        // Push new list of latest paired devices.
        viewModel.items.onNext(updatedItems)
    }

    fun dismiss() {}

    fun present(fromContext: Context) {
        // Present on from the activity `fromContext`.
        val intent = Intent(fromContext, BluetoothSettingsActivity::class.java)
        fromContext.startActivity(intent)
    }

    companion object : Log()
}
