/*
 * Calls the switch-screen callback only when the tapped index lands on text tagged switchScreen.
 * Other taps do nothing.
 */
package com.garmevo.sw.ui.auth

import androidx.compose.ui.text.AnnotatedString
import kotlin.collections.firstOrNull

internal class HeaderSwitchScreenClickHandler(
    private val annotatedString: AnnotatedString,
    private val onSwitchScreenTapped: () -> Unit
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        annotatedString.getStringAnnotations("switchScreen", index, index)
            .firstOrNull()?.let { onSwitchScreenTapped() }
    }
}
