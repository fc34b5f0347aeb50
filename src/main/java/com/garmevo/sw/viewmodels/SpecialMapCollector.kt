/*
 * Turns each emitted contact list into a view state holding that list sorted by sortedAlphanumeric
 * and passes the state downstream, so incoming values must be contact lists.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.sortedAlphanumeric

import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector<T>(
    private val collector: FlowCollector<DeviceSetupViewModel.DeviceSetupViewState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.collector.emit(DeviceSetupViewModel.DeviceSetupViewState(contacts = (value as List<Contact>).sortedAlphanumeric()))
    }
}
