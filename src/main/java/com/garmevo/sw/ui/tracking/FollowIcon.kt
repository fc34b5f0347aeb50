/*
 * Renders a location-arrow icon tinted from a read-only follow flag; the class never changes the
 * flag, which its owner sets.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors

/**
 * The follow button's icon. Since `cameraFollowsUser` is a `State`,
 * Compose recomposes Composables that read it whenever it
 * changes
 */
internal class FollowIcon(
    private val cameraFollowsUser: State<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading value here subscribes this composition to the flag; true tints with the accent
        // color, false with gray.
        val tint: Color = if (cameraFollowsUser.value) Colors.primaryAccent else Colors.secondaryGray
        // contentDescription is the text that accessibility services read for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_location_arrow),
            contentDescription = "Follow",
            modifier = Modifier.height(16.dp),
            tint = tint
        )
    }
}
