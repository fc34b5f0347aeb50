/*
 * Runs the viewer picker flow: presentUntilFinished starts ViewerPickerActivity and suspends the
 * caller until a Result arrives. Activity actions go to handlers that rebuild the view model's
 * sectionMap. That map is the one shared state: each handler reads it, copies it into a new map
 * and writes it back. Contacts from Realm feed didUpdateContacts on the first load and on each
 * changeset, and earlier selections are merged in. Back resumes the caller with DidSelectBack and
 * the current WaypointInfo, sending the route dismisses the screen, and invalidation of the view
 * model runs onDestroy, which resumes a still-pending caller with DidSelectViewers.
 */
package com.garmevo.sw.ui.viewerpicker

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearshared.core.api.DeviceActivityState
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.model.findNonGeosContactsInActiveWorkspace
import com.garmevo.sw.model.sources.HasContactSource
import com.garmevo.sw.model.sources.HasRouteSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.contact.ContactPickerCoordinator
import com.garmevo.sw.ui.contact.ContactPickerCoordinator.ContactPickerResult
import com.garmevo.sw.ui.waypoints.WaypointInfo
import com.garmevo.sw.utils.extensions.queryRealm
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.formattedDisplayName
import com.garmevo.sw.utils.realm.HasRealm
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.realm.kotlin.toChangesetFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coordinator for the viewer picker activity.
 * The viewer picker activity lets users pick which viewers should view a given route, and name the
 * route.
 *
 * @param resources for text localization.
 * @param initialWaypointInfo information about the intended route.
 */
class ViewerPickerCoordinator(
    resources: Resources,
    private val initialWaypointInfo: WaypointInfo
) : HasLifecycleContainerRegistry,
    HasUserSource,
    HasRouteSource,
    HasRealm,
    HasSharedConnectivityUtil,
    HasAldanexDevice,
    HasContactSource {

    /**
     * Holds the suspended caller of presentUntilFinished. It is resumed with DidSelectBack on
     * back, or with DidSelectViewers from onDestroy, which then sets it to null.
     */
    var continuation: CancellableContinuation<Result>? = null

    /**
     * Outcome handed back to the caller of presentUntilFinished.
     */
    sealed class Result {
        /** The user pressed back; carries the waypoint info built from the current selection. */
        data class DidSelectBack(val waypointInfo: WaypointInfo) : Result()
        /**
         * Resumed only from onDestroy, and carries no waypoint info.
         */
        object DidSelectViewers : Result()
    }

    /**
     * Keys of the view model's sectionMap. TrackingViewers is rebuilt on every contact update,
     * Workspace only outside the personal workspace, and DefaultViewers only inside it.
     */
    enum class SectionType {
        RouteName, SelfViewer, Workspace, TrackingViewers, DefaultViewers
    }

    /**
     * Handle for the activity instance. Handlers read its value and return early when it is null.
     */
    private val activity = lifecycleContainerRegistry.subscribeNext(ViewerPickerActivity::class)
    /**
     * Handle for the view model that owns sectionMap. Every section handler returns early when its
     * value is null.
     */
    private val viewModel = lifecycleContainerRegistry.subscribeNext(ViewerPickerViewModel::class)
    private val disposable = CompositeDisposable()
    /**
     * Id of a contact just saved from the system picker. While it is set, the next rebuild selects
     * that contact and drops the self and workspace selections. makeViewerSection clears it once
     * the contact is matched.
     */
    private var recentlyImportedContactId: String? = null

    private val selfViewerTitle = resources.getString(R.string.self_viewer_title)
    private val selfViewerSubtitle = resources.getString(R.string.self_viewer_subtitle)
    private val addContactTitle = resources.getString(R.string.add_contact_title)
    /**
     * Ids preselected only on the initial load. Any non-empty set also starts both self and
     * workspace unselected.
     */
    private val initialViewerIds = initialWaypointInfo.viewerIds.toSet()

    /**
     * Fallback that createWaypointInfo uses when the typed route name is empty. The !! needs
     * isWorkspaceUser to hold a value when the coordinator is built.
     */
    private val defaultRouteName = initialWaypointInfo.defaultNameFromTimestamp(
        resources,
        userSource.isWorkspaceUser.value!!
    )

    /**
     * Built once and reused as the first row of DefaultViewers on every rebuild.
     */
    private val addContactItem = createAddContactItem()

    private val initialSelfViewer: ViewerPickerItem
    private val initialWorkspaceItem: ViewerPickerItem
    private val maxAllowedNumViewers: Int

    /**
     * Picks the starting state of the two mutually exclusive items. Explicit viewer ids win, then
     * workspace sharing, and otherwise the route is shared with self. For example, viewerIds = [a]
     * with isSharedWithWorkspace = true leaves both self and workspace unselected.
     */
    init {
        val isSharedWithSelf: SelectionState
        val isSharedWithWorkspace: SelectionState
        if (initialViewerIds.isNotEmpty()) {
            isSharedWithSelf = SelectionState.Unselected
            isSharedWithWorkspace = SelectionState.Unselected
        } else if (initialWaypointInfo.isSharedWithWorkspace) {
            isSharedWithSelf = SelectionState.Unselected
            isSharedWithWorkspace = SelectionState.Selected
        } else {
            isSharedWithSelf = SelectionState.Selected
            isSharedWithWorkspace = SelectionState.Unselected
        }

        initialSelfViewer = ViewerPickerItem(
            section = SectionType.SelfViewer,
            id = ViewerPickerItem.selfItemId,
            title = selfViewerTitle,
            subtitle = selfViewerSubtitle,
            selectionState = isSharedWithSelf
        )
        // The title falls back to an empty string when there is no active workspace.
        initialWorkspaceItem = ViewerPickerItem(
            section = SectionType.Workspace,
            id = ViewerPickerItem.workpaceItemId,
            title = userSource.activeWorkspace?.name ?: "",
            subtitle = null,
            selectionState = isSharedWithWorkspace
        )
        // Limit checked in selectNonSelfViewer: 10 non-self viewers in the personal workspace, and
        // in practice no limit elsewhere.
        maxAllowedNumViewers = if (userSource.isPersonalWorkspaceActive) 10 else Int.MAX_VALUE
    }

    // Presentation
    // ------------------------------------------------------------------------------------------

    suspend fun presentUntilFinished(fromContext: Context): Result = suspendCancellableCoroutine { cont ->
        continuation = cont
        // The continuation is stored before the activity starts, so any later action can resume
        // it. FLAG_ACTIVITY_NEW_TASK lets startActivity work when fromContext is not an Activity.
        val viewerPickerActivityIntent = Intent(fromContext, ViewerPickerActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fromContext.startActivity(viewerPickerActivityIntent)
        initCoordinator()
    }

    private fun initCoordinator() {
        // Sends each activity action to its handler. The subscription is added to the disposable
        // passed into this lambda, not to this class's field.
        activity.subscribe { activity, disposable ->
            activity.actions
                .subscribeBy { action ->
                    when (action) {
                        is ViewerPickerActivityAction.DidFinishEditingRouteInfo -> {
                            this.didFinishEditingRouteInfo(action.routeNameUnvalidated)
                        }
                        is ViewerPickerActivityAction.DidSelectItem -> {
                            this.didSelectContactItem(action.item)
                        }
                        is ViewerPickerActivityAction.DidSelectBack -> {
                            // With no view model, createWaypointInfo returns null and the back
                            // action is ignored, so the caller stays suspended and the screen
                            // stays open.
                            val waypointInfo = this.createWaypointInfo(action.textFieldText) ?: return@subscribeBy
                            continuation?.resumeIfActive(Result.DidSelectBack(waypointInfo))
                            dismiss()
                        }
                    }
                }
                .addTo(disposable)
        }

        viewModel.subscribe { viewModel, disposable ->
            viewModel.setup(initialWaypointInfo, userSource.isWorkspaceUser.value!!)

            // The initial load queries all active-workspace contacts and passes them with
            // isInitialViewerPickerLoad = true so initialViewerIds get preselected. It then closes
            // that query's Realm.
            val trackingViewerItems = queryRealm { realm ->
                realm.findContactsInActiveWorkspace(excludeArchived = true)
            }

            didUpdateContacts(trackingViewerItems.toList(), isInitialViewerPickerLoad = true)
            trackingViewerItems.realm.close()

            // Later updates come from a changeset flow over the non-Geos contact query. The flow
            // is collected in viewModelScope, so it stops when the view model is cleared. Each
            // emission rebuilds the sections with isInitialViewerPickerLoad = false.
            useRealm { realm ->
                realm.findNonGeosContactsInActiveWorkspace(excludeArchived = true).toChangesetFlow().onEach {
                    didUpdateContacts(it.collection.toList(), isInitialViewerPickerLoad = false)
                }.launchIn(viewModel.viewModelScope)
            }
        }

        // Invalidation of the view model tears everything down and resumes the caller.
        viewModel.subscribeInvalidation {
            onDestroy()
        }
    }

    /**
     * Finishes the activity if there is one and disposes this class's own CompositeDisposable. It
     * does not resume the continuation; onDestroy does that.
     */
    fun dismiss() {
        activity.value?.finish()
        disposable.dispose()
    }

    /**
     * Also disposes the view model's disposable and invalidates the activity handle. If back has
     * already resumed the caller with DidSelectBack, this DidSelectViewers resume goes through
     * resumeIfActive. The continuation is nulled afterwards.
     */
    fun onDestroy() {
        disposable.dispose()
        viewModel.disposable.dispose()
        activity.invalidate()
        continuation?.resumeIfActive(Result.DidSelectViewers)
        continuation = null
    }

    // Actions
    // ------------------------------------------------------------------------------------------

    internal fun didFinishEditingRouteInfo(routeNameUnvalidated: String) {
        // Sending is blocked only when both paths are down, that is offline and the device
        // disconnected. Either connection alone is enough to go on.
        val isUserOffline = connectivityUtil.isNotConnected()
        val isUserDisconnectedFromDevice = aldanexDevice.activityState.value == DeviceActivityState.Disconnected
        if (isUserOffline && isUserDisconnectedFromDevice) {
            log.error(
                "didFinishAddWaypointFlow: cannot save waypoint because user has no connection, " +
                    "exiting; isOffline=$isUserOffline, isDisconnectedFromDevice=$isUserDisconnectedFromDevice"
            )
            showNoConnectionErrorDialog()
            return
        }

        // Null means there is no view model, so nothing is sent and the screen stays open.
        val waypointInfo = createWaypointInfo(routeNameUnvalidated) ?: return

        log.debug("didFinishEditingRouteInfo: will send;  selected contacts count=${waypointInfo.viewerIds.size}")
        // The screen is dismissed only after the route has been handed to routeSource.
        routeSource.sendWaypointRouteFromInfo(waypointInfo)
        dismiss()
    }

    /** Converts the current User UI selection state into a WaypointInfo object. */
    internal fun createWaypointInfo(routeNameUnvalidated: String): WaypointInfo? {
        // Reads the live sectionMap, so the result reflects every toggle made so far.
        val viewModel = viewModel.value ?: return null
        val sectionMap = viewModel.sectionMap.value

        // Workspace sharing needs the workspace item to be Selected and an active workspace to
        // exist. For example, a selected item with activeWorkspace null still gives false.
        val workspaceItem = sectionMap[SectionType.Workspace]?.firstOrNull()
        val isSharedWithWorkspace = (
            workspaceItem != null &&
                workspaceItem.selectionState == SelectionState.Selected &&
                userSource.activeWorkspace != null
            )

        // Empty text falls back to defaultRouteName. Whitespace-only text is kept as it is.
        val routeName = if (routeNameUnvalidated.isNotEmpty()) routeNameUnvalidated else defaultRouteName
        // Self is not stored as an id. Empty viewerIds with isSharedWithWorkspace false is what
        // the init block reads back as a self selection. All other fields are copied from
        // initialWaypointInfo.
        val viewerIds = numberSelectedNonSelfViewersInMap(sectionMap)
        return initialWaypointInfo.copy(
            name = routeName,
            viewerIds = viewerIds,
            isSharedWithWorkspace = isSharedWithWorkspace
        )
    }

    // Viewer section logic
    // ------------------------------------------------------------------------------------------

    /**
     * This is the single source of truth for modifying the sections in the viewer picker UI.
     * Viewer section logic is as follows:
     *   1. Use the latest contact data query to create the list of viewer items
     *       - User selected items are preserved
     *       - Unselected items are preserved
     *       - The item for an imported system contact is selected
     *   2. On the initial viewer picker load, preselect any viewerIds from the waypoint.info
     *      object that was passed to the ViewerPickerCoordinator
     */
    internal fun didUpdateContacts(items: List<Contact>, isInitialViewerPickerLoad: Boolean) {
        // count the number of workspace members with the same name to determine whether to show active
        // contact info in the subtitle
        val contactNameMap = mutableMapOf<String, Int>()
        // Counts how often each name occurs. For example, two contacts with the same name give
        // that name a count of 2.
        for (contact in items) {
            if (contactNameMap[contact.name] != null) {
                contactNameMap[contact.name] = contactNameMap[contact.name]!! + 1
            } else {
                contactNameMap[contact.name] = 1
            }
        }

        // Every item starts Unselected here; makeViewerSection restores selection afterwards.
        val viewerPickerItems = items.map { contact ->
            if (contact.name.isEmpty()) {
                log.debug("didUpdateContacts: contact in database is missing a name. Assigning backup name; id=${contact.id}, userAccountId=${contact.userAccountId}")
            }

            // isTrackingViewer alone decides which section a contact goes to.
            val sectionType = when (contact.isTrackingViewer) {
                true -> SectionType.TrackingViewers
                false -> SectionType.DefaultViewers
            }
            // The subtitle shows activeContactInfo only when more than one contact has this name
            // and the info differs from the display title. That is what tells duplicate names
            // apart. Otherwise the subtitle is null.
            ViewerPickerItem(
                section = sectionType,
                id = contact.id,
                title = contact.formattedDisplayName(),
                subtitle = if (
                    contactNameMap[contact.name] != null &&
                    contactNameMap[contact.name]!! > 1 &&
                    contact.activeContactInfo != contact.formattedDisplayName()
                ) {
                    contact.activeContactInfo
                } else {
                    null
                },
                selectionState = SelectionState.Unselected
            )
        }

        updateViewerPickerSections(viewerPickerItems, isInitialViewerPickerLoad)
    }

    /**
     * Builds from a copy of the current map, so sections that are not rewritten here keep their
     * earlier lists.
     */
    private fun updateViewerPickerSections(
        latestItems: List<ViewerPickerItem>,
        isInitialViewerPickerLoad: Boolean
    ) {
        val viewModel = viewModel.value ?: return
        val newSections = viewModel.sectionMap.value.toMutableMap()
        val itemMap = latestItems.groupBy { it.section }

        // Latest items per viewer section, empty when a section has none.
        val newTrackingViewers = itemMap[SectionType.TrackingViewers].orEmpty()
        val newDefaultViewers = itemMap[SectionType.DefaultViewers].orEmpty()

        // Self viewer section
        newSections[SectionType.SelfViewer] = listOf(
            makeMutuallyExclusiveSection(SectionType.SelfViewer, initialSelfViewer)
        )

        // Workspace section (only outside the personal workspace)
        if (!userSource.isPersonalWorkspaceActive) {
            // The workspace item is rewritten only outside the personal workspace. Inside it,
            // whatever list the map already holds is kept.
            newSections[SectionType.Workspace] = listOf(
                makeMutuallyExclusiveSection(SectionType.Workspace, initialWorkspaceItem)
            )
        }

        // preserve any user selected items from the old section
        val oldTrackingViewers = newSections[SectionType.TrackingViewers].orEmpty()
        // The old lists are read from the copy before they are overwritten, so user selections can
        // carry over.
        val oldDefaultViewers = newSections[SectionType.DefaultViewers].orEmpty()

        // Order matters: the self and workspace items above read recentlyImportedContactId before
        // makeViewerSection can clear it, so a rebuild after an import leaves both unselected.
        newSections[SectionType.TrackingViewers] = makeViewerSection(
            SectionType.TrackingViewers,
            newTrackingViewers,
            oldTrackingViewers,
            isInitialViewerPickerLoad
        )

        // DefaultViewers, and with it the add-contact row, is rebuilt only in the personal
        // workspace.
        if (userSource.isPersonalWorkspaceActive) {
            newSections[SectionType.DefaultViewers] = makeViewerSection(
                SectionType.DefaultViewers,
                newDefaultViewers,
                oldDefaultViewers,
                isInitialViewerPickerLoad
            )
        }

        // One write of the whole map per update.
        viewModel.sectionMap.value = newSections
    }

    private fun makeViewerSection(
        sectionType: SectionType,
        newItems: List<ViewerPickerItem>,
        previousItems: List<ViewerPickerItem>?,
        isInitialViewerPickerLoad: Boolean
    ): List<ViewerPickerItem> {
        // Ids that were Selected in the previous list; the set is empty when there was no previous
        // list.
        val previouslySelectedItemIds = previousItems
            ?.filter { it.selectionState == SelectionState.Selected }
            ?.map { it.id }
            ?.toSet()
            .orEmpty()

        val preselectedItems = newItems.map { item ->
            val wasPreviouslySelectedByUser = previouslySelectedItemIds.contains(item.id)
            val newlyImportedContact = item.id == recentlyImportedContactId

            // The branch order sets precedence: initial ids on the first load, then kept user
            // choices, then the import. A previously selected item that is also the imported
            // contact falls through to the import branch, which clears recentlyImportedContactId.
            when {
                isInitialViewerPickerLoad && initialViewerIds.contains(item.id) -> {
                    item.withSelectionState(SelectionState.Selected)
                }
                wasPreviouslySelectedByUser && !newlyImportedContact -> {
                    // Preserve user selection
                    item.withSelectionState(SelectionState.Selected)
                }
                // Clearing the id here means only the first rebuild that contains the imported
                // contact forces it selected.
                newlyImportedContact -> {
                    // Newly imported contact is selected by default.
                    recentlyImportedContactId = null
                    item.withSelectionState(SelectionState.Selected)
                }
                else -> {
                    // This item has not been selected
                    item
                }
            }
        }

        // Items are sorted by title, and then the add-contact item is put at index 0 of
        // DefaultViewers so it stays first whatever the sort gives.
        val finalItems = alphabetize(preselectedItems).toMutableList()

        // Any section type other than the two viewer sections gets an empty list.
        when (sectionType) {
            SectionType.TrackingViewers -> { }
            SectionType.DefaultViewers -> finalItems.add(0, addContactItem)
            else -> return emptyList()
        }

        return finalItems
    }

    /**
     * sortedBy is stable and compares titles with String ordering, which is case-sensitive.
     */
    private fun alphabetize(items: List<ViewerPickerItem>): List<ViewerPickerItem> {
        return items.sortedBy { it.title }
    }

    // Mutually exclusive section logic
    // ------------------------------------------------------------------------------------------

    /** Updates a mutually exclusive section with the latest selection state. */
    private fun makeMutuallyExclusiveSection(sectionType: SectionType, initialValue: ViewerPickerItem): ViewerPickerItem {
        // Without a view model or a stored item, the initial item is used unchanged, as on the
        // first build.
        val viewModel = viewModel.value ?: return initialValue
        val item = viewModel.sectionMap.value[sectionType]?.firstOrNull() ?: return initialValue
        val isSharedWithUser = item.selectionState == SelectionState.Selected
        // True only when no imported contact is pending. For example, a selected self item with
        // recentlyImportedContactId set becomes Unselected.
        val hasUserJustSelectedNewContact = recentlyImportedContactId == null
        val updatedState = if (isSharedWithUser && hasUserJustSelectedNewContact) {
            SelectionState.Selected
        } else {
            SelectionState.Unselected
        }
        // Copies the stored item, so its title stays as it was first built.
        return item.copy(selectionState = updatedState)
    }

    internal fun didSelectContactItem(item: ViewerPickerItem) {
        log.debug("didSelectContactItem: start; item=$item")
        // Dispatches on id: the self and workspace ids toggle the mutually exclusive items, the
        // add-contact id opens the system picker, and every other id is treated as a contact.
        when (item.id) {
            ViewerPickerItem.selfItemId, ViewerPickerItem.workpaceItemId -> selectMututallyExlusiveItemAndDeselectOthers(item)
            ViewerPickerItem.addContactItemId -> showSystemContactPicker()
            else -> selectNonSelfViewer(item)
        }
    }

    /**
     * Disabled items are never changed, which keeps the add-contact item out of bulk selects and
     * deselects.
     */
    private fun changeStateIfNeededTo(item: ViewerPickerItem, state: SelectionState): ViewerPickerItem {
        return when (item.selectionState) {
            SelectionState.Disabled -> item
            SelectionState.Selected -> item.copy(selectionState = state)
            SelectionState.Unselected -> item.copy(selectionState = state)
        }
    }

    /** Handles selecting the mutually exclusive section that includes the self viewer and workspace items. */
    private fun selectMututallyExlusiveItemAndDeselectOthers(mutuallyExclusiveItem: ViewerPickerItem) {
        val viewModel = viewModel.value ?: return
        val sections = viewModel.sectionMap.value
        val newSections = sections.toMutableMap()

        // Selecting self or workspace selects every non-disabled item in its own section and
        // unselects items in all other sections, contacts included.
        if (mutuallyExclusiveItem.isChangingToSelectedState) {
            for (key in sections.keys) {
                val section = sections[key]
                if (key == mutuallyExclusiveItem.section) {
                    newSections[key] = section?.map { changeStateIfNeededTo(it, SelectionState.Selected) }.orEmpty()
                } else {
                    newSections[key] = section?.map { changeStateIfNeededTo(it, SelectionState.Unselected) }.orEmpty()
                }
            }
        } else {
            // Deselecting takes effect only if some contact is selected. With none selected, the
            // map is written back unchanged, so the selection cannot become empty this way.
            val numberOfOtherSelected = numberSelectedNonSelfViewersInMap(sections).size
            if (numberOfOtherSelected > 0) {
                newSections[SectionType.SelfViewer] = sections[SectionType.SelfViewer]?.map {
                    changeStateIfNeededTo(it, SelectionState.Unselected)
                }.orEmpty()
                newSections[SectionType.Workspace] = sections[SectionType.Workspace]?.map {
                    changeStateIfNeededTo(it, SelectionState.Unselected)
                }.orEmpty()
            }
        }
        viewModel.sectionMap.value = newSections
    }

    private fun selectNonSelfViewer(item: ViewerPickerItem) {
        val viewModel = viewModel.value ?: return
        val newSections = viewModel.sectionMap.value.toMutableMap()

        // If the user is trying to share the waypoint with too many viewers, show an error dialog and return.
        val currentNumViewers = numberSelectedNonSelfViewersInMap(newSections).size
        // The limit applies only when an item is being turned on. For example, in the personal
        // workspace with 10 selected, an 11th is refused while deselecting still works.
        if (item.isChangingToSelectedState && currentNumViewers >= maxAllowedNumViewers) {
            activity.scope.launch {
                Dialogs.presentViewerLimitReachedDialog(activity.value ?: return@launch)
            }
            return
        }

        // Change the state of the selected section
        val section = item.section
        // Only the item's own section is toggled. Any other section type ends the call without
        // writing the map.
        when (section) {
            SectionType.TrackingViewers -> {
                val updatedSection = select(item, newSections[SectionType.TrackingViewers].orEmpty())
                newSections[SectionType.TrackingViewers] = updatedSection
            }
            SectionType.DefaultViewers -> {
                val updatedSection = select(item, newSections[SectionType.DefaultViewers].orEmpty())
                newSections[SectionType.DefaultViewers] = updatedSection
            }
            else -> return
        }

        // Select the self viewer if nobody else is selected, otherwise deselect self viewer and workspace
        val selfViewerSection = newSections[SectionType.SelfViewer] ?: return
        // If there is no self item, the method returns without writing the map, so the toggle
        // above is dropped too.
        val selfViewer = selfViewerSection.firstOrNull { it.id == ViewerPickerItem.selfItemId } ?: return
        val numberOfOtherSelected = numberSelectedNonSelfViewersInMap(newSections).size
        // With zero selected contacts, self is selected again. Any selected contact clears both
        // self and workspace.
        if (numberOfOtherSelected == 0) {
            val selectedSelfSection = changeStateIfNeededTo(selfViewer, SelectionState.Selected)
            newSections[SectionType.SelfViewer] = listOf(selectedSelfSection)
        } else {
            newSections[SectionType.SelfViewer] = newSections[SectionType.SelfViewer]?.map {
                changeStateIfNeededTo(it, SelectionState.Unselected)
            }.orEmpty()
            newSections[SectionType.Workspace] = newSections[SectionType.Workspace]?.map {
                changeStateIfNeededTo(it, SelectionState.Unselected)
            }.orEmpty()
        }
        viewModel.sectionMap.value = newSections
    }

    /**
     * The next state comes from selectedItem's own selectionState through next(), not from the
     * matching list entry. The copy also replaces that entry's other fields with those of
     * selectedItem.
     */
    private fun select(
        selectedItem: ViewerPickerItem,
        items: List<ViewerPickerItem>
    ): List<ViewerPickerItem> {
        return items.map {
            if (selectedItem.id == it.id) {
                val nextState = selectedItem.selectionState.next()
                selectedItem.copy(selectionState = nextState)
            } else {
                it
            }
        }
    }

    // ContactPicker
    // ------------------------------------------------------------------------------------------

    private fun showSystemContactPicker() {
        log.debug("showSystemContactPicker: start;")
        // Runs in the activity's scope. If the activity or its presenter is gone, no picker is
        // shown.
        activity.scope.launch {
            val presenter = activity.value?.presenter ?: return@launch
            val result = ContactPickerCoordinator.presentContactPicker(presenter)
            handleSystemContactPickerResult(result)
        }
    }

    private fun handleSystemContactPickerResult(result: ContactPickerResult?) {
        when {
            result is ContactPickerResult.Email || result is ContactPickerResult.Phone -> {
                log.debug("handleSystemContactPickerResult: selected contact with email or phone.")
                // If the save returns null, handling ends with no dialog.
                val contact = contactSource.saveContact(result) ?: return
                // Set before any rebuild, so the new contact gets selected and self and workspace
                // get cleared.
                recentlyImportedContactId = contact.id

                // Update the UI if the new contact is already in the viewer picker
                if (viewerPickerContainsId(contact.id)) {
                    val trackingViewerItems = queryRealm { realm ->
                        realm.findContactsInActiveWorkspace(excludeArchived = true)
                    }
                    didUpdateContacts(trackingViewerItems.toList(), isInitialViewerPickerLoad = false)
                    trackingViewerItems.realm.close()
                }
            }
            result is ContactPickerResult.DidCancel -> {
                log.debug("handleSystemContactPickerResult: didCancel.")
            }
            result is ContactPickerResult.PermissionDenied -> {
                activity.scope.launch {
                    Dialogs.presentContactPermissionsDeniedError(activity.value ?: return@launch)
                }
            }
            // ContactRealmId and a null result both lead to the generic error dialog.
            result is ContactPickerResult.ContactRealmId || result == null -> {
                activity.scope.launch {
                    Dialogs.presentGenericContactError(activity.value ?: return@launch)
                }
            }
        }
    }

    // Helpers
    // ------------------------------------------------------------------------------------------

    private fun viewerPickerContainsId(contactId: String): Boolean {
        // Looks only in the two viewer sections, and returns false when there is no view model.
        val viewModel = viewModel.value ?: return false
        val sections = viewModel.sectionMap.value
        val workspaceMember = sections[SectionType.TrackingViewers]?.firstOrNull { it.id == contactId }
        val nonWorkspaceMember = sections[SectionType.DefaultViewers]?.firstOrNull { it.id == contactId }
        return workspaceMember != null || nonWorkspaceMember != null
    }

    /**
     * Marked Disabled, so changeStateIfNeededTo never toggles it and a tap on it opens the picker
     * instead.
     */
    private fun createAddContactItem(): ViewerPickerItem {
        return ViewerPickerItem(
            section = SectionType.DefaultViewers,
            ViewerPickerItem.addContactItemId,
            addContactTitle,
            null,
            SelectionState.Disabled
        )
    }

    private fun showNoConnectionErrorDialog() {
        // The dialog is skipped if the activity is gone by the time the coroutine runs.
        activity.scope.launch {
            Dialogs.presentSendWaypointNoConnectionErrorDialog(activity.value ?: return@launch)
        }
    }

    /**
     * Returns the selected ids as a list, not a number, and callers take size when they need a
     * count. Ids from tracking viewers come first, then default viewers, and the add-contact id is
     * left out.
     */
    private fun numberSelectedNonSelfViewersInMap(sectionMap: Map<SectionType, List<ViewerPickerItem>>): List<String> {
        val trackingViewers = sectionMap[SectionType.TrackingViewers].orEmpty()
        val defaultViewers = sectionMap[SectionType.DefaultViewers].orEmpty()
        return (trackingViewers + defaultViewers)
            .filter {
                it.selectionState == SelectionState.Selected &&
                it.id != ViewerPickerItem.addContactItemId
            }
            .map { it.id }
    }

    companion object : Log()
}
