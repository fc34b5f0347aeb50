/*
 * A section of picker rows that also records which row ids are selected and which are unselected.
 * Changes never mutate the section: changeItemState and changeAllItems rebuild the item list and
 * both id sets from scratch, then return a new section with the same header and footer. Disabled
 * rows are kept in the list but go in neither set, and rows that are not ViewerPickerItem are
 * dropped from the result. empty() returns the EmptyViewerPickerSection subtype, and isEmpty
 * checks for that type.
 */
package com.garmevo.sw.ui.viewerpicker

import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.Section
import com.garmevo.sw.ui.component.SectionHeaderItem

open class ViewerPickerSection(
    override val header: SectionHeaderItem?,
    override val footer: Item? = null,
    override val items: List<Item>,
    /*
     * recipient IDs with selected status
     */
    val selectedItemIds: Set<String>,
    val unselectedItemIds: Set<String>,
) : Section {

    /**
     * Finds the target by data-class equality, so only a row equal in every field to itemToChange
     * is changed. Example: rows A (Selected) and B (Unselected); changing B to Selected gives
     * selected {A, B} and unselected {}.
     */
    fun changeItemState(itemToChange: ViewerPickerItem, toState: SelectionState): ViewerPickerSection {
        val newSelIds = mutableSetOf<String>()
        val newUnSelIds = mutableSetOf<String>()
        val newItems = items.mapNotNull {
            if (it is ViewerPickerItem) {
                // only skip item that cannot be changed
                if (it.selectionState == SelectionState.Disabled) {
                    it
                } else {
                    val workItem = if (it==itemToChange) {
                        // return new state item
                        it.withSelectionState(toState)
                    } else {
                        // unchange
                        it
                    }
                    // update the tracking ids that is selected/unselected
                    if (workItem.selectionState==SelectionState.Selected) {
                        newSelIds.add(workItem.id)
                    } else if (workItem.selectionState == SelectionState.Unselected) {
                        newUnSelIds.add(workItem.id)
                    }
                    workItem
                }
            } else {
                null // do not double check, must and should be ViewerPickerItem
            }
        }
        return ViewerPickerSection(header,footer,newItems,newSelIds, newUnSelIds)
    }

    /**
     * Works like changeItemState but applies toState to every row that is not Disabled. The id
     * sets come from the resulting states, so a state other than Selected or Unselected puts an id
     * in neither set.
     */
    fun changeAllItems(toState: SelectionState): ViewerPickerSection {
        val newSelIds = mutableSetOf<String>()
        val newUnSelIds = mutableSetOf<String>()
        val newItems = items.mapNotNull {
            if (it is ViewerPickerItem) {
                // only skip item that cannot be changed
                if (it.selectionState == SelectionState.Disabled) {
                    it
                } else {
                    val workItem = it.withSelectionState(toState)
                    // update the tracking ids that is selected/unselected
                    if (workItem.selectionState==SelectionState.Selected) {
                        newSelIds.add(workItem.id)
                    } else if (workItem.selectionState == SelectionState.Unselected) {
                        newUnSelIds.add(workItem.id)
                    }
                    workItem
                }
            } else {
                null // do not double check, must and should be ViewerPickerItem
            }
        }
        return ViewerPickerSection(header,footer,newItems,newSelIds, newUnSelIds)
    }

    /**
     * True for an id in either set, which leaves out Disabled rows.
     */
    fun containsId(id:String): Boolean {
        return selectedItemIds.contains(id) || unselectedItemIds.contains(id)
    }

    companion object {
        fun empty(): ViewerPickerSection {
            return EmptyViewerPickerSection()
        }
    }

    fun isEmpty(): Boolean {
        return this is EmptyViewerPickerSection
    }

    fun isNotEmpty(): Boolean {
        return isEmpty().not()
    }
}
