/*
 * Draws the back icon from a prebuilt bitmap, labelled with the localized accessibility back
 * string so screen readers announce it.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R

private class BackButtonWithBadgeContent(
    private val buttonWithBadgeDrawable: ImageBitmap,
) {
    @Composable
    operator fun invoke() {
        val backDesc = context().getString(R.string.accessibility_back)
        // Color.Unspecified turns off Icon tinting, so the bitmap keeps its own colors; zero
        // padding adds no space.
        Icon(
            bitmap = buttonWithBadgeDrawable,
            contentDescription = backDesc,
            modifier = Modifier.padding(0.dp),
            tint = Color.Unspecified,
        )
    }
}
