/*
 * Builds the About settings screen in Compose as a full-size lazy list on the surface colour, with
 * three items: the app version row, a legal row and a regulatory row. The activity passes the
 * localized title and the list to setPageContent. Tapping either link row first emits the matching
 * action into the view model's actions, then opens that row's URL from string resources in a
 * browser.
 */
package com.garmevo.sw.ui.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.utils.extensions.presentWebBrowser

class AboutSettingsActivity : AppBarActivity() {
    /**
     * The viewModels() delegate resolves the instance only on first read, and here that first read
     * happens inside a row's click handler.
     */
    val viewModel: AboutSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.settings_about)
        setPageContent(title) {
                AboutSettingsView()
        }
    }

    @Composable
    fun AboutSettingsView() {
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(Colors.surface))
        {
            item {
                SettingsHeaderView()
            }
            item {
                // Both strings are read again on each composition of this item; the click lambda
                // captures this url.
                val url = context().getString(R.string.settings_legal_link)
                val title = context().getString(R.string.settings_legal)
                // One tap both reports the selection to the view model and opens the page, with
                // the emit done first.
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.Title,
                    title = title,
                    onClick = {
                        viewModel.actions.emit(AboutSettingsViewModel.Action.DidSelectLegal)
                        presentWebBrowser(url)
                    })
                // The separator sits inside the same item, so each row carries its own divider
                // below it.
                Views.SeparatorLine()
            }
            item {
                val url = context().getString(R.string.settings_regulatory_link)
                val title = context().getString(R.string.settings_regulatory)
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.Title,
                    title = title,
                    onClick = {
                        viewModel.actions.emit(AboutSettingsViewModel.Action.DidSelectRegulatory)
                        presentWebBrowser(url)
                    })
                Views.SeparatorLine()
            }
        }
    }
}

/**
 * The about screen's header: the app version row.
 */
@Composable
fun SettingsHeaderView() {
    // The version shown is a fixed literal, not read from the installed package; showArrow is
    // false and no onClick is passed, so the row is display-only.
    SettingsViews.SettingsRow(
        SettingsViews.CommonSettingsRowTypes.TitleValue,
        title = context().getString(R.string.settings_app_version_title),
        subtitle = "4.12.0",
        showArrow = false,
    )
    Views.SeparatorLine()
}
