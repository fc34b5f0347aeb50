/*
 * Shows a full-width, error-coloured SOS banner driven by a view model: the shouldShow state
 * decides whether anything is drawn, and the users state supplies the names in the message. Taps
 * go back to the view model by emitting to its actions flow. A tap on the banner body sends
 * DidSelectBanner and the close icon sends DidSelectDismiss. Each emit runs in a coroutine scope
 * tied to this composition.
 */
package com.garmevo.sw.ui.sos

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import kotlinx.coroutines.launch

@Composable
fun SosBanner(
    viewModel: SosBannerViewModel,
) {
    val shouldShow by viewModel.shouldShow.collectAsState()
    // The early return comes before rememberCoroutineScope, so the scope exists only while the
    // banner is shown; when shouldShow turns false the scope leaves composition and is cancelled.
    if (!shouldShow) return

    // Click handlers are not coroutines, so emit on the actions flow is launched in this scope.
    val scope = rememberCoroutineScope()


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .wrapContentHeight()
            .background(Colors.error),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f lets the button take all the width the close icon leaves. Its colour
        // matches the row and it has no elevation, so it reads as part of the banner rather than a
        // raised button.
        Button(
            onClick = {
                scope.launch { viewModel.actions.emit(SosBannerAction.DidSelectBanner) }
            },
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Colors.error,
            ),
            contentPadding = PaddingValues(start = Spacers.s24, top = 2.dp, bottom = 2.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Image(
                    painter = painterResource(R.drawable.ic_alert),
                    contentDescription = "Alert",
                    colorFilter = ColorFilter.tint(Colors.onPrimary),
                )

                val users by viewModel.users.collectAsState()
                val names = users.map { it.fullName }.joinToString(", ")
                // With one user named A, the preview string gets "A". With users A and B, the
                // multiple string gets "2" and "A, B". An empty list also takes the else branch,
                // giving "0" and an empty name list.
                val text =
                    if (users.size == 1) {
                        LocalContext.current.getString(R.string.message_sos_alarm_preview, names)
                    } else {
                        LocalContext.current.getString(
                            R.string.message_multiple_sos,
                            users.size.toString(),
                            names,
                        )
                    }


                Text(
                    text = text,
                    style = TextStyles.BodyTextStyle14Bold(Colors.onPrimary),
                    modifier = Modifier.padding(start = 10.dp, end = 6.dp),
                )

            }
        }

        // SpaceBetween pins this icon to the end of the row. The banner only disappears when
        // shouldShow changes, not directly from this click.
        IconButton(
            onClick = {
                scope.launch { viewModel.actions.emit(SosBannerAction.DidSelectDismiss) }
            },
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    tint = Colors.onPrimary
                )
            }
        )
    }
}
