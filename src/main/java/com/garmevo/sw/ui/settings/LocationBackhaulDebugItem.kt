/*
 * Draws the location-backhaul debug section of the hardware settings: a switch and, while backhaul
 * is enabled, a numeric rate field with an apply button. Visibility and the enabled flag are
 * view-model flows collected as Compose state, so the section recomposes when either changes. The
 * rate text is held in one remembered TextFieldValue. That value is shared by the switch handler,
 * the keyboard Done handler and the button click handler. Each handler is a separate callable
 * object built with the coroutine scope and the activity.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.string

/**
 * The item object keeps no UI state of its own; the rate text is created inside invoke with
 * remember.
 */
internal class LocationBackhaulDebugItem(
    private val viewModel: HardwareSettingsAppViewModel,
    private val activity: HardwareSettingsActivity,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        val visibility = viewModel.locationBackhaulSectionViewState.collectAsState().value
        // Hidden returns before anything is emitted, so no switch or separator appears.
        // NotClickable still draws the switch, but disabled.
        if (visibility == HardwareSettingsAppViewModel.FeatureViewState.Hidden) return
        // The scope is tied to this composition, so coroutines that the handlers launch are
        // cancelled when the section leaves it.
        val coroutineScope = rememberCoroutineScope()
        val locationBackhaulIsEnabled = viewModel.locationBackhaulIsEnabled.collectAsState().value

        // Text of the rate field, seeded once with the default rate in seconds
        val activityState = remember {
            mutableStateOf(
                TextFieldValue(viewModel.defaultLocationBackhaulRateSeconds.toString())
            )
        }

        // The switch handler gets the shared rate state as well, so it works on the same text as
        // Done and the button.
        SettingsViews.SwitchRow(
            rowType = SettingsViews.SwitchRowTypes.TitleSwitch,
            title = string(R.string.swui_advanced_settings_location_backhaul),
            isChecked = locationBackhaulIsEnabled,
            disabled = visibility == HardwareSettingsAppViewModel.FeatureViewState.NotClickable,
            isCheckedChanged = LocationBackhaulDebugSwitch(
                coroutineScope,
                activity,
                viewModel,
                activityState,
            )
        )
        Views.SeparatorLine()

        // While backhaul is off, the section ends at the separator under the switch.
        if (locationBackhaulIsEnabled.not()) return

        VerticalSpacer(4.dp)

        Text(
            modifier = Modifier.padding(Spacers.rowPaddingValues),
            text = string(R.string.swui_advanced_settings_location_backhaul_debug_rate_title),
            style = TextStyles.BodyTextStyle13(),
        )
        VerticalSpacer(4.dp)
        // The controller is read here, in composable context, because the Done handler is built as
        // a plain object and receives it as an argument.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        // singleLine with ImeAction.Done gives the keyboard a Done key that runs the Done handler.
        // KeyboardType.Number only picks the keyboard layout; it does not filter what the field
        // accepts.
        TextField(
            modifier = Modifier.padding(Spacers.rowPaddingValues),
            value = activityState.value,
            onValueChange = remember { { value: TextFieldValue -> activityState.value = value } },
            textStyle = TextStyles.BodyTextStyle13(Colors.primaryOnSurface),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = LocationBackhaulDebugDone(
                    coroutineScope = coroutineScope,
                    softwareKeyboardController = softwareKeyboardController,
                    activity = activity,
                    state = activityState,
                ),
            ),
            singleLine = true,
        )

        VerticalSpacer(4.dp)

        // The button offers a second way to submit the same shared rate text; its label content is
        // built from the activity.
        TextButton(
            modifier = Modifier.padding(Spacers.rowPaddingValues),
            onClick = LocationBackhaulDebugClick(
                coroutineScope = coroutineScope,
                activity = activity,
                state = activityState,
            ),
            content = LocationBackhaulDebugContent(activity),
        )

        VerticalSpacer(4.dp)
        // A closing separator that sets the debug controls apart from the rows that follow.
        Views.SeparatorLine()
    }
}
