/*
 * Opens the group members screen and suspends the caller until that screen's view model is
 * invalidated, then returns Finished. Once present has stored its continuation, setupSubscriptions
 * wires three things through the lifecycle registry. The activity's back events finish the
 * activity, and the view model's items are fed from a live Realm query of active-workspace
 * contacts. Invalidation of the view model resumes the suspended call.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.formattedDisplayName
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.kotlin.toChangesetFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale

class GroupMembersCoordinator : HasContactSource, HasLifecycleContainerRegistry, HasRealm {

    companion object : Log()

    enum class Result {
        Finished
    }

    private var continuation: CancellableContinuation<in Result>? = null

    private val activity = lifecycleContainerRegistry.subscribeNext(GroupMembersActivity::class)

    private val viewModel = lifecycleContainerRegistry.subscribeNext(GroupMembersViewModel::class)

    suspend fun present(fromContext: Context): Result {
        log.debug("present: start")

        fromContext.startActivity(Intent(fromContext, GroupMembersActivity::class.java))

        // The continuation is stored before subscribing so the invalidation callback has it to
        // resume.
        return suspendCancellableCoroutine { continuation ->
            this.continuation = continuation
            setupSubscriptions()
        }
    }

    // Internal

    private fun setupSubscriptions() {
        activity.subscribe { activity, disposable ->
            activity.actions.subscribeBy(
                onNext = { action ->
                    log.debug("activity action=$action")

                    when (action) {
                        // Back from either the toolbar or the system lands here; the coordinator,
                        // not the activity, closes the screen.
                        GroupMembersActivity.Action.DidSelectBack -> activity.finish()
                    }
                }
            ).addTo(disposable)
        }

        viewModel.subscribe { viewModel, disposable ->

            useRealm { realm ->
                realm.findContactsInActiveWorkspace(true)
                    .toChangesetFlow()
                    .onEach {
                        handleNewGroupMembers(it.collection, viewModel)
                    }
                    .launchIn(viewModel.viewModelScope)
            }

        }

        viewModel.subscribeInvalidation {
            continuation?.resumeIfActive(Result.Finished)
        }
    }

    private fun handleNewGroupMembers(
        groupMembers: List<Contact>,
        viewModel: GroupMembersViewModel
    ) {
        // Display names are sorted case-insensitively in the default locale, e.g. Carol, alice,
        // Bob becomes alice, Bob, Carol.
        val items = groupMembers.map { GroupMemberItem(title = it.formattedDisplayName()) }.sortedBy { it.title.lowercase(Locale.getDefault()) }
        viewModel.items.onNext(items)
    }
}
