/*
 * Provides two fixed composables: an uppercased app-bar title and a lazy-list item that carries
 * the header for the app preferences section.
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

object `ComposableSingletons$AppFeatureSettingsActivityKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.settings_app_settings).uppercase(),
	            style = TextStyles.appBarTextStyle
	        )

	    }


		/**
		 * The header and its separator line are emitted as one list item, so they always scroll
		 * together.
		 */
		internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
	        SettingsViews.SectionHeaderRow(R.string.settings_app_preferences)
	        Views.SeparatorLine()
	    }

}
