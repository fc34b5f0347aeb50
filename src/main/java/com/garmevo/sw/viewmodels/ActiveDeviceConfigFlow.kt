/*
 * Wraps a contact flow so that each collection sends contacts through ActiveDeviceConfigCollector,
 * which turns them into view-state updates and Unit signals.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.sw.model.entities.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveDeviceConfigFlow(private val source: Flow<Contact?>, private val viewModel : DeviceSetupViewModel) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    source.collect(ActiveDeviceConfigCollector(collector, viewModel))
  }
}
