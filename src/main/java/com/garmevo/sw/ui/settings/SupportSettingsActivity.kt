/*
 * Shows a support screen: a nav bar titled "Support", then a scrolling list of setting rows. The
 * FAQ, legal and regulatory rows open a web address read from string resources in a browser. The
 * FAQ and Contact Us rows also emit an action on the view model, so both the view and the view
 * model react to those two taps.
 */
package com.garmevo.sw.ui.settings

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.utils.extensions.presentWebBrowser

class SupportSettingsActivity: AppBarActivity() {
  /**
   * The viewModels delegate creates the view model lazily on first access and keeps it for the
   * activity's lifetime.
   */
  val viewModel by viewModels<SupportSettingsViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      Column(
        modifier = Modifier
          .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The last lambda calls finish(), so this nav bar control closes the activity.
        NavBars.SettingsNavBar(Modifier, {  Text("Support") }, {}, {
          finish()
        })
        SupportSettingsView()
      }
    }
  }

  @Composable
  fun SupportSettingsView() {
    val viewModel = this.viewModel
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .background(Colors.surface),
    ) {
      item {
        // Nothing right now
      }
      item {
        // The address is resolved while composing, so the click lambda only captures an already
        // built string and does not read the context when tapped.
        val link = context().getString(R.string.settings_faq_link)
        // The action is emitted before the browser opens, so observers of actions learn of the FAQ
        // tap first.
        SettingsViews.SettingsRow(type = SettingsViews.CommonSettingsRowTypes.Title, title = LocalContext.current.getString(R.string.settings_faq), onClick = {
          viewModel.actions.emit(SupportSettingsViewModel.Action.DidSelectFAQ)
          presentWebBrowser(link)
        })
        // Each row ends with its own separator line, so the list shows a divider under every row,
        // including the last.
        Views.SeparatorLine()
      }
      item {
        val link = context().getString(R.string.settings_legal_link)
        SettingsViews.SettingsRow(type = SettingsViews.CommonSettingsRowTypes.Title, title = context().getString(R.string.settings_legal), onClick = {
          presentWebBrowser(link)
        })
        Views.SeparatorLine()
      }
      item {
        val link = context().getString(R.string.settings_regulatory_link)
        SettingsViews.SettingsRow(type = SettingsViews.CommonSettingsRowTypes.Title, title = context().getString(R.string.settings_regulatory), onClick = {
          presentWebBrowser(link)
        })
        Views.SeparatorLine()
      }
      item {
        // Unlike the other rows, this one opens no browser here; tapping it only emits
        // DidSelectContactUs.
        SettingsViews.SettingsRow(type = SettingsViews.CommonSettingsRowTypes.Title, title = LocalContext.current.getString(R.string.settings_contact_us), onClick = {
          viewModel.actions.emit(SupportSettingsViewModel.Action.DidSelectContactUs)
        })
        Views.SeparatorLine()
      }
    }
  }
}
