/*
 * Click callback that sends the apply-filters action to the activity's view model.
 */
package com.garmevo.sw.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplyFiltersClickHandler(
    private val scope: CoroutineScope,
    private val activity: FiltersActivity,
) : () -> Unit {
    override fun invoke() {
        // Emit suspends, so a coroutine is launched in scope to run it.
        scope.launch { activity.viewModel.actions.emit(FiltersListAction.DidSelectApplyFilters) }
    }
}
