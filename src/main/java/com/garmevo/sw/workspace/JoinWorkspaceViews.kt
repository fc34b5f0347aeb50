/*
 * Renders an error panel as a vertical column on a separator-colored background: a warning icon, a
 * bold header, a centered message and a try-again button. The caller supplies the modifier, both
 * texts and the retry callback, and the panel keeps no state of its own.
 */
package com.garmevo.sw.workspace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Icon
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer

object JoinWorkspaceViews {

    @Composable
    fun ErrorSection(
        modifier: Modifier,
        header: String,
        message: String,
        onTryAgainClicked: () -> Unit) {
        // The background comes before the padding in the chain, so the 40dp inset sits inside the
        // colored area. SpaceEvenly only spreads the children when the caller's modifier gives the
        // column extra height.
        Column (
            modifier = modifier
                .background(color = Colors.SeparatorCellSurface)
                .padding(40.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // sizeIn sets only a 20dp minimum width, so the icon may draw wider than that.
            Icon(
                icon = R.drawable.ic_warning_outline,
                modifier = Modifier.sizeIn(minWidth = 20.dp),
                tint = Colors.SecondaryOnSurface
            )
            Text(
                text = header,
                modifier = Modifier.padding(top = Spacers.S16, bottom = Spacers.S16),
                style = TextStyles.BodyTextStyle14Bold(color = Colors.SecondaryOnSurface)
            )
            Text(
                text = message,
                style = TextStyles.BodyTextStyle14(color = Colors.SecondaryOnSurface),
                textAlign = TextAlign.Center
            )
            // Fixed gap between the message and the button, added to whatever SpaceEvenly
            // distributes.
            VerticalSpacer(height = Spacers.S32)
            Buttons.TryAgainButton(onTryAgainClicked)
        }
    }
}
