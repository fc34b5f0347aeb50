/*
 * Stores each emitted contact, null included, as assignedToNode in the view model's state, then
 * signals downstream with Unit.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.sw.model.entities.Contact
import kotlinx.coroutines.flow.FlowCollector

class ActiveDeviceConfigCollector(
  private val downstream: FlowCollector<Unit>,
  private val viewModel: DeviceSetupViewModel
) : FlowCollector<Contact?> {
  override suspend fun emit(
    value: Contact?
  ) {
    viewModel.viewState.value = viewModel.viewState.value.copy(
      assignedToNode = value
    )

    // Unit goes out only after the state write, so downstream sees the new assignedToNode.
    downstream.emit(Unit)
  }
}
