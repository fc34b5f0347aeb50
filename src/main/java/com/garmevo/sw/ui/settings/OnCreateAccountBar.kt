/*
 * Supplies the account button for a navigation bar as a composable lambda object with an untinted
 * account icon. Tapping it launches a coroutine on the given scope that asks the activity to
 * present the account screen.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.NavBars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OnCreateAccountBar(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NavBars.BarItemPrimary(
            res = R.drawable.ic_account_settings_icon,
            description = "account",
            iconTintColor = Color.Unspecified,
        ) {
            scope.launch {
                activity.presentAccountActivity()
            }
        }
    }
}
