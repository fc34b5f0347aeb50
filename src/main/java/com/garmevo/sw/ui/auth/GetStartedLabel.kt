/*
 * Composable row label that shows the localized get-started string in the surface color, using the
 * 16 body style at medium weight.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.TextStyles

@Composable
fun RowScope.GetStartedLabel() {
    // The composition's context resolves the string resource.
    val context = LocalContext.current
    Text(
        text = context.getString(R.string.get_started),
        color = Colors.surface,
        style = TextStyles.bodyTextStyle16.copy(fontWeight = FontWeight.Medium),
    )
}
