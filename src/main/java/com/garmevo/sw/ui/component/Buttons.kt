/*
 * Provides flat, shadowless Compose buttons built on the Material Button. FlatButton runs its
 * suspend click handler in a coroutine scope tied to the composition, and swaps the background
 * colour while the button is pressed. TryAgainButton builds on FlatButton to draw an outlined pill
 * with fixed text.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

object Buttons {

    @Composable
    fun FlatButton(
        onClick: suspend () -> Unit,
        modifier: Modifier = Modifier.wrapContentSize(),
        enabled: Boolean = true,
        shape: Shape = MaterialTheme.shapes.small,
        border: BorderStroke? = null,
        backgroundColor: Color = Colors.Surface,
        pressedColor: Color = Colors.Surface,
        content: @Composable RowScope.() -> Unit
    ) {
        // Each click launches a new coroutine here, so a second click can start while an earlier
        // handler is still suspended. The scope is cancelled when this composable leaves the
        // composition, which also cancels any running handlers.
        val scope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        // Observing presses needs the same interaction source that is handed to Button, so that
        // the background below can switch to pressedColor.
        val isPressed by interactionSource.collectIsPressedAsState()

        // All five elevation states are zero, so the button never casts a shadow. Padding is also
        // zero, so the content must supply its own spacing.
        Button(
            modifier = modifier,
            enabled = enabled,
            onClick = {
                scope.launch { onClick() }
            },
            interactionSource = interactionSource,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            shape = shape,
            border = border,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isPressed) pressedColor else backgroundColor,
                disabledBackgroundColor = backgroundColor
            ),
            contentPadding = PaddingValues(0.dp),
            content = content
        )
    }

    @Composable
    fun TryAgainButton(
        onClick: () -> Unit
    ) {
        // pressedColor is left at its default, Colors.Surface, while the resting background is
        // transparent, so a press fills the pill with the surface colour. The 100dp corner radius
        // is larger than half the height, which gives fully rounded ends.
        FlatButton(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight()
                .width(140.dp),
            shape = RoundedCornerShape(100.dp),
            border = BorderStroke(1.dp, Colors.PrimaryAccent),
            backgroundColor = Color.Transparent,
            onClick = onClick,
            content = {
                Text(
                    text = "Try Again",
                    style = MaterialTheme.typography.body2.copy(
                        color = Colors.PrimaryAccent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        )
    }
}
