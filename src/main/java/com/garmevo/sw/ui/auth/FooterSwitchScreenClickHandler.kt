/*
 * Reacts to taps on the footer text by switching screens.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.ui.text.AnnotatedString
import kotlin.collections.firstOrNull

// switch screen
internal class FooterSwitchScreenClickHandler (
    private val annotatedString: AnnotatedString,
    private val onSwitchScreenTapped: () -> Unit
): Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        // The range offset..offset finds annotations that cover the tapped character. Any match
        // fires the callback once, and no match does nothing.
        annotatedString.getStringAnnotations("switchScreen", offset, offset)
            .firstOrNull()?.let {
                onSwitchScreenTapped()
            }
    }
}
