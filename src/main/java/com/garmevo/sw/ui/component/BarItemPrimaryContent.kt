/*
 * Renders one icon from a drawable resource id, with a content description and tint supplied by
 * the caller.
 */
package com.garmevo.sw.ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

private class BarItemPrimaryContent(
    private val res: Int,
    private val description: String,
    private val iconTintColor: Color,
) {
    @Composable
    operator fun invoke() {
        // painterResource resolves res during composition, so res must be a drawable or vector
        // resource id.
        Icon(
            painter = painterResource(res),
            contentDescription = description,
            tint = iconTintColor
        )
    }
}
