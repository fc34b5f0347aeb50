/*
 * Starts a contact's registration in a workspace by sending a start action with the contact name,
 * workspace display name and identity id, then returning the view model's register flow. A finish
 * action is sent as each result passes through that flow, so finishing happens only while the
 * caller collects it.
 */
package com.garmevo.sw.viewmodels

import com.aldanex.gen.UserProto
import com.aldanex.wire.IdentityType
import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Workspace

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Registers the contact into the given workspace.
 *
 * Announces the start of the registration, then returns the registration flow,
 * which finishes the setup on each successful result.
 */
internal class RegisterContactLambda(
    private val viewModel: DeviceSetupViewModel,
    private val contact: Contact,
) {
    suspend operator fun invoke(workspace: com.garmevo.sw.model.entities.Workspace): Flow<DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>> {
        viewModel.actions.onNext(
            DeviceSetupAction.OnRegisterResourceStart(
                resourceName = contact.name,
                workspaceName = viewModel.getWorkspaceDisplayName(workspace),
                identityId = contact.identityId!!,
            )
        )
        // A Resource identity registers with the wire Resource type, and every other identity type
        // registers as User.
        val registerType = if (contact.identityType == UserProto.IdentityType.Resource)
            IdentityType.Resource else IdentityType.User
        // The identity id, user account id and workspace mesh key must all be non-null here, or
        // `!!` throws before any flow is returned.
        return viewModel.register(
            contact.identityId!!.toLong(),
            contact.userAccountId!!,
            contact.localId,
            contact.workspace?.meshKey!!,
            viewModel.getWorkspaceDisplayName(workspace),
            registerType,
        ).onEach {
            viewModel.actions.onNext(DeviceSetupAction.OnFinish())
        }
    }
}
