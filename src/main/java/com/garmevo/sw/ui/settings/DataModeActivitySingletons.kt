/*
 * Holds a single app-bar title composable. It reads the data mode string from the current context
 * and shows it uppercased in the app-bar text style.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.TextStyles

object `ComposableSingletons$DataModeActivityKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.swui_settings_data_mode).uppercase(),
	            style = TextStyles.appBarTextStyle
	        )

	    }

}
