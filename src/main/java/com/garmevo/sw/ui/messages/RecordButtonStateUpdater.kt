/*
 * Applies a recording state to the record button by setting its tint, background, alpha, enabled
 * and pressed flags. Ready and Recording also call setupBottomLayout on the activity. A null state
 * leaves the button unchanged.
 */
package com.garmevo.sw.ui.messages

import android.view.View
import android.widget.ImageButton
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.setImageTint
import com.garmevo.uicomponent.util.RecordingState

internal class RecordButtonStateUpdater(
    private val recordItem: ImageButton,
    private val activity: MessagesActivity
) : (RecordingState?) -> Unit
{
    override fun invoke(state: RecordingState?) {
        when(state) {
            RecordingState.DisabledWithoutRadio -> {
                recordItem.setImageTint(activity.color(R.color.grey7F))
                recordItem.setBackgroundResource(R.drawable.record_button_disabled)
                // The button stays enabled in this grey style, so taps still reach its click
                // handling.
                recordItem.isEnabled = true
            }
            RecordingState.BlockedByIncomingAudio -> {
                recordItem.setImageTint(activity.color(R.color.onPrimary))
                recordItem.setBackgroundResource(R.drawable.record_button)
                // Dimming to 0.3 is only undone by the Ready or Recording branch, which restores
                // alpha to 1.
                recordItem.alpha = 0.3f
                recordItem.isEnabled = false
            }
            RecordingState.Ready,
            RecordingState.Recording -> {
                recordItem.setImageTint(activity.color(R.color.onPrimary))
                recordItem.setBackgroundResource(R.drawable.record_button)
                recordItem.alpha = 1f
                recordItem.isEnabled = true
                // The two states share one look and differ only in the pressed flag, which is true
                // while recording.
                recordItem.isPressed = state == RecordingState.Recording
                activity.setupBottomLayout()
            }
            // Hidden takes the button off the input row; setupBottomLayout shows it again.
            RecordingState.Hidden -> recordItem.visibility = View.GONE
            null -> {

            }
        }
    }
}
