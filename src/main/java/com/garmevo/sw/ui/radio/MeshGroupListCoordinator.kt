/*
 * Wires the mesh group list screen's view model to the mesh source, the device and the device
 * settings once the screen is presented. Actions the view model emits are collected in its
 * viewModelScope: they flip the section visibility flags, open an info dialog or run the radio
 * channel picker. Mesh users, debug-tool visibility and a channel built from the device settings
 * are pushed into the view model's state flows. The activity finishes when the device reports
 * Disconnected. Rx subscriptions go into one CompositeDisposable that is cleared after the view
 * model container is destroyed, while flow collectors end with viewModelScope.
 */
package com.garmevo.sw.ui.radio

import androidx.lifecycle.viewModelScope

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toBehaviorSubject
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.uicomponent.device.RadioChannelPicker
import com.garmevo.uicomponent.util.toFullContext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeshGroupListCoordinator : DefaultCoordinator<MeshGroupListActivity, MeshGroupListViewModel, Unit>(MeshGroupListActivity::class, MeshGroupListViewModel::class, Unit::class),
    HasRealm,
    HasMeshSource,
    HasAldanexDevice,
    HasDebugUserRecords,
    HasDeviceUtil {

    companion object : Log()

    /**
     * Holds the Rx subscriptions made in onPresented, so that clearing it in afterDestroy disposes
     * them all together.
     */
    private val disposable = CompositeDisposable()

    override suspend fun onPresented() {

        log.debug("presenting MeshGroupListCoordinator")

        requireViewModel().actions.onEach {
            when (it) {
                MeshGroupListViewModel.Action.DidSelectInfo -> presentInfoDialog()
                MeshGroupListViewModel.Action.DidTapInRangeSectionHeader -> {
                    // Each tap inverts the flag, so with the initial true one tap collapses the
                    // in-range section and a second tap shows it again.
                    requireViewModel().showInRangeList.value = !requireViewModel().showInRangeList.value
                }

                MeshGroupListViewModel.Action.DidTapOutsideRangeSectionHeader -> {
                    requireViewModel().showOutsideRangeList.value = !requireViewModel().showOutsideRangeList.value
                }

                MeshGroupListViewModel.Action.DidSelectRadioChannel -> {
                    handleSelectRadioChannel()
                }

            }
        }.launchIn(requireViewModel().viewModelScope)

        meshSource.meshUsersForActiveWorkspace
            .toBehaviorSubject(requireViewModel().viewModelScope)
            .subscribe {
                requireViewModel().membersList.value = it
            }
            .addTo(disposable)

        aldanexDevice.connectionStateFlow.onEach {
            if (it == DeviceConnectionState.Disconnected) {

                // hide screen if device disconnects

                requireActivity().finish()
            }
        }.launchIn(requireViewModel().viewModelScope)


        /**
         * A channel is built only when both frequencies are set; if lowSpeedFrequencyHz is present
         * but highSpeedFrequencyHz is null, return@let yields null and the row shows no channel.
         */
        deviceUtil.settings.onEach { settings ->

            val newRadioChannel = settings.lowSpeedFrequencyHz?.let { lowHz ->

                val highHz = settings.highSpeedFrequencyHz ?: return@let null

                RadioChannel(lowHz, highHz)
            }

            requireViewModel().radioChannelRowState.value = newRadioChannel
        }.launchIn(requireViewModel().viewModelScope)

        // mesh debug values visibility

        debugUserRecords.showMeshTools.toBehaviorSubject(false).subject
            .subscribeBy {
                requireViewModel().showMeshDebugValues.value = it
            }.addTo(disposable)

        // clean up after destroy

        viewModelContainer.afterDestroy {
            disposable.clear()
        }
    }

    private suspend fun handleSelectRadioChannel() {

        // A null row state falls back to getConfig0, so the picker always opens on some channel.
        val currentValue = requireViewModel().radioChannelRowState.value ?: RadioChannel.getConfig0()

        val newValue = RadioChannelPicker.presentPicker(currentValue, requireActivity().toFullContext())

        // An unchanged pick returns early, so the mesh update data is not cleared and the settings
        // are not written again.
        if (currentValue == newValue) {
            return
        }

        // Mesh update data is cleared before the new frequencies are sent; if the picker returned
        // null, both frequencies are passed as null.
        meshSource.clearMeshUpdateData()

        deviceUtil.updateSettings(
            SharedDevice.Settings(
                lowSpeedFrequencyHz = newValue?.lowSpeedFrequencyHz,
                highSpeedFrequencyHz = newValue?.highSpeedFrequencyHz,
            )
        )
    }

    private suspend fun presentInfoDialog() {

        Dialogs.presentMeshRangeExplanation(requireActivity())
    }
}
