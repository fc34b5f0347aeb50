/*
 * Forwards every tap on its text to onClick and ignores the offset.
 */
package com.garmevo.sw.ui.auth

internal class ForgotPasswordClickHandler(
    private val onClick: () -> Unit
) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        onClick()
    }
}
