/*
 * Listens for Bluetooth SCO audio state broadcasts and republishes each known state on a
 * BehaviorSubject, so a new subscriber gets the latest state right away. On the connected state it
 * first switches the AudioManager to SCO routing and then emits Connected. Unknown or missing
 * states are only logged.
 */
package com.garmevo.somewearcore.bluetoothheadset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.LoggerModule

import io.reactivex.subjects.BehaviorSubject

class AudioConnectionReceiver(private val audioManager: AudioManager)
: BroadcastReceiver() {

    /**
     * Starts as Disconnected, so a subscriber always has a value before any broadcast arrives;
     * every status this receiver emits carries null device info.
     */
    val status: BehaviorSubject<AudioConnectionStatus> =
        BehaviorSubject.createDefault<AudioConnectionStatus>(AudioConnectionStatus.Disconnected(null))

    override fun onReceive(context: Context?, intent: Intent?) {

        // This is null when the intent is null, and null falls through to the else branch.
        val audioState = intent?.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)

        LoggerModule.provider(AudioConnectionReceiver::class.simpleName ?: "")
            .debug("new bluetooth SCO audio state; state=$audioState")

        when (audioState) {
            AudioManager.SCO_AUDIO_STATE_CONNECTING -> status.onNext(AudioConnectionStatus.Connecting(null))
            AudioManager.SCO_AUDIO_STATE_CONNECTED -> {
                LoggerModule.provider(AudioConnectionReceiver::class.simpleName ?: "")
                    .debug("bluetooth SCO audio state is connected. routing audio to bluetooth device.")
                // Routing comes before the emit, so a subscriber reacting to Connected finds audio
                // already sent to the Bluetooth device.
                routeAudioToBluetoothDevice()
                status.onNext(AudioConnectionStatus.Connected(null))
            }
            AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> status.onNext(AudioConnectionStatus.Disconnected(null))
            AudioManager.SCO_AUDIO_STATE_ERROR -> status.onNext(AudioConnectionStatus.Error(null))
            else -> LoggerModule.provider(AudioConnectionReceiver::class.simpleName ?: "")
                .debug("unknown audio connection state: $audioState")
        }
    }

    private fun routeAudioToBluetoothDevice() {
        audioManager.apply {
            isBluetoothScoOn = true
            isSpeakerphoneOn = false
            mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    companion object : Log()
}
