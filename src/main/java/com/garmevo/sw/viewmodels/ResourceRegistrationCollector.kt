/*
 * Handles the result of creating a resource account. On success it announces the registration,
 * registers the new identity in the workspace, then signals finish. Any other result is logged and
 * reported as a setup failure. All actions go through viewModel.actions in that order.
 */
package com.garmevo.sw.viewmodels

import com.aldanex.api.v1.CreateResourceAccountResponse
import com.aldanex.wire.IdentityType
import com.garmevo.somewearshared.service.GrpcResult
import com.garmevo.sw.model.entities.Workspace
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ResourceRegistrationCollector(
  private val viewModel: DeviceSetupViewModel,
  private val resourceName: String,
  private val workspace: Workspace
) : FlowCollector<GrpcResult<CreateResourceAccountResponse>> {
  override suspend fun emit(
    value: GrpcResult<CreateResourceAccountResponse>
  ) {
    DeviceSetupViewModel.log.debug("createAndRegisterResource is: $value")

    when (value) {
      is GrpcResult.Success -> {
        // The identityId and userAccountId below are unwrapped with !!, so a null value in the
        // response throws before anything is registered.
        val identityId = value.data.user.identityId
        val userAccountId = value.data.user.id
        val localId = value.data.user.localId

        DeviceSetupViewModel.log.debug(
          "request: Success: createdResource: identityId: $identityId " + "userAccountId: $userAccountId"
        )

        // register the resource
        viewModel.actions.onNext(
          DeviceSetupAction.OnRegisterResourceStart(
            resourceName = resourceName,
            workspaceName = viewModel.getWorkspaceDisplayName(workspace),
            identityId = identityId!!
          )
        )

        // Calling collect() with no collector runs the registration flow to completion, so this
        // emit suspends until registration ends.
        viewModel.register(
          identityId.toLong(),
          userAccountId!!,
          localId,
          workspace.meshKey,
          viewModel.getWorkspaceDisplayName(workspace),
          IdentityType.Resource
        ).collect()

        // Sent only after the registration flow completes, so finish never precedes registration.
        viewModel.actions.onNext(DeviceSetupAction.OnFinish())
      }

      else -> {
        // The cast treats every result that is not a Success as an Error. Any other subtype would
        // throw ClassCastException.
        val error = value as GrpcResult.Error<CreateResourceAccountResponse>
        DeviceSetupViewModel.log.error(
          "Error creating resource ${error.status}"
        )
        // The failure action carries the same text that was logged, including the gRPC status.
        viewModel.actions.onNext(
          DeviceSetupAction.OnDeviceSetupFailure(
            "Error creating resource ${error.status}"
          )
        )
      }
    }
  }
}
