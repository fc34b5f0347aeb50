/*
 * Shows a one-step TapTargetView highlight on the satellite indicator of the messages screen and
 * suspends until the user taps or dismisses it. The result is true for a tap on the target and
 * false for a dismissal.
 */
package com.garmevo.sw.ui.messages

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.drawable

import kotlinx.coroutines.suspendCancellableCoroutine

object MessagesTutorialManager {
    suspend fun highlightSatelliteIndicator(activity: MessagesActivity, indicator: View): Boolean {
        val title = activity.getString(R.string.messaging_tutorial_satellite_title)
        val message = activity.getString(R.string.messaging_tutorial_satellite_message)
        val target = TapTarget.forView(indicator, title, message).apply {
            styleTarget(activity, this)
        }
        // SatelliteTutorialListener resumes this continuation; styleTarget has already marked the
        // target as not cancelable.
        return suspendCancellableCoroutine { continuation ->
            TapTargetView.showFor(activity, target, SatelliteTutorialListener(continuation))
        }
    }

    /**
     * Configures the target in place through its chained setters: colors are resource ids, the
     * title is bold sans serif, the target circle is not transparent and the icon is not tinted.
     */
    private fun styleTarget(context: Context, target: TapTarget) {
        target
            .outerCircleColor(R.color.primaryAccent)
            .titleTextSize(18)
            .titleTextColor(R.color.onPrimary)
            .titleTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD))
            .descriptionTextSize(16)
            .descriptionTextColor(R.color.onPrimary)
            .descriptionTypeface(Typeface.SANS_SERIF)
            .cancelable(false)
            .transparentTarget(false)
            .targetCircleColor(R.color.surface)
            .tintTarget(false)
            .icon(context.drawable(R.drawable.ic_satellite_tutorial))
    }
}
