/*
 * Receives broadcasts that carry a command string and turns each into a record toggle or a
 * music-stream volume step. State lives in the receiver instance: isOn flips on each toggle, and
 * callbacks set by the caller receive the new state or the volume direction. Intents without the
 * extra, or with no AudioManager available, are ignored.
 */
package com.garmevo.somewearcore.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule

class MediaNotificationListener : BroadcastReceiver() {
    companion object : Log() {
        const val TOGGLE_RECORD = "com.somewewar.medianotification.togglerecord"
        const val VOLUME_UP = "com.somewewar.medianotification.volumeup"
        const val VOLUME_DOWN = "com.somewewar.medianotification.volumedown"
        const val ACTION = "com.somewewar.medianotification"
    }

    private var isOn: Boolean = false

    override fun onReceive(context: Context?, intent: Intent?) {
        // The extra is read as a String and compared with the constants above, not as a KeyEvent.
        val keyEvent = intent?.getStringExtra(Intent.EXTRA_KEY_EVENT) ?: return

        val logger: Logger = LoggerModule.provider(MediaNotificationListener::class.simpleName ?: "")
        logger.debug("keyEvent=$keyEvent; isOn=$isOn; callback=$didToggleOn")

        // This early return also skips the toggle branch, so a toggle needs the audio service too.
        val audio = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return

        when (keyEvent) {
            TOGGLE_RECORD -> {
                // isOn starts false, so the first toggle reports true.
                isOn = !isOn
                didToggleOn?.invoke(isOn)
            }

            VOLUME_UP -> {
                // With flags 0, no volume UI is shown and no sound is played.
                audio.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    0,
                )
                tappedCustomVolumeButton?.invoke(true)
            }

            VOLUME_DOWN -> {
                audio.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    0,
                )
                tappedCustomVolumeButton?.invoke(false)
            }
        }
    }

    /**
     * Null callbacks are skipped, so they must be set before broadcasts arrive for anything to be
     * notified.
     */
    var didToggleOn: ((Boolean) -> Unit)? = null
    var tappedCustomVolumeButton: ((Boolean) -> Unit)? = null
}
