/*
 * Maps an optional health peripheral to a PeripheralViewModel state. An empty Optional and both
 * disconnected states all map to not found, and a connecting peripheral maps to the connecting
 * state. Only a connected peripheral carries its id and last update time.
 */
package com.garmevo.sw.utils.ble

import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearshared.core.api.HealthActivityPeripheral
import com.garmevo.somewearshared.core.api.PeripheralConnectionState
import com.garmevo.sw.ui.deviceportal.PeripheralViewModel

import java.util.Optional

fun Optional<HealthActivityPeripheral>.toPeripheralSummary(): PeripheralViewModel =
    if (this.isPresent) {
        val peripheral = this.get()
        // With no else branch, this when expression compiles only while it covers every connection
        // state, so any new state has to be mapped here.
        when (peripheral.connectionState) {
            is PeripheralConnectionState.Disconnected -> PeripheralViewModel.HealthPeripheralNotFound
            is PeripheralConnectionState.Connecting -> PeripheralViewModel.HealthPeripheralConnecting
            is PeripheralConnectionState.UnexpectedDisconnect -> PeripheralViewModel.HealthPeripheralNotFound
            is PeripheralConnectionState.Connected -> PeripheralViewModel.HealthPeripheralConnected(
                peripheral.id,
                peripheral.lastUpdatedDate.toDate(),
            )
        }
    } else {
        PeripheralViewModel.HealthPeripheralNotFound
    }
