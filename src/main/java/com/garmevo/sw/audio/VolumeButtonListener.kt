/*
 * Turns volume-down presses from a bluetooth headset, received through a relative volume provider,
 * into an on/off hold signal. onAdjustVolume records each press time in lastVolumePressTimestamp
 * and either turns on or restarts a coroutine timer. After timeThresholdMs, the timer compares the
 * latest press time against the threshold and turns off if no press has arrived since. The handler
 * from didToggleOn receives both true and false, and reset clears the flag and cancels any pending
 * timer.
 */
package com.garmevo.sw.audio

import androidx.media.VolumeProviderCompat
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * Thin wrapper for a bluetooth headset's volume buttons. Holding the volume down button toggles on; releasing it toggles off.
 *
 */

class VolumeButtonListener: VolumeProviderCompat(VolumeProviderCompat.VOLUME_CONTROL_RELATIVE, 100, 10) {
    companion object: Log()

    private var isOn = false
    private var didToggleOn: ((Boolean) -> Unit)? = null

    fun didToggleOn(handler: (Boolean) -> Unit) {
        didToggleOn = handler
    }

    private var longPressTimer: Job? = null
    private var lastVolumePressTimestamp: Instant? = null
    /**
     * Serves both as the largest gap between presses that still counts as holding and as the timer
     * delay.
     */
    private var timeThresholdMs: Long = 1000

    override fun onAdjustVolume(direction: Int) {
        log.debug("onAdjustVolume: direction=$direction")
        when {
            // Volume-up and zero directions are ignored.
            direction < 0 -> {
                // Check if it has been long since the last volume down press
                val previousTimePressed = lastVolumePressTimestamp
                val now = Instant.now()
                lastVolumePressTimestamp = now
                // Example: presses at 0 and 400 ms give a gap of 400, which is not over 1000, so
                // the second press counts as still holding.
                val wasLongTimeSinceLastPress = previousTimePressed == null || (now.toEpochMilli() - previousTimePressed.toEpochMilli()) > timeThresholdMs

                log.trace("onAdjustVolume: isOn=$isOn; wasLongTimeSinceLastPress=$wasLongTimeSinceLastPress; previousTimePressed=${previousTimePressed?.toEpochMilli()}; now=${now.toEpochMilli()};")

                // Handle long press logic.
                when {
                    // Turns on only from off after a long gap; a long-gap press while isOn is
                    // still true matches neither branch and is ignored.
                    !isOn && wasLongTimeSinceLastPress -> {
                        // First press.
                        isOn = true
                        didToggleOn?.invoke(true)
                        startLongPressTimer()
                    }
                    !wasLongTimeSinceLastPress -> {
                        // Still holding.
                        longPressTimer?.cancel(); longPressTimer = null
                        // Restarting pushes the off check to a full threshold after this press.
                        startLongPressTimer()
                    }
                }
            }
        }
    }

    private fun startLongPressTimer() {
        // After the threshold, toggle off if no further press arrived in the meantime.
        longPressTimer = Scopes.default().launch {
            log.trace("startLongPressTimer: start")
            delay(timeThresholdMs)
            val previousTimePressed = lastVolumePressTimestamp
            // Example: with presses at 0, 400 and 800 ms, the timer restarted at 800 fires at
            // 1800, finds a gap of 1000, which meets the threshold, and turns off.
            if (previousTimePressed == null || ((Instant.now().toEpochMilli() - previousTimePressed.toEpochMilli()) >= timeThresholdMs)) {
                log.debug("startLongPressTimer: volume press terminated")
                isOn = false
                didToggleOn?.invoke(false)
            }
            // Clearing the field leaves no stale job for reset or the next restart to cancel.
            longPressTimer?.cancel(); longPressTimer = null
        }
    }

    fun reset() {
        isOn = false
        longPressTimer?.cancel()
        longPressTimer = null
    }
}
