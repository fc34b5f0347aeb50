/*
 * Drives the factory reset screen: once presented, it watches both the device connection state and
 * the view model's actions, and finishes the activity on a disconnect or a cancel. Choosing reset
 * sends the firmware reset command and, only if it was sent, unregisters the device, disconnects
 * it and finishes the activity. onPresented suspends until the view model completes, then clears
 * the disposable container.
 */
package com.garmevo.sw.ui.settings

import androidx.lifecycle.viewModelScope

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.component.DefaultCoordinator

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FactoryResetSettingsCoordinator :
    DefaultCoordinator<FactoryResetSettingsActivity, FactoryResetSettingsViewModel, Unit>(
        FactoryResetSettingsActivity::class,
        FactoryResetSettingsViewModel::class,
        Unit::class
    ),
    HasDeviceUtil
    , HasUserSource
    , HasUserDeviceRegistrationUtil {
    companion object : Log()

    private val compositeDisposable = CompositeDisposable()

    override suspend fun onPresented() {
        log.debug("presenting FactoryResetSettingsCoordinator")

        // Catch unexpected disconnection
        deviceUtil.connectionState
            .onEach {
                // Any disconnect seen while this collector runs finishes the activity.
                if (it == DeviceConnectionState.Disconnected) {
                    cancel()
                }
            }
            .launchIn(requireViewModel().viewModelScope)

        /**
         * Both collectors are launched in viewModelScope, so they stop when the view model is
         * cleared rather than when onPresented returns.
         */
        requireViewModel().actions.onEach {
            when (it) {
                is FactoryResetSettingsViewModel.Action.DidSelectFactoryReset -> {
                    factoryResetHardware()
                }
                is FactoryResetSettingsViewModel.Action.DidSelectCancel -> {
                    cancel()
                }
            }
        }.launchIn(requireViewModel().viewModelScope)

        // Wait for factory reset to be complete
        requireViewModel().awaitComplete()
        compositeDisposable.clear()
    }

    private suspend fun factoryResetHardware() {
        val sent = deviceUtil.firmwareFactoryReset()
        // When the command was not sent, the screen stays open unless the device has already
        // disconnected.
        if (!sent) {
            log.debug("Factory reset error")
            // Dismiss view if the device is disconnected
            if(deviceUtil.connectionState.value == DeviceConnectionState.Disconnected) {
                log.debug("Factory reset error but disconnected. Dismissing factory reset screen")
                requireActivity().finish()
            }
            return
        }
        // Factory reset command was sent. Unregister and disconnect the device
        log.debug("Sent factory reset. Unregistering and disconnecting device...")
        // Unregistering runs before the disconnect, and the activity is finished only after both
        // calls return.
        userDeviceRegistrationUtil.unregisterDevice()
        deviceUtil.disconnect()
        requireActivity().finish()
    }

    private fun cancel() {
        // Dismiss view
        requireActivity().finish()
    }
}
