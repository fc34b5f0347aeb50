/*
 * Backs a map filter screen with two sections: route-recency choices and a selectable list of
 * workspace users headed by a select-all item. Reactive subjects for the user header and the user
 * items are zipped into `sectionMap`, and each change to that map is flattened into `items` for
 * display. List taps arrive on `actions`, pass through `handleListAction`, and results for the
 * host go out on `viewModelActions`. `setup` must run first: until it does, apply, back and jump
 * requests return without emitting, and the user list stays empty.
 */
package com.garmevo.sw.ui.map

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.findContactsInActiveWorkspace
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.SectionConverter
import com.garmevo.sw.ui.contact.ContactId
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.formattedDisplayName
import com.garmevo.sw.utils.realm.HasRealm
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FiltersViewModel : LifecycleViewModel(), HasRealm, HasAnalyticsRecorder {

    /**
     * Results for the host screen, each carrying the filters to apply or compare and, where
     * relevant, whether users were narrowed.
     */
    sealed class Action {
        data class DidRequestApplyFilters(val filterRequest: MapFilters, val areUsersFiltered: Boolean) : Action()
        data class DidSelectBack(val initialFilters: MapFilters, val selectedFilters: MapFilters) : Action()
        data class JumpToLocationAndApplyFilters(val targetContactId: ContactId, val initialFilters: MapFilters, val selectedFilters: MapFilters, val areUsersFiltered: Boolean) : Action()
    }

    /**
     * Flat display list built by `SectionConverter` from the recency section followed by the user
     * section.
     */
    val items = MutableStateFlow<List<Any>>(listOf())
    val viewModelActions = MutableSharedFlow<Action>()

    var selfFullName: String? = null

    /**
     * These positions match the order `setup` builds the recency list in: Active first, NotActive
     * second.
     */
    private val NotActiveFilterIndex = 1
    private val ActiveFilterIndex = 0

    /**
     * Count of user rows including the self row; stays null if `setup` never built them, and then
     * users are never reported as filtered.
     */
    private var totalNumUserItems: Int? = null

    private var initialFilter: MapFilters? = null

    /**
     * When true, the self row is forced selected and locked, and row or header taps leave it
     * unchanged.
     */
    val keepSelfItemSelected = BehaviorSubject.createDefault(false)
    private val userItems =
            BehaviorSubject.createDefault<List<UserFilterItem>>(emptyList())
    private val userHeader = BehaviorSubject.createDefault(UserFilterHeaderItem(false))

    private val sectionConverter = SectionConverter()

    private val sectionMap = MutableStateFlow<Map<SectionType, List<Any>>>(emptyMap())

    private val disposable = CompositeDisposable()

    /**
     * Input from the list UI; every emission is handled in order by `handleListAction`.
     */
    val actions = MutableSharedFlow<FiltersListAction>()

    init {
        this.onCreate()

        // Header item goes first, followed by the user items
        Observable.zip(
                userHeader, userItems,
                BiFunction<UserFilterHeaderItem, List<UserFilterItem>, List<Any>> { header, items ->
                    val mutableItems = items.toMutableList<Any>()
                    // The header sits at index 0 of the user section;
                    // `getUserFiltersFromSelection` drops it again by type.
                    mutableItems.add(0, header)
                    mutableItems
                }
        )
                .subscribeBy(onNext = { items ->
                    sectionMap.value = sectionMap.value.toMutableMap().apply {
                        this[SectionType.UserFilter] = items
                    }
                }).addTo(disposable)

        // The subject replays its current value on subscribe, so one pass runs with the default
        // false, against whatever user list is stored at that moment.
        keepSelfItemSelected.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = { doKeepSelfItemSelected ->
            this@FiltersViewModel.handleKeepSelfSelectedChanged(doKeepSelfItemSelected)
        }).addTo(disposable)

        // A section absent from the map is shown with no rows rather than skipped.
        sectionMap.onEach { sectionMapValue ->
            val sections = listOf(
                    BaseSection(RecencyFilterHeaderItem, null, sectionMapValue[SectionType.RecencyFilter]
                            ?: listOf()),
                    BaseSection(AssetsHeaderItem, null, sectionMapValue[SectionType.UserFilter]
                            ?: listOf())
            )
            items.value = sectionConverter.convert(sections).items
        }.launchIn(viewModelScope)

        actions.onEach { action ->
            this.handleListAction(action)
        }.launchIn(viewModelScope)
    }

    /**
     * Stores the initial filters for later comparison and builds both sections from them. Only
     * Active and Old in the incoming recency set decide which recency rows start selected.
     */
    fun setup(initialFilters: MapFilters, initialKeepSelfItemSelected: Boolean, selfFullName: String?) {
        this.initialFilter = initialFilters
        this.selfFullName = selfFullName
        sectionMap.value = mutableMapOf<SectionType, List<Any>>().apply {
            val selectedActive = initialFilters.recencyFilter.contains(RouteRecency.Active)
            val selectedNotActive = initialFilters.recencyFilter.contains(RouteRecency.Old)

            this[SectionType.RecencyFilter] = listOf(
                    RouteRecencyFilterItem(RouteRecencyFilterCategory.Active, selectedActive),
                    RouteRecencyFilterItem(RouteRecencyFilterCategory.NotActive, selectedNotActive))
        }

        this.setupInitialUserItems(initialFilters.userFilter.toList(), initialKeepSelfItemSelected)
    }

    private fun setupInitialUserItems(initialSelectedContactIds: List<ContactId>, keepSelfItemSelected: Boolean) {
        // If the query yields null, the method stops here: the user rows stay empty and
        // `totalNumUserItems` stays null.
        val contacts = useRealm {
            it.findContactsInActiveWorkspace(
                    true
            )
        } ?: return

        // Sorted by lowercased display name; the self row is then appended last, outside that
        // order.
        val userItems = contacts.sortedBy {
            it.formattedDisplayName().lowercase()
        }.map { convertContactToItem(it) }.toMutableList()

        // The self row is selected if its id was in the filter or if it is locked.
        val selectSelfItems = initialSelectedContactIds.contains(ContactId.self) || keepSelfItemSelected

        userItems.add(createSelfContactItem().copy(isSelected = selectSelfItems, isLocked = keepSelfItemSelected))

        // Example: contacts Ann and Bob with initial ids {Bob} give Ann off, Bob on and Me off, a
        // total of 3, and a header that is off because 1 of 3 is selected.
        val finalItemsList = userItems.map {
            if (initialSelectedContactIds.contains(it.id)) it.copy(isSelected = true) else it
        }

        totalNumUserItems = finalItemsList.size

        this.userItems.onNext(finalItemsList)

        // The header is on only when every row is selected; an empty list counts as all selected.
        val headerItem = finalItemsList
                .count { it.isSelected } == finalItemsList.size
        userHeader.onNext(UserFilterHeaderItem(headerItem))
    }

    private fun convertContactToItem(contact: Contact) =
            UserFilterItem(ContactId(contact.id), contact.formattedDisplayName(), false, false)

    private fun createSelfContactItem() = UserFilterItem(ContactId.self, "Me", false, false)

    /**
     * Locking forces the self row on, while unlocking keeps whatever selection it had.
     */
    private fun handleKeepSelfSelectedChanged(keepSelfItemSelected: Boolean) {
        val currentList = userItems.value!!
        val updatedList = currentList.map { if (it.id == ContactId.self) changeSelfItemLockState(keepSelfItemSelected, it) else it }
        userItems.onNext(updatedList)

        val shouldSelectHeader = shouldSelectHeader(updatedList)
        userHeader.onNext(UserFilterHeaderItem(shouldSelectHeader))
    }

    private fun changeSelfItemLockState(keepSelfItemSelected: Boolean, selfItem: UserFilterItem): UserFilterItem {
        return if (keepSelfItemSelected) {
            selfItem.copy(isSelected = true, isLocked = true)
        } else {
            selfItem.copy(isLocked = false)
        }
    }

    /**
     * Dispatches on the action type; any other type is ignored.
     */
    private suspend fun handleListAction(action: FiltersListAction) {
        if (action is FiltersListAction.DidSelectRecencyFilter) {
            sectionMap.value = changeRecencyFilterSelectionState(action.item, sectionMap.value)
        } else if (action is FiltersListAction.DidSelectContact) {
            val currentUserItems = userItems.value!!
            val finalItems = currentUserItems.map {
                // A tap on the locked self row leaves every row as it was, yet still re-emits the
                // header and the list.
                if (action.item.id == ContactId.self && keepSelfItemSelected.value!!) {
                    it
                } else {
                    if (action.item.id == it.id) {
                        // The new state is the inverse of the state carried by the tapped item,
                        // not of the stored row.
                        it.copy(isSelected = !action.item.isSelected)
                    } else {
                        it
                    }
                }
            }

            val shouldSelectHeader = shouldSelectHeader(finalItems)
            val headerItem = userHeader.value!!.copy(shouldSelectHeader)
            userHeader.onNext(headerItem)

            userItems.onNext(finalItems)
        } else if (action is FiltersListAction.DidSelectHeader) {
            val headerItem = action.item
            val currentUserItems = userItems.value!!

            // Flips the header from the state the action reports and applies that state to each
            // row.
            val updatedSelectionState = !headerItem.isSelected

            val newHeaderItem = headerItem.copy(isSelected = updatedSelectionState)
            // The header flips every user item to its own new state, except a locked self item.
            val newUserItems = currentUserItems.map { if (it.id == ContactId.self && keepSelfItemSelected.value!!) it else it.copy(isSelected = updatedSelectionState) }

            userHeader.onNext(newHeaderItem)
            userItems.onNext(newUserItems)
        } else if (action is FiltersListAction.DidSelectJumpToContactLocation) {
            // The tapped user is added to both the initial and the new filters, so toggling that
            // user alone does not make them differ at the check below.
            val originalFilters = initialFilter ?: return
            val currentSelectedUserId = action.item.id
            val updatedOriginalFilters = originalFilters.addUsers(listOf(currentSelectedUserId))

            val newFilterSelection = createFiltersFromSelection(sectionMap.value)
            val updatedNewFilterSelection = newFilterSelection.addUsers(listOf(currentSelectedUserId))
                    .addUsersToAlwaysShowFilter(originalFilters.alwaysShowUsers)
            // Example: 3 user rows with 2 selected gives true; if all 3 are selected, or the total
            // is unknown, it gives false.
            val areUsersFiltered = totalNumUserItems?.let { updatedNewFilterSelection.userFilter.size < it } ?: false

            val result = Action.JumpToLocationAndApplyFilters(
                    currentSelectedUserId,
                    updatedOriginalFilters,
                    updatedNewFilterSelection,
                    areUsersFiltered
            )
            // Metrics are recorded only when the jump also changes the filters; the action is
            // emitted either way.
            if (updatedOriginalFilters != updatedNewFilterSelection) {
                emitMetricsFromFilterRequest(updatedNewFilterSelection, areUsersFiltered)
            }
            viewModelActions.emit(result)
        } else if (action is FiltersListAction.DidSelectResetFilters) {
            // Copying with only `isSelected` keeps each row's lock flag, so a locked self row
            // stays locked.
            val currentUserItems = userItems.value!!
            val headerItem = UserFilterHeaderItem(true)
            val newUserItems = currentUserItems.map { it.copy(isSelected = true) }

            userHeader.onNext(headerItem)
            userItems.onNext(newUserItems)
            selectRecencyFilters()
        } else if (action is FiltersListAction.DidSelectApplyFilters) {
            val originalFilters = initialFilter ?: return

            // Unlike a jump, applying always records metrics, after the result is emitted.
            val selectedFilters = createFiltersFromSelection(sectionMap.value).addUsersToAlwaysShowFilter(originalFilters.alwaysShowUsers)
            val areUsersFiltered = totalNumUserItems?.let { selectedFilters.userFilter.size < it } ?: false
            val result = Action.DidRequestApplyFilters(selectedFilters, areUsersFiltered)

            viewModelActions.emit(result)
            emitMetricsFromFilterRequest(selectedFilters, areUsersFiltered)
        } else if (action is FiltersListAction.DidSelectBack) {
            // Emits both filter sets so the host can compare them; no metrics are recorded.
            val originalFilters = initialFilter ?: return

            val selectedFilters = createFiltersFromSelection(sectionMap.value)
                    .addUsersToAlwaysShowFilter(originalFilters.alwaysShowUsers)

            val result = Action.DidSelectBack(originalFilters, selectedFilters)

            viewModelActions.emit(result)
        }
    }

    /**
     * Builds a MapFilters from the current rows, with a third count argument from 0 to 2 of how
     * many dimensions are narrowed.
     */
    private fun createFiltersFromSelection(
            from: Map<SectionType, List<Any>>,
    ): MapFilters {
        val selectedRecencyFilters = getRecencyFiltersFromSelection(from)
        val selectedUserFilters = getUserFiltersFromSelection(from)

        // Recency counts as narrowed when fewer values are chosen than `RouteRecency` declares.
        val recencyChanged = if (selectedRecencyFilters.size < RouteRecency.values().size) 1 else 0
        // If setup never built the user items, users count as not narrowed.
        val usersChanged = if (selectedUserFilters.size >= (totalNumUserItems ?: 0)) 0 else 1
        val newAreMapFiltersApplied = recencyChanged + usersChanged

        return MapFilters(selectedRecencyFilters, selectedUserFilters, setOf(), newAreMapFiltersApplied)
    }

    private fun getRecencyFiltersFromSelection(sectionMap: Map<SectionType, List<Any>>): Set<RouteRecency> {
        // A missing list, or one not holding exactly the two rows, means every recency value.
        val recencyItems = sectionMap[SectionType.RecencyFilter] as? List<RouteRecencyFilterItem> ?: return RouteRecency.values().toSet()

        if (recencyItems.size != 2) return RouteRecency.values().toSet()

        val selectedActiveFilterItem = recencyItems[ActiveFilterIndex].isSelected
        val selectedNotActiveFilterItem = recencyItems[NotActiveFilterIndex].isSelected

        // Static is always included, the Active row adds both Active and Stale, and the NotActive
        // row adds Old. Example: only Active selected gives {Static, Active, Stale}.
        val selection = mutableSetOf(RouteRecency.Static)

        if (selectedActiveFilterItem) {
            selection.add(RouteRecency.Active)
            selection.add(RouteRecency.Stale)
        }

        if (selectedNotActiveFilterItem) {
            selection.add(RouteRecency.Old)
        }

        return selection
    }

    private fun getUserFiltersFromSelection(sectionMap: Map<SectionType, List<Any>>): Set<ContactId> {
        // Selected user ids only; with no user section this is an empty set, which counts as
        // narrowed once the total is above zero.
        return sectionMap[SectionType.UserFilter]?.asSequence()
                ?.filterIsInstance<UserFilterItem>()
                ?.filter { it.isSelected }
                ?.map { it.id }
                ?.toSet() ?: emptySet()
    }

    /**
     * Compares against the stored list length; callers pass lists mapped from it, so the two
     * lengths match.
     */
    private fun shouldSelectHeader(givenItems: List<UserFilterItem>): Boolean {
        val sizeOfItems = userItems.value!!.size
        return givenItems.count { it.isSelected } == sizeOfItems
    }

    /**
     * Does nothing before `setup` has built the recency rows.
     */
    private fun selectRecencyFilters() {
        val recencyItems = (sectionMap.value[SectionType.RecencyFilter] as? List<RouteRecencyFilterItem>)
                ?: return
        val newRecencyItems = recencyItems.map { it.copy(isSelected = true) }
        sectionMap.value = sectionMap.value.toMutableMap().apply {
            this[SectionType.RecencyFilter] = newRecencyItems.toList()
        }
    }

    /**
     * Backs the three public calls below. It is a no-op before `setup`, and otherwise replaces
     * only the row at `index`.
     */
    private fun changeRecencyFilterSelection(index: Int, isSelected: Boolean) {
        val recencyItems = (sectionMap.value[SectionType.RecencyFilter] as? List<RouteRecencyFilterItem>)
                ?: return
        val recencyItem = recencyItems[index]
        val newRecencyItems = recencyItems.toMutableList()
        newRecencyItems[index] = recencyItem.copy(isSelected = isSelected)

        sectionMap.value = sectionMap.value.toMutableMap().apply {
            this[SectionType.RecencyFilter] = newRecencyItems.toList()
        }
    }

    fun unselectNotActiveFilter() = changeRecencyFilterSelection(NotActiveFilterIndex, false)

    fun selectActiveFilter() = changeRecencyFilterSelection(ActiveFilterIndex, true)

    fun selectInactiveFilter() = changeRecencyFilterSelection(NotActiveFilterIndex, true)

    /**
     * Toggles the row matching the item's category, inverting the state carried by the item. It
     * returns the map unchanged if the recency list is absent or empty.
     */
    private fun changeRecencyFilterSelectionState(item: RouteRecencyFilterItem, currentSectionMap: Map<SectionType, List<Any>>): Map<SectionType, List<Any>> {
        val recencyItemList = currentSectionMap[SectionType.RecencyFilter]
                ?: return currentSectionMap

        var mutableItemList = recencyItemList.toMutableList()
        if (mutableItemList.isEmpty()) return currentSectionMap

        val itemIndexToReplace =
                if (item.type == RouteRecencyFilterCategory.Active) ActiveFilterIndex else NotActiveFilterIndex
        mutableItemList[itemIndexToReplace] = item.copy(isSelected = !item.isSelected)

        return currentSectionMap.toMutableMap().apply {
            this[SectionType.RecencyFilter] = mutableItemList
        }
    }

    /**
     * Releases the Rx subscriptions; the flow collectors end with `viewModelScope`.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Records a subset event when users are narrowed, plus exactly one recency event: the four
     * branches cover every combination of Active and Old being present.
     */
    private fun emitMetricsFromFilterRequest(filterRequest: MapFilters, areUsersFiltered: Boolean) {
        if (areUsersFiltered) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilteredSubset)
        }

        val recencyFilter = filterRequest.recencyFilter

        if (recencyFilter.contains(RouteRecency.Active) && recencyFilter.contains(RouteRecency.Old).not()) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilterActiveOnly)
        } else if(recencyFilter.contains(RouteRecency.Old) && recencyFilter.contains(RouteRecency.Active).not()) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilterInactiveOnly)
        } else if (recencyFilter.contains(RouteRecency.Active) && recencyFilter.contains(RouteRecency.Old)) {
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilterAll)
        } else if (recencyFilter.contains(RouteRecency.Active).not() && recencyFilter.contains(RouteRecency.Old).not()){
            analyticsRecorder?.emitEvent(AppAnalyticEvent.WorkspacePeopleListFilterNone)
        }
    }

    /**
     * Keys into `sectionMap`; the display order is fixed by the section list built above, not by
     * this declaration order.
     */
    enum class SectionType {
        UserFilter,
        RecencyFilter,
    }

    companion object : Log()
}
