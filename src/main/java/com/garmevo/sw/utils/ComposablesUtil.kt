/*
 * Shows a reusable modal prompt in Jetpack Compose with a bold title, a description and a row of
 * one or two text-only buttons, all styled from one shared centered text style. The dialog keeps
 * no open or closed state of its own. The caller owns the isDialogOpen flag and must clear it, in
 * onDialogClose or in the button callbacks, for the dialog to go away. Tapping outside or pressing
 * back calls onDialogClose, while a button tap calls only that button's callback.
 */
package com.garmevo.sw.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Spacers

/**
 * Every Text in the dialog copies this style and overrides only the weight, so a change of color,
 * size, alignment or line height here reaches all of them.
 */
val dialogTextStyle = TextStyle(
    color = Colors.settingsActiveText,
    fontSize = 15.sp,
    textAlign = TextAlign.Center,
    lineHeight = 24.sp
)

@Composable
fun GenericDialogPrompt(
    isDialogOpen: Boolean,
    onDialogClose: () -> Unit,
    title: String,
    description: String,
    leftButtonText: String?,
    rightButtonText: String,
    onLeftButtonClick: (() -> Unit)?,
    onRightButtonClick: () -> Unit
) {
    // While the flag is false nothing is composed, so the dialog leaves the screen on the next
    // recomposition after the caller clears the flag.
    if (isDialogOpen) {
        Dialog(
            onDismissRequest = onDialogClose
        ) {
            // With SpaceBetween and a 300 dp minimum height, the title sits at the top, the
            // buttons at the bottom and the description between them.
            Column(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 300.dp)
                    .background(Color.White)
                    .padding(vertical = Spacers.S16, horizontal = Spacers.S32),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.padding(top = Spacers.S16),
                    text = title,
                    style = dialogTextStyle.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = description,
                    style = dialogTextStyle.copy(fontWeight = FontWeight(400))
                )
                // With two buttons, SpaceBetween pins them to opposite edges. If the left button
                // is left out, the right button is the only child and so sits at the start of the
                // row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top

                ) {
                    // The left button is only shown when both its text and its action are given
                    if (leftButtonText != null && onLeftButtonClick != null) {
                        Text(
                            text = leftButtonText, modifier = Modifier.clickable {
                                onLeftButtonClick()
                            }, style = dialogTextStyle.copy(fontWeight = FontWeight(400))
                        )
                    }
                    Text(
                        text = rightButtonText,
                        modifier = Modifier.clickable {
                            // The dialog does not close itself here; the callback has to clear the
                            // open flag if the dialog should close.
                            onRightButtonClick()
                        },
                        style = dialogTextStyle.copy(fontWeight = FontWeight(400))
                    )
                }
            }
        }
    }
}
