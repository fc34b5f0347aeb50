/*
 * Shared icons. ChevronLeft draws the back-button drawable with the back accessibility label.
 */
package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable
import com.garmevo.sw.R

object Icons {
    @Composable
    fun ChevronLeft() = Icon(R.drawable.ic_back_button, descriptionRes = R.string.accessibility_back)
}
