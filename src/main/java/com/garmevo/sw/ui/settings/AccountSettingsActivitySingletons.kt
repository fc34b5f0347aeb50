/*
 * Supplies three reusable composable slots for an account settings screen: an uppercased app-bar
 * title, a sign-out button label and a hotspot-unregister button label. Each one reads its string
 * through LocalContext while it is being composed, so the text follows the current locale.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.TextStyles

object `ComposableSingletons$AccountSettingsActivityKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.settings_account).uppercase(),
	            style = TextStyles.appBarTextStyle
	        )

	    }


		/**
		 * It runs in a RowScope, so it is meant as button content. The label gets 10 dp of padding
		 * and the primary-on-surface color at medium weight.
		 */
		internal val `lambda-2`: @Composable RowScope.() -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.sign_out),
	            modifier = Modifier.padding(10.dp),
	            style = TextStyles.bodyTextStyle16.copy(
	                color = Colors.primaryOnSurface,
	                fontWeight = FontWeight.Medium
	            )
	        )

	    }


		/**
		 * Unlike the sign-out label, this one has no padding. Its whole style comes from
		 * SettingsViews.getRightButtonTextStyle().
		 */
		internal val `lambda-3`: @Composable RowScope.() -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.settings_unregister_hotspot_button),
	            style = SettingsViews.getRightButtonTextStyle()
	        )

	    }

}
