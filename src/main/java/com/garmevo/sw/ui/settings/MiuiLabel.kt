package com.garmevo.sw.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.Views

/**
 * A label's place in a group of labels drawn as one card: the first rounds the top corners, the
 * last the bottom ones, an independent label both.
 */
enum class LinePosition {
    INDEPENDENT,
    FIRST,
    MIDDLE,
    LAST,
}

/**
 * A tappable settings label with an optional value before its arrow.
 */
@Composable
fun MiuiLabel(
    text: String,
    linePosition: LinePosition,
    secondaryText: String? = null,
    onClick: () -> Unit,
) {
    val radius = 8.dp
    val shape = when (linePosition) {
        LinePosition.INDEPENDENT -> RoundedCornerShape(radius)
        LinePosition.FIRST -> RoundedCornerShape(topStart = radius, topEnd = radius)
        LinePosition.MIDDLE -> RoundedCornerShape(0.dp)
        LinePosition.LAST -> RoundedCornerShape(bottomStart = radius, bottomEnd = radius)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacers.s16, end = Spacers.s16)
            .clip(shape)
            .background(Colors.separatorCellSurface)
            .clickable(onClick = onClick),
    ) {
        // Labels after the first of a group are set off from the one above.
        if (linePosition == LinePosition.MIDDLE || linePosition == LinePosition.LAST) {
            Views.Separator()
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(Spacers.allRowPaddingValues),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, style = SettingsViews.getTitleTextStyle(), modifier = Modifier.weight(1f))
            secondaryText?.let {
                Text(text = it, style = SettingsViews.getValueTextStyle())
                Spacer(modifier = Modifier.width(8.dp))
            }
            Views.Arrow()
        }
    }
}
