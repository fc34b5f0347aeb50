/*
 * Draws an icon followed by a text label inside a Row, both tinted with the same content color, as
 * the content of a flat button.
 */
package com.garmevo.sw.ui.tracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class FlatTextIconButtonContent(private val iconRes: Int, private val contentColor: Color, private val text: String, private val fontWeight: FontWeight) {

    @Composable
    operator fun RowScope.invoke() {
        // The icon's height is capped at 16dp whatever the drawable's own size.
        Icon(painter = painterResource(iconRes), contentDescription = "", modifier = Modifier.heightIn(max = 16.dp), tint = contentColor)
        // The 6dp start padding separates the label from the icon, and letter spacing is set to
        // zero explicitly instead of coming from the text style.
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = text,
            color = contentColor,
            fontSize = 13.sp,
            fontWeight = fontWeight,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.sp
        )
    }
}
