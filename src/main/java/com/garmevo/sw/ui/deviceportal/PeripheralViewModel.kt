/*
 * Describes the connection state of a hotspot or health peripheral. isTerminalState returns true
 * for HealthPeripheralConnected, both not-found states and UnexpectedState, and false for the two
 * connecting states and None.
 */
package com.garmevo.sw.ui.deviceportal

import java.util.Date

sealed class PeripheralViewModel {

    /**
     * The when has no else branch, so any new subclass must be given a case here before this
     * compiles.
     */
    val isTerminalState: Boolean
        get() =
            when (this) {
                is HealthPeripheralConnected -> true
                HotspotNotFound -> true
                HealthPeripheralNotFound -> true
                UnexpectedState -> true
                HotspotConnecting -> false
                HealthPeripheralConnecting -> false
                None -> false
            }

    object HotspotConnecting : PeripheralViewModel()

    object HotspotNotFound : PeripheralViewModel()

    object HealthPeripheralConnecting : PeripheralViewModel()

    object HealthPeripheralNotFound : PeripheralViewModel()

    data class HealthPeripheralConnected(val peripheralId: String, val timestamp: Date) : PeripheralViewModel()

    object None : PeripheralViewModel()

    object UnexpectedState : PeripheralViewModel()
}
