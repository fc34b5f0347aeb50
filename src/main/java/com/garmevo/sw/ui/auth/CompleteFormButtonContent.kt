/*
 * Draws the completion button's label: the title string chosen by the screen type, in surface
 * color.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.TextStyles

// Continuation button content
internal class CompleteFormButtonContent(private val screenType: AuthScreenType) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The title is a string resource id, so the current context is needed to turn it into
        // text.
        val context = LocalContext.current
        Text(
            text = context.getString(screenType.screenTitle()),
            color = Colors.surface,
            style = TextStyles.bodyTextStyle16,
        )
    }
}
