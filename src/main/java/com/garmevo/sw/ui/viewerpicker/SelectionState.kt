/*
 * Three states with int values. next() swaps Selected and Unselected, and Disabled stays Disabled.
 */
package com.garmevo.sw.ui.viewerpicker

enum class SelectionState(val value: Int) {
    Selected(0),
    Unselected(1),
    Disabled(2);

    fun next(): SelectionState = when (this) {
        Selected -> Unselected
        Unselected -> Selected
        Disabled -> Disabled
    }

}
