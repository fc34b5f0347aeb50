/*
 * Bridges TapTargetView callbacks to a suspended coroutine: a tap on the target resumes it with
 * true, a dismissal with false.
 */
package com.garmevo.sw.ui.messages

import com.getkeepsafe.taptargetview.TapTargetView
import com.garmevo.somewearcore.extension.resumeIfActive

import kotlinx.coroutines.CancellableContinuation

class SatelliteTutorialListener internal constructor(private val continuation: CancellableContinuation<Boolean>)
    : TapTargetView.Listener() {
    override fun onTargetClick(view: TapTargetView?) {
        super.onTargetClick(view)
        // The continuation is resumed only while still active, so whichever of the two callbacks
        // comes first decides the result.
        continuation.resumeIfActive(true)
    }

    override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
        super.onTargetDismissed(view, userInitiated)
        continuation.resumeIfActive(false)
    }
}
