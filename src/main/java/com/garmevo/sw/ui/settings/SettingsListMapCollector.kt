/*
 * Turns each emitted settings value into its satellite-disabled flag for a downstream Boolean
 * collector.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.device.SharedDevice

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsListMapCollector<T>(private val collector: FlowCollector<Boolean>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not SharedDevice.Settings throws ClassCastException, and a null flag
        // becomes false.
        collector.emit((value as SharedDevice.Settings).satelliteDisabled ?: false)
    }
}
