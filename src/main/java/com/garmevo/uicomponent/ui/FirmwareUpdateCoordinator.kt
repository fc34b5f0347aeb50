/*
 * Watches the device's firmware update status while an attached presenter is resumed, and asks the
 * user through CoreDialogs whether to update. attach registers a lifecycle listener: on resume it
 * restarts the status collection, and on destroy it cancels it and drops the presenter. Each
 * status that is not all-none is filtered (optional updates need connectivity) and passed to
 * presentUpdateDialog. That method then starts the update, disconnects, or ignores the update,
 * depending on the answer and on whether the update is required. startFirmwareUpdate either opens
 * the supplied activity or runs the update on the device, offering retries when it fails.
 */
package com.garmevo.uicomponent.ui

import android.app.Activity
import android.content.Intent
import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.api.FirmwareUpdateResult
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.extension.launchIfNotNull
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.extension.toWire
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearcore.util.flavorSwitch
import com.garmevo.somewearcore.util.isAllStatusNone
import com.garmevo.somewearcore.util.isAnyUpdateAvailable
import com.garmevo.somewearcore.util.isAnyUpdateAvailableOrRecommended
import com.garmevo.somewearcore.util.isAnyUpdateFlavorSwitch
import com.garmevo.somewearcore.util.isAnyUpdateFlavorSwitchOrRequired
import com.garmevo.somewearcore.util.isAnyUpdateRecommended
import com.garmevo.somewearcore.util.isAnyUpdateRequired
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FirmwareUpdateCoordinator(
    val device: AldanexDevice,
    private val firmwareUpdateActivity: Class<out Activity>? = null
) : HasSharedConnectivityUtil {

    companion object : Log()

    /**
     * Set by attach and cleared on destroy; later status events find it null and request no
     * dialog.
     */
    private var presenter: ViewPresenter? = null
    /**
     * Keeps dialogs from stacking: set before a dialog is awaited and cleared once it returns.
     */
    private var isDialogVisible = false
    /**
     * Held so that a repeated resume cancels the old collection instead of collecting the status
     * twice.
     */
    private var firmwareUpdateJob: Job? = null

    fun attach(updatePresenter: ViewPresenter) {
        this.presenter = updatePresenter
        updatePresenter.lifecycleObserver.subscribe {
            when (it) {
                LifecycleEvent.OnResume -> {
                    firmwareUpdateJob?.cancel()
                    firmwareUpdateJob = subscribeToFirmwareUpdates()
                }
                // Stopping the collection and dropping the presenter means a destroyed screen is
                // asked for no further dialogs.
                LifecycleEvent.OnDestroy -> {
                    firmwareUpdateJob?.cancel()
                    firmwareUpdateJob = null
                    this.presenter = null
                }
                else -> Unit
            }
        }
    }

    /**
     * Returns null and collects nothing when no presenter is attached.
     */
    private fun subscribeToFirmwareUpdates(): Job? = presenter?.let { presenter ->
        LoggerModule.provider(FirmwareUpdateCoordinator::class.simpleName ?: "")
            .debug("subscribeToFirmwareUpdates: presenter did resume; presenter=$presenter")

        device.firmwareUpdateStatus.onEach { firmwareUpdateStatus ->
            if (firmwareUpdateStatus.isAllStatusNone) return@onEach

            // Available or recommended is tested first, so a status that matches both groups is
            // still gated on connectivity.
            if (firmwareUpdateStatus.isAnyUpdateAvailableOrRecommended) {
                // Optional updates are only offered while connectivity is available.
                if (connectivityUtil.hasConnectivity.value == true) {
                    presentUpdateDialog(firmwareUpdateStatus)
                }
            } else if (firmwareUpdateStatus.isAnyUpdateFlavorSwitchOrRequired) {
                presentUpdateDialog(firmwareUpdateStatus)
            }
        }.launchIn(Scopes.payload())
    }

    /**
     * An update already running on the device, or a dialog already marked visible, suppresses a
     * new dialog.
     */
    private fun presentUpdateDialog(firmwareUpdateStatus: FirmwareDeviceUpdate) = presenter.launchIfNotNull { presenter ->
        if (device.isFirmwareUpdateInProgress || isDialogVisible) return@launchIfNotNull

        isDialogVisible = true
        LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            .debug("presentUpdateDialog: will present; status=$presenter")

        val context = presenter.context
        // Order matters: flavor switch wins over required, required over recommended, and
        // recommended over available; the dialog's answer becomes didUpdate.
        val didUpdate = when {
            firmwareUpdateStatus.isAnyUpdateFlavorSwitch -> {
                val confirm = firmwareUpdateStatus.flavorSwitch
                // Only a switch away from the base flavor gets the explicit flavor confirmation;
                // any other current flavor sees the generic recommended dialog.
                if (confirm.current == CommandPublicProto.FirmwareFlavor.FirmwareFlavorBase.toWire()) {
                    CoreDialogs.presentConfirmFirmwareFlavorSwitch(context, confirm.current.toProto(), confirm.target.toProto())
                } else {
                    CoreDialogs.presentFirmwareUpdateRecommended(context)
                }
            }
            firmwareUpdateStatus.isAnyUpdateRequired -> {
                CoreDialogs.presentFirmwareUpdateRequired(context)
            }
            firmwareUpdateStatus.isAnyUpdateRecommended -> {
                CoreDialogs.presentFirmwareUpdateRecommended(context)
            }
            firmwareUpdateStatus.isAnyUpdateAvailable -> {
                CoreDialogs.presentFirmwareUpdateAvailable(context)
            }
            else -> return@launchIfNotNull
        }

        isDialogVisible = false

        // Only an explicit true counts as consent; any other answer is handled as a decline.
        if (didUpdate == true) {
            DeviceUtil.overrideFirmwareVersion = null

            // Passing false means that cancelling a later retry leaves the device connected.
            startFirmwareUpdate(disconnectAfterCancel = false)
        } else {
            if (firmwareUpdateStatus.isAnyUpdateRequired) {
                // User declined to update a required firmware version; disconnect.
                device.disconnect()
            } else {
                // Ignore the firmware update if this is an optional update.
                device.ignoreFirmwareUpdate()
            }
        }
    }

    private suspend fun startFirmwareUpdate(disconnectAfterCancel: Boolean) {
        LoggerModule.provider(FirmwareUpdateCoordinator::class.simpleName ?: "")
            .debug("startFirmwareUpdate: will start; $presenter")

        // When an update activity is supplied, the update is handed to it and the device call is
        // skipped.
        firmwareUpdateActivity?.let {
            presenter?.context?.startActivity(Intent(presenter?.context, it))
            return
        }

        // Busy is treated like success, so only the other results prompt a retry.
        when (device.startFirmwareUpdate()) {
            FirmwareUpdateResult.Success, FirmwareUpdateResult.Busy -> Unit
            else -> presentTryAgainDialog(disconnectAfterCancel)
        }
    }

    /**
     * A retry calls startFirmwareUpdate again, so the user can keep retrying until they cancel or
     * the update starts; without a context nothing happens.
     */
    private suspend fun presentTryAgainDialog(disconnectAfterCancel: Boolean) {
        presenter?.context?.also { context ->
            if (CoreDialogs.presentTryAgain(context) == true) {
                startFirmwareUpdate(disconnectAfterCancel)
            } else if (disconnectAfterCancel) {
                device.disconnect()
            }
        }
    }
}
