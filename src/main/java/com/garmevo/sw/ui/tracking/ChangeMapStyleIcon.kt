/*
 * Draws the map-style button icon in a row, tinted from the style state that the click handler
 * toggles.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors

internal class ChangeMapStyleIcon(
    private val currentStyle: MutableState<MapStyle>
) {
    /**
     * As an extension on RowScope, this can only be called inside a Row's content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Outdoors gives gray; any other style, such as SatelliteStreets, gives the accent color.
        val tint: Color = when (currentStyle.value) {
            MapStyle.Outdoors -> Colors.secondaryGray
            else -> Colors.primaryAccent
        }

        Icon(
            painter = painterResource(R.drawable.ic_satellite_map),
            contentDescription = "Change map",
            modifier = Modifier.size(18.dp),
            tint = tint
        )
    }

}
