package com.garmevo.somewearcore.bluetoothheadset

import android.content.Context
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.util.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

public interface TwoWayAudioChannel {
    /**
     * Streams are playing
     */
    public val isStreamPlaying: MutableStateFlow<Boolean>

    /**
     * Is recording audio
     */
    public val isRecordingInProgress: MutableStateFlow<Boolean>

    /**
     * A event that tells if a recording has started or stopped
     */
    public val recordingEvent: MutableSharedFlow<RecordingEvent>

    /**
     * Start recording outgoing audio with the given codec.
     */
    public suspend fun startOutgoingAudioRecording(codec: MediaProto.AudioCodec): StartAudioSessionResult

    /**
     * Stop the outgoing audio recording
     */
    public fun stopOutgoingAudioRecording()

    /**
     * Handle an incoming audio part
     */
    public fun incomingAudioPart(incomingAudioPart: MediaPayloadPart)

    /**
     * Handle an incoming audio message
     */
    public fun incomingAudioMessage(incomingAudioFile: AudioFile)

    public companion object : Singleton<TwoWayAudioChannel>() {
        // Stays uninitialized until setup runs, so resolving the singleton earlier throws
        // UninitializedPropertyAccessException.
        override lateinit var instanceProvider: () -> TwoWayAudioChannel

        fun setup(context: Context) {
            // Each call of this provider builds a new TwoWayAudioChannelImpl with the given
            // context; setup must run before the instance is first requested.
            instanceProvider = { TwoWayAudioChannelImpl(context) }
        }
    }
}
