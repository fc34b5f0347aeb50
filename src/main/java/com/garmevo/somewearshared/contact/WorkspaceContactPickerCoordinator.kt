/*
 * Shows the workspace contact picker from a presenter and suspends until its view model completes,
 * returning that result, or null when no view model is created. Work is moved to the main
 * dispatcher, the presenter is asked to show the picker, and the coordinator then waits for the
 * container to yield the view model. A coroutine in the container's scope collects contacts from
 * the shared realm and pushes filtered, sorted items into the view model while the coordinator
 * awaits completion.
 */
package com.garmevo.somewearshared.contact

import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.database.HasSharedRealm
import com.garmevo.somewearshared.database.SharedContact
import com.garmevo.somewearshared.database.toFlow
import com.garmevo.somewearshared.util.Container
import com.garmevo.somewearshared.util.ContainerRegistry
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Presentable
import com.garmevo.somewearshared.util.Presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkspaceContactPickerCoordinator : HasSharedRealm, HasUserContextUtil {
    /**
     * The view model is prepared under its class's simple name and later obtained through
     * awaitCreate, which may yield null.
     */
    private val viewModelContainer: Container<WorkspaceContactPickerViewModel> =
        ContainerRegistry.instance.prepare(WorkspaceContactPickerViewModel::class.simpleName!!)

    suspend fun present(
        from: Presenter
    ): RealmId? = withContext(Dispatchers.Main) {
        presentInternal(from)
    }

    private suspend fun presentInternal(
        from: Presenter
    ): RealmId? {
        LoggerModule.provider(WorkspaceContactPickerCoordinator::class.simpleName ?: "").debug("present: start")
        from.present(Presentable.WorkspaceContactPicker)
        // The picker is presented before this wait; a null view model ends the call with null and
        // no database query is started.
        val viewModel = viewModelContainer.awaitCreate()
        if (viewModel == null) {
            return null
        }

        LoggerModule.provider(WorkspaceContactPickerCoordinator::class.simpleName ?: "")
            .debug("present: did get view model")
        // Collection runs in the container's scope rather than this call's, so it keeps running
        // while awaitComplete suspends; each database emission replaces the whole item list.
        viewModelContainer.scope.launch {
            LoggerModule.provider(CoroutineScope::class.simpleName ?: "").debug("present: will query database")
            try {
                sharedRealm().findContactsInActiveWorkspace()
                    .toFlow()
                    .collect { workspaceContacts ->
                        handleNewWorkspaceContacts(viewModel, workspaceContacts)
                    }
            } finally {
                // Runs on normal completion and on cancellation alike.
                LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
                    .debug("present: did complete database query")
            }
        }

        LoggerModule.provider(WorkspaceContactPickerCoordinator::class.simpleName ?: "")
            .debug("present: will await action")
        val result = viewModel.awaitComplete()
        LoggerModule.provider(WorkspaceContactPickerCoordinator::class.simpleName ?: "")
            .debug("present: complete; result=$result")
        return result
    }

    private suspend fun handleNewWorkspaceContacts(
        viewModel: WorkspaceContactPickerViewModel,
        workspaceContacts: List<SharedContact>
    ) {
        val userAccountId =
            userContextUtil.getUserContextIfSignedIn()?.userAccountId

        // Excludes the signed-in user; subtitle falls back from email to phone
        val items = workspaceContacts
            .filter { it.userAccountId != userAccountId }
            .map {
                WorkspaceContactPickerItem(
                    id = RealmId(it.id.value),
                    title = it.displayName,
                    subtitle = it.email.takeIf(String::isNotEmpty) ?: it.phone.takeIf(String::isNotEmpty)
                )
            }
            .sortedBy { it.title.lowercase() }
        viewModel.items.emit(items)
    }
}
