/*
 * Places the given bar items in a row's action slot; as a plain composable, they cannot use
 * RowScope modifiers.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class BasicNavBarActions(
    private val barItems: @Composable () -> Unit,
) {
    @Composable
    fun RowScope.invoke() {
        barItems()
    }
}
