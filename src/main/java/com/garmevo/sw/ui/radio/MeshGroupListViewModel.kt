package com.garmevo.sw.ui.radio

import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.util.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MeshGroupListViewModel : BaseViewModel() {

    /** output actions */

    val actions: MutableSharedFlow<Action> = MutableSharedFlow()
    /**
     * The coordinator handles these actions. The flow keeps no replay, so an action emitted before
     * collection starts is lost.
     */
    sealed class Action {
        object DidSelectRadioChannel : Action()
        object DidSelectInfo : Action()
        object DidTapInRangeSectionHeader : Action()
        object DidTapOutsideRangeSectionHeader : Action()
    }

    /** the list used to generate the members table */

    val membersList = MutableStateFlow<List<MeshNetworkMember>>(emptyList())

    /** debug values visibility */

    val showMeshDebugValues = MutableStateFlow(false)

    /** display list toggles */

    val showInRangeList = MutableStateFlow(true)
    /**
     * Both sections start expanded. A header tap flips its section's flag.
     */
    val showOutsideRangeList = MutableStateFlow(true)

    /** radio channel row value, null when the device has no channel frequencies */

    val radioChannelRowState = MutableStateFlow<RadioChannel?>(null)

    /** The out-of-range title's info. */
    suspend fun onOutOfRangeInfoClicked() = actions.emit(Action.DidSelectInfo)

    /** A section header's tap: the coordinator expands or collapses that section. */
    suspend fun toggleSection(section: MeshGroupListActivity.Section) = actions.emit(
        when (section) {
            MeshGroupListActivity.Section.InRange -> Action.DidTapInRangeSectionHeader
            MeshGroupListActivity.Section.OutOfRange -> Action.DidTapOutsideRangeSectionHeader
        }
    )

    /** initializer */

    init {
        onCreate()
    }
}
