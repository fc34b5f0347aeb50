/*
 * Presents the account settings screen and handles its one action, unregistering the device. After
 * presentation it collects the view model's action flow in the view model scope. On
 * DidSelectUnregisterDevice it reads the current registration serial and asks the user to confirm.
 * It then calls the registration util, toggling the view model's in-progress flag around the call,
 * and shows an error dialog when the call yields null.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.sw.utils.HasUserRecords
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AccountSettingsCoordinator : DefaultCoordinator<AccountSettingsActivity, AccountSettingsViewModel, Unit>(
    activityClass = AccountSettingsActivity::class,
    viewModelClass = AccountSettingsViewModel::class,
    presentationResultClass = Unit::class
),
    HasDeviceSource,
    HasUserDeviceRegistrationUtil,
    HasUserRecords {
    private val disposable = CompositeDisposable()

    override suspend fun onPresented() {
        log.debug("presenting AccountSettingsCoordinator")
        // Collection lasts as long as viewModelScope, so it stops when the view model is cleared;
        // actions emitted before this subscription starts are not replayed.
        requireViewModel().actions.onEach {
            if (it is AccountSettingsViewModel.Action.DidSelectUnregisterDevice) {
                unregisterDevice()
            }
        }.launchIn(requireViewModel().viewModelScope)
        disposable.clear()
    }

    private fun unregisterDevice() {
        val viewModel = requireViewModel()
        viewModel.viewModelScope.launch {
            val currentInfo = userDeviceRegistrationUtil.registrationInfo.value
            val deviceSerial = currentInfo.serial
            // Without a serial there is nothing to show in the confirmation dialog or to
            // unregister, so the flow stops quietly.
            if (deviceSerial == null) {
                log.debug("unregisterDevice: no serial found")
                return@launch
            }
            val unregisterTapped = Dialogs.presentUnregisterFromHotspot(requireActivity(), deviceSerial)
            if (!unregisterTapped) {
                log.debug("unregisterDevice: user did cancel")
                return@launch
            }
            // The flag brackets the suspending unregister call so the screen can show progress
            // while it runs.
            viewModel.unregisterDeviceInProgress.value = true
            val unregisterResult = userDeviceRegistrationUtil.unregisterDevice()
            viewModel.unregisterDeviceInProgress.value = false
            // A null result is treated as failure.
            if (unregisterResult == null) {
                log.debug("unregisterDevice: will present unregister error dialog")
                Dialogs.presentErrorOccurred(requireActivity())
            } else {
                log.debug("unregisterDevice: success")
            }
        }
    }

    companion object: Log()
}
