/*
 * Small row composables for settings-style lists: a fixed-height title row, a separator row, and
 * an icon tinted from a colour int. Color(tint) reads the int as ARGB, so for example 0xFF0000FF
 * gives opaque blue.
 */
package com.garmevo.sw.ui.component

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A section title in the subtitle style, on a tight row. */
@Composable
fun TitleRow(title: String) {
    // The height is fixed at the tight row height. Padding applies inside that height, and the
    // text is centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Spacers.tightRowHeight)
            .padding(Spacers.rowPaddingValues),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text style comes from SettingsViews, so titles match the settings screens.
        Text(text = title, style = SettingsViews.getSubtitleTextStyle())
    }
}

/**
 * Delegates to Views.Separator unchanged.
 */
@Composable
fun DividerRow() = Views.Separator()

/** tint is a colour int, as Context.getColor gives it. */
@Composable
fun TintedIcon(@DrawableRes iconId: Int, @ColorInt tint: Int, contentDescription: String?) =
    Icon(painter = painterResource(iconId), contentDescription = contentDescription, tint = Color(tint))
