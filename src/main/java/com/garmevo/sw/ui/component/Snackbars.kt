/*
 * Draws a fixed-height, full-width bar at the bottom of a Box, holding a message and, optionally,
 * an action button. TextSnackbar passes an empty action label to ActionSnackbar, which hides the
 * action button. The default modifier can only be built inside a BoxScope, because it aligns to
 * the box's bottom centre. Tapping the message calls onDismiss and tapping the action calls
 * onClickCta. Neither hides the bar itself, so the caller must stop composing it.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

object Snackbars {

    val snackbarTimeShort = 1500L

    private val DefaultSnackbarHeight = 48.dp

    private val DefaultSnackbarBackgroundColor = Colors.primaryOnSurface
    
    /**
     * Because clip comes before background, the fill is drawn inside the rectangular clip.
     * zIndex(1f) draws the bar above siblings in the same Box that have a lower z-index.
     */
    private fun BoxScope.getDefaultSnackbarModifier(): Modifier {
        return Modifier
            .align(Alignment.BottomCenter)
            .height(DefaultSnackbarHeight)
            .clip(RectangleShape)
            .fillMaxWidth()
            .zIndex(1f)
            .background(DefaultSnackbarBackgroundColor)
    }

    @Composable
    fun BoxScope.TextSnackbar(
        text: String,
        modifier: Modifier = getDefaultSnackbarModifier(),
        onDismiss: () -> Unit,
    ) {
        // The empty label makes hasCta false, so the no-op click handler is never attached to a
        // button.
        ActionSnackbar(text, modifier, "", {}, onDismiss)
    }

    @Composable
    fun BoxScope.ActionSnackbar(
        text: String,
        modifier: Modifier = getDefaultSnackbarModifier(),
        ctaText: String,
        onClickCta: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Keyed on ctaText, so the check reruns only when the label changes: "Retry" gives true
        // and "" gives false.
        val hasCta = remember(ctaText) { ctaText.isNotEmpty() }
        // With weight 1f, the message button takes all the width left after the action button
        // measures at its natural size. With no action, it fills the whole row.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text
            Button(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                onClick = { onDismiss() },
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Colors.primaryOnSurface),
                contentPadding = PaddingValues(start = 24.dp, end = 8.dp),
            ) {
                // fillMaxWidth together with TextAlign.Start keeps the message left-aligned,
                // rather than centred by the Button's content layout.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = text,
                    color = Colors.onPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Start,
                )
            }
            // CTA
            if (hasCta) {
                // Its background matches the bar and it has no elevation, so only the
                // accent-coloured label marks it as a separate control.
                Button(
                    onClick = { onClickCta() },
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Colors.primaryOnSurface),
                    contentPadding = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
                ) {
                    Text(
                        text = ctaText,
                        color = Colors.primaryAccentDark,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.sp,
                    )
                }
            }
        }
    }

}
