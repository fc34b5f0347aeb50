/*
 * Turns headset play/pause key presses from a media session into an on/off toggle with a cancel
 * gesture. Handlers are set through the chained didToggleOn and didCancelTap setters.
 * onMediaButtonEvent flips the shared isOn flag and reports it, while a delayed coroutine counts
 * the presses in a window and, at two or more, clears isOn and fires the cancel handler.
 */
package com.garmevo.sw.audio

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * Thin wrapper for the headset's play button. Each press toggles on and off; repeated presses within a time frame cancel.
 *
 */

class PlayButtonListener: MediaSessionCompat.Callback() {
    companion object: Log()

    private var isOn = false
    var cancelListenerTimer: Job? = null
    /**
     * Window length, measured from the first press of a burst rather than the last, because later
     * presses do not restart the timer.
     */
    var cancelListenerTimeFrameMs: Long = 2500
    private var cancelTapCount = 0

    private var didToggleOn: ((Boolean) -> Unit)? = null
    private var didCancel: (() -> Unit)? = null

    fun didToggleOn(handler: (Boolean) -> Unit): PlayButtonListener {
        didToggleOn = handler
        return this
    }

    fun didCancelTap(handler: () -> Unit): PlayButtonListener {
        didCancel = handler
        return this
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        super.onMediaButtonEvent(mediaButtonEvent); val action = mediaButtonEvent?.action == Intent.ACTION_MEDIA_BUTTON

        @Suppress("DEPRECATION")
        val event = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) as? KeyEvent
        log.debug("onMediaButtonEvent; action=$action; event=$event; keycode=${event?.keyCode};")
        if (event == null) return false
        // Only key-down events with these four keycodes count, so each physical press is handled
        // once; key-up and other keys fall through and still return true.
        if (event.action == KeyEvent.ACTION_DOWN && (event.keyCode == KeyEvent.KEYCODE_HEADSETHOOK || event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)) {

            // Every press toggles the state.
            isOn = !isOn
            didToggleOn?.invoke(isOn)

            // Count presses within the time frame; two or more cancel the listener.
            cancelTapCount++
            if (cancelListenerTimer != null) return true
            // Only the first press of a burst starts the timer. Example: three presses within 2500
            // ms toggle isOn to true, false, true; the timer then sees a count of 3, resets isOn
            // to false and calls the cancel handler. A single press leaves isOn true.
            cancelListenerTimer = Scopes.serial().launch {
                delay(cancelListenerTimeFrameMs)
                log.error("Received cancel taps. Resetting listener to off; cancelTapCount=$cancelTapCount")
                if (cancelTapCount >= 2) {
                    // Clears isOn without calling the toggle handler, so the last value that
                    // handler received may still be true.
                    reset()

                    didCancel?.invoke()
                }
                // Clearing both lets the next press open a new window.
                cancelTapCount = 0
                cancelListenerTimer = null
            }
        }
        return true
    }

    override fun onPlay() { super.onPlay(); log.debug("onPlay") }
    override fun onPause() { super.onPause(); log.debug("onPause") }
    override fun onStop() { super.onStop(); log.debug("onStop") }

    fun reset() {
        isOn = false
    }
}
