/*
 * Immutable picker row holding its section, id, title, optional subtitle and SelectionState.
 * withSelectionState returns a copy with the new state, or this same instance when the current
 * state is Disabled, so a disabled row never changes state.
 */
package com.garmevo.sw.ui.viewerpicker

import com.garmevo.sw.ui.component.Item

data class ViewerPickerItem(
    val section: ViewerPickerCoordinator.SectionType,
    val id: String,
    override val title: String,
    val subtitle: String?,
    val selectionState: SelectionState,
) : Item {

    companion object {
        const val workpaceItemId = "id_workspace"
        const val selfItemId = "id_self"
        const val addContactItemId = "id_addContact"

    }

    /**
     * True only for Disabled; every other state may be replaced.
     */
    private val cannotChangeSelectionState : Boolean
        get() {
            if (SelectionState.Disabled==selectionState) {
                return true
            }
            return false
        }

    val isChangingToSelectedState: Boolean
        get() = selectionState.next()==SelectionState.Selected

    fun withSelectionState(newState: SelectionState): ViewerPickerItem {
        if (cannotChangeSelectionState) {
            return this
        }
        return ViewerPickerItem(section,id,title,subtitle,newState)
    }
}
