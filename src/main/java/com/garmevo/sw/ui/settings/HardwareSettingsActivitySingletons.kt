/*
 * Collects the fixed pieces of a hardware settings screen: an uppercased app-bar title, list items
 * that separate sections, header items for the tracking, network and device sections, and a close
 * icon. Each piece is a value built once and then reused. None of them take parameters, so content
 * that depends on state cannot live here.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.Views

object `ComposableSingletons$HardwareSettingsActivityKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Text(
	            LocalContext.current.getString(R.string.swui_settings_hardware).uppercase(),
	            style = TextStyles.appBarTextStyle
	        )

	    }


		/**
		 * lambda-2, lambda-3 and lambda-4 have the same body. Each is a separate value, so one can
		 * be changed without touching the other two.
		 */
		internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
	        Views.SectionSpacer()
	        Views.SeparatorLine()
	    }


		internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
	        Views.SectionSpacer()
	        Views.SeparatorLine()
	    }


		internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
	        Views.SectionSpacer()
	        Views.SeparatorLine()
	    }


		/**
		 * A plain 20 dp gap with no separator line.
		 */
		internal val `lambda-5`: @Composable LazyItemScope.() -> Unit = {
	        Spacer(modifier = Modifier.height(20.dp))

	    }


		/**
		 * Each header item draws its title and then a separator line beneath it.
		 */
		internal val `lambda-6`: @Composable LazyItemScope.() -> Unit = {
	        SettingsViews.SectionHeaderRow(R.string.settings_tracking_title)
	        Views.SeparatorLine()
	    }


		internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
	        SettingsViews.SectionHeaderRow(R.string.settings_network_section_header)
	        Views.SeparatorLine()
	    }


		internal val `lambda-8`: @Composable LazyItemScope.() -> Unit = {
	        SettingsViews.SectionHeaderRow(R.string.settings_device_section_header)
	        Views.SeparatorLine()
	    }


		/**
		 * The content description is a fixed English string, not a string resource.
		 */
		internal val `lambda-9`: @Composable () -> Unit = {
	        Icon(Icons.Default.Close, "Close dialog")

	    }

}
