/*
 * Runs the map filters screen as one suspending call that returns how the user left it. present()
 * parks the caller in a cancellable continuation, binds the next FiltersViewModel and starts
 * FiltersActivity. Each view model action goes to handleAction. Apply and jump paths check the
 * recency selection against tracking state and may show dialogs that keep the screen open.
 * Accepted filters are saved to storedFilters and passed to finish, which resumes the caller and
 * closes the activity. The continuation is the shared state: present sets it, and both finish and
 * the invalidation callback resume it.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewModelScope

import com.aldanex.gen.AppOnlyProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.UserAccountPreference
import com.garmevo.somewearcore.util.withProto
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.findActiveWorkspace
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The four constructor functions are called while an action is being handled, not at construction,
 * so each check reads the state current at that moment.
 */
class FiltersCoordinator(
    private val initialFilters: MapFilters,
    private val isInactiveFilterUnsupported: () -> Boolean,
    private val userRouteRecency: (ContactId) -> RouteRecency?,
    private val canJumpToUser: (ContactId) -> Boolean
) : HasAnalyticsRecorder,
    HasLifecycleContainerRegistry,
    HasTrackingSource,
    HasRealm
{
    companion object : Log() {
        /**
         * Account preference stored under the key "MapFilters" and parsed back with parseFrom;
         * every accepted apply or jump writes it just before finishing.
         */
        val storedFilters =
            UserAccountPreference.withProto<AppOnlyProto.MapFilters>("MapFilters") {
                AppOnlyProto.MapFilters.parseFrom(it)
            }
    }

    // None is what the invalidation callback sends, so leaving by back or by destroying the screen
    // yields None rather than a filter result.
    sealed class ResultOnFinish {
        data class DidCompleteFilter(val filters: MapFilters) : ResultOnFinish()
        data class DidSelectJumpToUser(val contactId: ContactId, val filters: MapFilters) : ResultOnFinish()
        object None : ResultOnFinish()
    }

    // Set on each present call before anything can resume it; an action or invalidation reaching
    // this coordinator before present would hit an uninitialized lateinit.
    private lateinit var continuation: CancellableContinuation<in ResultOnFinish>

    // Hold the next FiltersActivity and FiltersViewModel registered; value is null when none is
    // live, which is why every handler returns early on null.
    private val activity: LifecycleContainer<FiltersActivity> =
        lifecycleContainerRegistry.subscribeNext(FiltersActivity::class)
    private val viewModel: LifecycleContainer<FiltersViewModel> =
        lifecycleContainerRegistry.subscribeNext(FiltersViewModel::class)

    suspend fun present(context: Context): ResultOnFinish {
        log.debug("present: start")
        return suspendCancellableCoroutine {
            continuation = it

            // Binding comes before startActivity so the subscriptions exist before the activity
            // and its view model are created.
            bindViewModel()

            context.startActivity(Intent(context, FiltersActivity::class.java))

            analyticsRecorder?.emitEvent(AppAnalyticEvent.Filters)
        }
    }

    private fun bindViewModel() {
        viewModel.subscribe { viewModel, disposable ->
            val trackingSummary = trackingSource.trackingState.value!!
            val workspaceName = useRealm { it.findActiveWorkspace()?.userAccountName }
            viewModel.setup(
                initialFilters,
                trackingSummary.summaryTrackingEnabled,
                workspaceName
            )

            viewModel.viewModelActions.onEach {
                // Each action gets its own coroutine, so a handler suspended on a dialog does not
                // stop later actions from being collected.
                viewModel.viewModelScope.launch {
                    handleAction(it)
                }
            }.launchIn(viewModel.viewModelScope)

            // Keeps the self item selected while tracking is on; the subscription is added to the
            // subscribe disposable so it ends with that view model.
            trackingSource.trackingState
                .subscribeBy(
                    onNext = { summary ->
                        viewModel.keepSelfItemSelected.onNext(summary.summaryTrackingEnabled)
                    }
                )?.addTo(disposable)

            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleList)
        }
        // Back and destroy paths never call finish, so this is how the caller resumes in those
        // cases.
        viewModel.subscribeInvalidation {
            log.debug("activity destroyed")
            continuation.resumeIfActive(ResultOnFinish.None)
        }
    }

    internal suspend fun handleAction(action: FiltersViewModel.Action) {
        log.debug("handleAction: ${action::class.simpleName}")
        when (action) {
            is FiltersViewModel.Action.DidRequestApplyFilters -> {
                val activity = activity.value ?: return
                if (action.areUsersFiltered) {
                    analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilteredSubset)
                }

                val filterRequest = action.filterRequest
                val isInactiveFilterUnsupported = isInactiveFilterUnsupported()

                // Selecting Old while inactive filters are unsupported deselects that filter,
                // shows a dialog and returns without a result, leaving the screen open.
                if (isInactiveFilterUnsupported &&
                    filterRequest.recencyFilter.contains(RouteRecency.Old)) {
                    viewModel.value?.unselectNotActiveFilter()
                    Dialogs.presentCannotApplyFilters(activity)
                    return
                }

                if (hasRecencyFilterError(filterRequest)) return

                // Counts one for the user filter and one for a partial recency set. Example: users
                // filtered and one recency value left out gives 2; no user filter and every
                // RouteRecency value selected gives 0.
                val filtersInfo = filterRequest.copy(
                    numActiveFilters =
                        (if (action.areUsersFiltered) 1 else 0) +
                            (if (filterRequest.recencyFilter.size < RouteRecency.values().size) { 1 } else { 0 })
                )
                storedFilters.value = filtersInfo.toProto()

                finish(ResultOnFinish.DidCompleteFilter(filtersInfo ))
            }
            is FiltersViewModel.Action.JumpToLocationAndApplyFilters ->
                jumpToContactAndApplyFilter(
                    action.targetContactId,
                    action.selectedFilters,
                    action.initialFilters,
                    action.areUsersFiltered
                )
            is FiltersViewModel.Action.DidSelectBack -> {
                val activity = activity.value ?: return
                val selectedFilters = action.selectedFilters
                // Unchanged filters close at once; changed filters close only after the confirm
                // dialog returns true. Neither path produces a result here.
                val filtersHaveChanges = action.initialFilters != selectedFilters
                if (!filtersHaveChanges) {
                    this.activity.value?.finish()
                    return
                }
                if (Dialogs.presentConfirmExitWithUnsavedFilterChanges(activity) == true) {
                    this.activity.value?.finish()
                }
            }
        }
    }

    // Jumps to a contact, possibly after applying unsaved filters. The checks run in this order:
    // can the contact be located, the recency check, the unsupported-inactive override, and the
    // user-outside-filter check.
    private suspend fun jumpToContactAndApplyFilter(
        targetContactId: ContactId,
        userSelectedFilters: MapFilters,
        initialFilters: MapFilters,
        areUsersFiltered: Boolean
    ) {
        val activity = activity.value ?: return
        analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListJump)

        val filtersHaveChanges = initialFilters != userSelectedFilters

        if (filtersHaveChanges && areUsersFiltered) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilteredSubset)
        }

        if (!canJumpToUser(targetContactId)) {
            Dialogs.presentNoTrackingLocations(activity)
            return
        }

        // With no changes no dialog is shown; if the dialog is declined, the jump keeps the
        // initial filters.
        val applyFilterBeforeMoveUserCamera = filtersHaveChanges &&
            Dialogs.presentApplyUnsavedChangesBeforeExit(activity) == true
        var appliedFilter =
            if (applyFilterBeforeMoveUserCamera) userSelectedFilters else initialFilters

        if (hasRecencyFilterError(appliedFilter)) return

        // if the inactive filter is unsupported, drop inactive routes and always show the target user
        if (isInactiveFilterUnsupported()) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListJumpInactiveFilterUnsupported)
            appliedFilter =
                appliedFilter.excludeInactiveRoutes()
                    .addUserToAlwaysShowFilter(targetContactId)
            // Counts the user filter plus one for the recency restriction just forced on. Example:
            // areUsersFiltered false gives 1.
            val filtersInfo = appliedFilter.copy(
                numActiveFilters =
                (if (areUsersFiltered) 1 else 0) + 1
            )
            storedFilters.value = filtersInfo.toProto()

            finish(ResultOnFinish.DidSelectJumpToUser(targetContactId, filtersInfo))
            return
        }

        // This check only runs when inactive filters are supported, because the override above
        // always shows the target.
        if (hasUserOutsideFilterError(targetContactId, appliedFilter)) return

        storedFilters.value = appliedFilter.toProto()

        finish(ResultOnFinish.DidSelectJumpToUser(targetContactId, appliedFilter))
    }

    /**
     * Returns true if warning was displayed
     */
    private suspend fun hasRecencyFilterError(filtersToResize: MapFilters): Boolean {
        // Example: tracking is on and the filter holds only Old or nothing. The view model
        // reselects Active, a dialog appears, and true tells the caller to stop and stay on
        // screen.
        val activity = activity.value ?: return false
        val hasRecencyCategoryNotSelected =
            !filtersToResize.recencyFilter.contains(RouteRecency.Active) &&
                !filtersToResize.recencyFilter.contains(RouteRecency.Stale)

        val tracking = trackingSource.trackingState.value!!.summaryTrackingEnabled

        if (tracking && hasRecencyCategoryNotSelected) {
            viewModel.value?.selectActiveFilter()
            Dialogs.presentErrorTrackingOutsideFilter(activity)

            return true
        }

        return false
    }

    private fun finish(resultOnFinish: ResultOnFinish) {
        // Resuming before closing makes this result the one the caller gets, ahead of the None the
        // invalidation callback sends when the activity goes away.
        continuation.resumeIfActive(resultOnFinish)
        activity.value?.finish()
    }


    /**
     * Returns true if dialog was displayed and the error was handled
     */
    private suspend fun hasUserOutsideFilterError(
        targetUser: ContactId,
        originalFilters: MapFilters
    ): Boolean {
        val activity = activity.value ?: return false
        val viewModel = viewModel.value ?: return false

        // A null recency is never contained in the filter, so the contact counts as outside it and
        // later falls to the inactive branch.
        val recency = userRouteRecency(targetUser)
        val userIsNotInFilterRecencySelection =
            !originalFilters.recencyFilter.contains(recency)

        return if (userIsNotInFilterRecencySelection) {
            analyticsRecorder?.emitEvent(
                AppAnalyticEvent.WorkspacePeopleListJumpUserOutsideFilterDialog
            )

            val fixedFilter = Dialogs.presentErrorUserOutsideFilter(activity)
            if (fixedFilter == true) {
                // Active or Stale contacts re-enable the active filter; Old or null contacts
                // re-enable the inactive one.
                when (recency) {
                    RouteRecency.Active, RouteRecency.Stale -> {
                        viewModel.selectActiveFilter()
                        analyticsRecorder?.emitEvent(
                            AppAnalyticEvent.WorkspacePeopleListJumpActiveUserOutsideFilter
                        )
                    }
                    else -> {
                        viewModel.selectInactiveFilter()
                        analyticsRecorder?.emitEvent(
                            AppAnalyticEvent.WorkspacePeopleListJumpInactiveUserOutsideFilter
                        )
                    }
                }
            }
            // Returns true whether the dialog was accepted or not, so the jump is abandoned and
            // the user stays on the filters screen.
            true
        } else false
    }

}
