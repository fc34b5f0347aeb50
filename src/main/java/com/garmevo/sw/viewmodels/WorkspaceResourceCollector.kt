/*
 * For each non-null workspace, announces resource creation, waits one second, creates the
 * resource, and hands the result stream to ResourceRegistrationCollector. A null workspace only
 * logs a warning.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.sw.model.entities.Workspace
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class WorkspaceResourceCollector(
  private val viewModel: DeviceSetupViewModel,
  private val resourceName: String
) : FlowCollector<Workspace?> {
  override suspend fun emit(value: Workspace?) {
    if (value != null) {
      // create the resource
      viewModel.actions.onNext(
        DeviceSetupAction.OnResourceCreateStart(
          resourceName = resourceName,
          workspaceName = viewModel.getWorkspaceDisplayName(value)
        )
      )

      // pause briefly
      delay(1000L)

      val userAccountId = viewModel.createResource(resourceName)
      // Collection suspends here until the creation flow ends, so a later workspace waits for it.
      userAccountId.collect(ResourceRegistrationCollector(viewModel, resourceName, value))
    } else {
      DeviceSetupViewModel.log.warn("No active workspace found")
    }
  }
}
