/*
 * Click callback for one recency filter row that launches a coroutine in scope to emit a selection
 * action carrying that row's item.
 */
package com.garmevo.sw.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecencyFilterClickHandler(
    private val scope: CoroutineScope,
    private val activity: FiltersActivity,
    private val item: RouteRecencyFilterItem,
) : () -> Unit {
    override fun invoke() {
        scope.launch { activity.viewModel.actions.emit(FiltersListAction.DidSelectRecencyFilter(item)) }
    }
}
