/*
 * Click callback that launches a coroutine in the given scope to emit the reset-filters action to
 * the view model.
 */
package com.garmevo.sw.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetFiltersClickHandler(
    private val scope: CoroutineScope,
    private val activity: FiltersActivity,
) : () -> Unit {
    override fun invoke() {
        scope.launch { activity.viewModel.actions.emit(FiltersListAction.DidSelectResetFilters) }
    }
}
