/*
 * Holds one Compose font family built from three bundled condensed font resources, mapped to
 * light, normal and bold weights so text styles pick the file that matches their weight.
 */
package com.garmevo.sw.ui.component

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.garmevo.sw.R

object Fonts {
	// ====================================================================================================
	// Properties - Fonts
	// ====================================================================================================

	val sansSerifCondensed: androidx.compose.ui.text.font.FontFamily = FontFamily(
		Font(R.font.roboto_condensed_light, weight = FontWeight.Light),
		Font(R.font.roboto_condensed_regular, weight = FontWeight.Normal),
		Font(R.font.roboto_condensed_bold, weight = FontWeight.Bold),
	)
}
