/*
 * Draws a full-width warning banner while the controller's view model reports it as visible, and
 * nothing once that value is false. User input never changes local state: tapping the banner or
 * its close button launches a coroutine that emits a select or dismiss action into the view
 * model's actions flow. The view model can then clear the visibility value, and this composable
 * recomposes without the banner.
 */
package com.garmevo.sw.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.somewearshared.user.NoActiveWorkspaceBannerController
import com.garmevo.somewearshared.user.NoActiveWorkspaceBannerViewModel
import com.garmevo.somewearshared.util.toPresenter
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.launch

@Composable
fun NoActiveWorkspaceBanner(controller: NoActiveWorkspaceBannerController) {
    // The view model is read once and kept across recompositions, so a later change to
    // controller.viewModel is not picked up here.
    val model = remember { controller.viewModel }
    val visible by model.isVisible.collectAsState()
    // Only an explicit false hides the banner; the separator below is skipped too, because it
    // comes after this return.
    if (visible == false) return
    // Emitting on the actions flow is a suspend call, so the click handlers need a coroutine
    // scope, and this one is tied to the banner's composition.
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current

    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(0.dp)
            .background(Colors.surface)
            .clickable {
                // The context taken during composition is converted and sent with the select
                // action.
                scope.launch { model.actions.emit(NoActiveWorkspaceBannerViewModel.Action.DidSelect(ctx.toPresenter())) }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the icon and text the width left over after the close button, so a long
        // message wraps instead of pushing the button off screen.
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = Spacers.s24, top = Spacers.s4, bottom = Spacers.s4)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(R.drawable.ic_warning_icon),
                contentDescription = "Alert",
                colorFilter = ColorFilter.tint(Colors.secondaryAccent)
            )
            Text(
                text = LocalContext.current.getString(R.string.banner_no_active_workspace),
                modifier = Modifier.padding(start = 10.dp, end = 4.dp),
                color = Colors.secondaryOnSurface,
                style = TextStyles.BodyTextStyle14Bold(Colors.secondaryOnSurface)
            )
        }
        // Dismissing only emits an action; whether the banner then disappears depends on how the
        // view model updates isVisible.
        IconButton(onClick = { scope.launch { model.actions.emit(NoActiveWorkspaceBannerViewModel.Action.DidDismiss) } }) {
            Image(
                painterResource(R.drawable.ic_small_x),
                contentDescription = "Cancel"
            )
        }
    }
    Views.Separator()
}
