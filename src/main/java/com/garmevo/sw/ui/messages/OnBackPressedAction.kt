/*
 * Forwards invocation to the activity's onBackPressed, for places that expect a plain callback.
 */
package com.garmevo.sw.ui.messages

class OnBackPressedAction(
    private val activity: MessagesActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
