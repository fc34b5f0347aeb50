/*
 * Shows the map tools page with two rows, the tracking interval and the offline maps. The view
 * model's tracking-interval flows are collected as Compose state, so the interval row recomposes
 * whenever either value changes. Both rows send an Action to the nullable viewModel.actions
 * callback, and a tap does nothing while it is unset.
 */
package com.garmevo.sw.ui.tracking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.ui.component.Pages
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.SettingsViews.CommonSettingsRowTypes

/**
 * The map tools screen: the tracking interval and the offline maps. Each row hands its action to
 * the view model, which MapPreferencesCoordinator binds.
 */
class MapPreferencesActivity : BaseActivity() {

    /**
     * One action for each row on the page. Neither action carries data.
     */
    sealed class Action {
        object DidSelectTrackingInterval : Action()
        object DidSelectOfflineMaps : Action()
    }

    /**
     * Fetched lazily on first use inside setContent. ViewModelProvider gives a recreated activity
     * the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { MapPreferencesViewModel() })[MapPreferencesViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collection is tied to the composition and ends when the content leaves it.
            val isTrackingIntervalEnabled by viewModel.isTrackingIntervalEnabled.collectAsState()
            val trackingFrequencySeconds by viewModel.trackingFrequencySeconds.collectAsState()
            Pages.BasicNavBarPage(getString(R.string.tools_title), onBackClick = ::finish) {
                // The subtitle is the value followed by a unit, so 30 shows as "30 s". The row is
                // faded while the tracking interval is not enabled.
                SettingsViews.SettingsRow(
                    type = CommonSettingsRowTypes.TitleValue,
                    title = getString(R.string.tracking_interval),
                    subtitle = "$trackingFrequencySeconds s",
                    disabled = !isTrackingIntervalEnabled,
                    onClick = { viewModel.actions?.invoke(Action.DidSelectTrackingInterval) },
                )
                // The title is a literal string rather than a resource, and this row is never
                // disabled.
                SettingsViews.SettingsRow(
                    type = CommonSettingsRowTypes.Title,
                    title = "Offline maps",
                    onClick = { viewModel.actions?.invoke(Action.DidSelectOfflineMaps) },
                )
            }
        }
    }
}
