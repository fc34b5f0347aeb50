/*
 * Holds one prebuilt lazy-list item: a title-value row that pairs the localized app version title
 * with a version string, followed by a separator line.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context

object `ComposableSingletons$AboutSettingsActivityKt` {

		/**
		 * The version value is a literal in code and matches the row built in the support screen's
		 * singleton.
		 */
		internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
	        val version = context().getString(R.string.settings_app_version_title)
	        SettingsViews.SettingsRow(
	            SettingsViews.CommonSettingsRowTypes.TitleValue,
	            title = version,
	            value = "4.12.0"
	        )
	        Views.SeparatorLine()

	    }

}
