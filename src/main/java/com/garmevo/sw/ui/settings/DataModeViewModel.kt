/*
 * Drives the data mode screen. It merges connection state, device info, settings, firmware version
 * and a local failure message into one DataUiState. It also turns the toggle action into a
 * settings write. Turning low data mode on while backhaul is on first raises a prompt. The view
 * then calls updateLowDataMode to confirm or resetBackhaulPrompt to dismiss. A failed write sets a
 * message that the view clears through failedUpdateMessageShown.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.isRadioCapable
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.metrics.AppAnalyticEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DataModeViewModel(
    private val deviceUtil: DeviceUtil = DeviceUtil.instance,
    private val analyticsRecorder: AnalyticsRecorder? = AnalyticsRecorder.instance
) : LifecycleViewModel() {

    /**
     * Null means no error. A non-null string flows into DataUiState until failedUpdateMessageShown
     * resets it.
     */
    private val updateSettingsFailedFlow = MutableStateFlow<String?>(null)
    /**
     * True while the view must ask whether to turn backhaul off before low data mode is enabled.
     */
    val showTurnOffBackhaulPrompt = mutableStateOf(false)
    
    private val log = LogModule.logger("DataModeViewModel")

    init {
        onCreate()
    }

    /**
     * combine emits only after all five sources have emitted once. SharingStarted.Lazily starts
     * collection at the first subscriber, and DataUiState() defaults are held until then.
     */
    val dataUiState =
        combine(
            deviceUtil.connectionState,
            deviceUtil.infoCommand,
            deviceUtil.settings,
            deviceUtil.firmwareVersion,
            updateSettingsFailedFlow
        ) { connectionState, infoCommand, settings, firmwareVersion, updateSettingFailedMessage ->
            val isDisconnected = connectionState != DeviceConnectionState.Connected
            val unknownFlavorOfAldaNex = !infoCommand.hardware_flavor.isRadioCapable()
            // Compares only numericPart. For example, a device at numeric part 3 against a
            // threshold of 4 counts as unavailable.
            val lowDataModeFirmwareUnavailable =
                firmwareVersion.numericPart < SupportedFirmwareVersions.firstVersionSupportingLowDataMode.numericPart
            // Any one condition is enough, so a disconnected device reports an update as needed
            // even with recent firmware.
            val lowDataModeFirmwareUpdateNeeded =
                isDisconnected || unknownFlavorOfAldaNex || lowDataModeFirmwareUnavailable
            // A null setting is treated as off.
            val isLowDataModeEnabled = settings.lowDataModeEnabled ?: false
            val isBackHaulEnabled = settings.backhaulEnabled ?: false
            // Needs both a node device and old firmware. A disconnected node on recent firmware
            // gives false here while the update-needed flag above is true.
            val canUpdate = deviceUtil.isNode() && lowDataModeFirmwareUnavailable
            log.debug("DataModeViewModel: isLowDataModeEnable13241243d: $isLowDataModeEnabled")
            DataUiState(
                isLowDataModeEnabled,
                lowDataModeFirmwareUpdateNeeded,
                canUpdate,
                updateSettingFailedMessage,
                isBackHaulEnabled
            )
        }
            .stateIn(viewModelScope, SharingStarted.Lazily, DataUiState())

    fun handleAction(action: DataModeActivity.Action) {
        when (action) {
            DataModeActivity.Action.ToggleLowDataMode -> {
                // The target is the inverse of the currently published value, which is the default
                // DataUiState before the first emission.
                val isLowDataModeEnabled = !dataUiState.value.isLowDataModeEnabled
                val isBackHaulEnabled = dataUiState.value.isBackHaulEnabled
                log.debug("handleAction: switching low data mode to $isLowDataModeEnabled")
                analyticsRecorder?.emitEvent(AppAnalyticEvent.ToggleLowDataMode)
                // Only enabling with backhaul on waits for the prompt. Disabling, or enabling with
                // backhaul off, writes at once.
                if (isLowDataModeEnabled && isBackHaulEnabled) {
                    showTurnOffBackhaulPrompt.value = true
                } else {
                    updateLowDataMode(isLowDataModeEnabled)
                }
            }
        }
    }

    fun updateLowDataMode(isLowDataModeEnabled: Boolean) {
        // Cleared first, so confirming the prompt and a direct call both leave it hidden.
        showTurnOffBackhaulPrompt.value = false
        viewModelScope.launch {
            // Disabling sets only lowDataModeEnabled. Enabling also sends backhaulEnabled = false,
            // which is how confirming the prompt turns backhaul off.
            val result = if(!isLowDataModeEnabled){
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        lowDataModeEnabled = isLowDataModeEnabled
                    )
                )
            } else {
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        backhaulEnabled = false,
                        lowDataModeEnabled = isLowDataModeEnabled
                    )
                )
            }
            // A null result counts as failure. Setting the message re-runs combine, so it reaches
            // dataUiState.
            if (result == null) {
                updateSettingsFailedFlow.update {
                    "Failed to update low data mode. Please try again"
                }
            }
        }
    }

    fun resetBackhaulPrompt(){
        showTurnOffBackhaulPrompt.value = false
    }

    /**
     * Resetting to null stops the same message from being shown again.
     */
    fun failedUpdateMessageShown() {
        updateSettingsFailedFlow.update { null }
    }

}
