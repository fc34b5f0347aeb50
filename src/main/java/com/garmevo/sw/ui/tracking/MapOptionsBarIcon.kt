/*
 * Picks one of four map options icons from two observed states: whether the bar is open and
 * whether any filters are active.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R

class MapOptionsBarIcon(private val showMapOptionsBar: State<Boolean>, private val numActiveFilters: State<Int>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painterResource(
                id = if (showMapOptionsBar.value) {
                    // For example, the bar shown with 2 active filters gives the
                    // close_notification drawable, and with 0 filters it gives the plain close
                    // drawable.
                    if (numActiveFilters.value > 0) R.drawable.ic_map_options_close_notification
                    else R.drawable.ic_map_options_close
                }
                else {
                    // With the bar hidden, the open drawables are used instead, and any count
                    // above zero again selects the notification variant.
                    if (numActiveFilters.value > 0) R.drawable.ic_map_options_open_notification else R.drawable.ic_map_options_open
                }
            ),
            contentDescription = "Settings",
            modifier = Modifier.padding(0.dp),
            tint = Color.Unspecified)
    }
}
