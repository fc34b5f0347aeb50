/*
 * Supplies two fixed composables for a support screen: an uppercased app-bar title and a list item
 * that shows the version title beside a version string, followed by a separator.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context

object `ComposableSingletons$SupportSettingsActivityKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.settings_support_title).uppercase(),
	            style = TextStyles.appBarTextStyle
	        )

	    }


		/**
		 * This body is the same as the about screen's version row, including the literal value.
		 * Editing one leaves the other unchanged, so both must be updated together.
		 */
		internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
	        val version = context().getString(R.string.settings_app_version_title)
	        SettingsViews.SettingsRow(
	            SettingsViews.CommonSettingsRowTypes.TitleValue,
	            title = version,
	            value = "4.12.0"
	        )
	        Views.SeparatorLine()

	    }

}
