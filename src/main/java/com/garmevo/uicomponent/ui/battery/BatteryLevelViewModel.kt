/*
 * Keeps the device's latest battery level in a state flow for the UI to observe.
 */
package com.garmevo.uicomponent.ui.battery

import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.Scopes

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BatteryLevelViewModel(
    val scopeProvider: ScopeProvider = Scopes,
    val aldanexDevice: AldanexDevice = AldanexDevice.instance
) {

    data class BatteryViewState(
        val batteryLevel: Int? = null
    )

    val batteryLevelViewState = CommonStateFlow(BatteryViewState())

    /**
     * The device's battery flow is collected on the network scope from construction onward, so
     * batteryLevel stays null until the first reading arrives.
     */
    init {
        aldanexDevice.battery.onEach {
            updateBatteryLevel(it)
        }.launchIn(scopeProvider.network())
    }

    private fun updateBatteryLevel(batteryLevel: Int) {
        // Copying the current state keeps any other fields unchanged and replaces only the level.
        batteryLevelViewState.value = batteryLevelViewState.value.copy(
            batteryLevel = batteryLevel
        )
    }
}
