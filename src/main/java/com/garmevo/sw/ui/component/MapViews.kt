/*
 * Supplies two small raised Material buttons that share one elevation set and a surface-coloured
 * background. The first is a 40dp circle with no inner padding, for a single piece of content such
 * as an icon. The second keeps the 40dp minimum height but widens to fit its content, and the
 * caller supplies its padding. Neither keeps state; each simply wraps a Button, and the content
 * lambda is laid out in a Row scope.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MapViews {

    @Composable
    fun MiniFloatingActionButton(
        onClick: () -> Unit,
        content: @Composable (RowScope.() -> Unit)
    ) {
        // The 40dp minimum in both directions, the circle shape and zero content padding give a
        // round button whose content can use the whole circle.
        Button(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(40.dp, 40.dp).padding(0.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 6.dp,
                pressedElevation = 12.dp,
                disabledElevation = 8.dp,
                hoveredElevation = 8.dp
            ),
            shape = CircleShape, colors = ButtonDefaults.buttonColors(
                backgroundColor = Colors.surface
            ),
            contentPadding = PaddingValues(0.dp),
            content = content
        )
    }


    /**
     * Looks and lifts like the circular button, but it is built for wider content such as an icon
     * followed by a label.
     */
    @Composable
    fun ExtendedMiniFloatingActionButton(
        onClick: () -> Unit,
        contentPadding: PaddingValues,
        content: @Composable (RowScope.() -> Unit)
    ) {
        val elevation = ButtonDefaults.elevation(
            defaultElevation = 6.dp,
            pressedElevation = 12.dp,
            disabledElevation = 8.dp,
            hoveredElevation = 8.dp
        )
        // The 20dp corner radius is half the 40dp minimum height, so at that height both ends are
        // fully rounded like a pill.
        Button(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = 40.dp)
                .wrapContentWidth()
                .padding(0.dp),
            elevation = elevation,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Colors.surface
            ),
            contentPadding = contentPadding,
            content = content
        )
    }

}
