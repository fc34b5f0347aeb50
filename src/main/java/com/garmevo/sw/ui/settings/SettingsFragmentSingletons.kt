/*
 * Provides the fixed pieces of a settings list: a logo image padded 8 dp at its start, and two
 * list items that divide groups of rows using spacers and separator lines.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Views

object `ComposableSingletons$SettingsFragmentKt` {

		internal val `lambda-1`: @Composable () -> Unit = {
	        Image(
	            painter = painterResource(R.drawable.aldanex_text_logo),
	            contentDescription = "Exampleco",
	            modifier = Modifier.padding(start = 8.dp)
	        )

	    }


		/**
		 * Lines are drawn on both sides of the spacer, so the gap is closed above and below.
		 * lambda-3 draws only the lower line.
		 */
		internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
	        Views.SeparatorLine()
	        Views.SectionSpacer()
	        Views.SeparatorLine()
	    }


		internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
	        Views.SectionSpacer()
	        Views.SeparatorLine()
	    }

}
