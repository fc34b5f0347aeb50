/*
 * Shows the primary account bar item, whose tap launches a coroutine in the given scope that calls
 * presentAccountActivity on the fragment.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.NavBars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AccountBarItem(scope: CoroutineScope, fragment: SettingsFragment) {
  NavBars.BarItemPrimary(
    R.drawable.ic_account_settings_icon,
    "account",
    Color.Unspecified,
  ) {
    scope.launch {
      fragment.presentAccountActivity()
    }
  }
}
