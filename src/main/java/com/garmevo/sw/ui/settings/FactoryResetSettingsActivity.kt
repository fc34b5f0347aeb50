/*
 * Shows a factory-reset confirmation screen with a warning icon, a title, a message that differs
 * for workspace and consumer users, and two buttons. The activity passes the page body to
 * setPageContent under a fixed title. The composables read the user source to pick the message and
 * send the user's choice to the view model as actions. The screen itself triggers nothing beyond
 * those two actions.
 */
package com.garmevo.sw.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.sw.R
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.context

class FactoryResetSettingsActivity : AppBarActivity(), HasUserSource {

    /**
     * Falls back to an empty logger tag if the class has no simple name.
     */
    private val log: Logger = LoggerModule.provider(FactoryResetSettingsActivity::class.simpleName ?: "")

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes such as rotation.
     */
    val viewModel: FactoryResetSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda is the composable page body shown beneath the app bar titled "Factory Reset".
        setPageContent("Factory Reset") { FactoryResetSettingsView() }
    }

    @Composable
    fun FactoryResetSettingsView() {
        // The check skips building the interpolated string when debug logging is off; this runs on
        // every composition of the view, not only once.
        if (log.isDebugEnabled) {
            log.debug("onCreate: viewModel=${viewModel::class.simpleName}")
        }

        // SpaceBetween leaves the message at the top and pushes the buttons to the bottom when
        // both items fit on screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.Surface),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            item { FactoryResetMessage() }
            item { ButtonsView() }
        }
    }

    @Composable
    fun FactoryResetMessage() {
        // The user source must already hold a value here, because a null value throws at the
        // non-null assertion during composition.
        val message = if (userSource.isWorkspaceUser.value!!) {
            context().getString(R.string.swui_settings_confirm_factory_reset_message_enterprise)
        } else {
            context().getString(R.string.swui_settings_confirm_factory_reset_message_consumer)
        }
        Column(
            modifier = Modifier.padding(Spacers.S32),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Spacers.S48))
            // Color.Unspecified draws the warning drawable in its own colors rather than tinting
            // it.
            Icon(
                painter = painterResource(id = R.drawable.ic_unfilled_warning),
                contentDescription = "warning icon",
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.height(Spacers.S24))
            Text(
                text = context().getString(R.string.swui_settings_confirm_factory_reset_title),
                style = TextStyle(
                    color = Colors.SecondaryOnSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(Spacers.S32))
            Text(
                text = message,
                style = SettingsViews.getSubtitleTextStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    fun ButtonsView() {
        Column(horizontalAlignment = Alignment.Start) {
            // Choosing this row emits DidSelectFactoryReset; what happens next is decided by
            // whoever collects the view model's actions.
            SettingsViews.ButtonRow(
                titleRes = R.string.swui_settings_factory_reset_hotspot,
                onClick = { viewModel.actions.emit(FactoryResetSettingsViewModel.Action.DidSelectFactoryReset) },
            )
            Spacer(modifier = Modifier.height(Spacers.S16))
            // The cancel row uses positional arguments, with false as the second one, unlike the
            // named call above.
            SettingsViews.ButtonRow(
                R.string.cancel,
                false,
                onClick = { viewModel.actions.emit(FactoryResetSettingsViewModel.Action.DidSelectCancel) },
            )
            // Bottom spacing keeps the buttons clear of the screen edge.
            Spacer(modifier = Modifier.height(Spacers.S48))
        }
    }
}
