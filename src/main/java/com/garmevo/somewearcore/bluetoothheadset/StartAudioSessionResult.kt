package com.garmevo.somewearcore.bluetoothheadset

import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.common.AtomicVariableFlow
import kotlinx.coroutines.channels.Channel

/**
 * Outcome of asking to start an outgoing recording; only AudioRecordingSession carries a channel
 * to read audio from.
 */
sealed class StartAudioSessionResult {

    /**
     * A session has been started
     *
     * @property channel The channel that audio bytes will be sent along
     * @property codec audio encoder codec to use
     */
    data class AudioRecordingSession(
        val codec: MediaProto.AudioCodec = MediaProto.AudioCodec.AudioCodecTwo3200,
        val channel: Channel<ByteArray>
    ) : StartAudioSessionResult() {
        /**
         * Null means no stop reason has been recorded yet; collectors of its flow see the reason
         * once one is set.
         */
        val stoppedReason = AtomicVariableFlow<RecordingStoppedResult?>(null)

        /**
         * Why a recording stopped
         */
        enum class RecordingStoppedResult {
            Success,
            MicrophoneStolenByAnotherApp,
            Error,
            TimedOut;
        }
    }

    /**
     * The recording session is blocked by audio playback.
     */
    object BlockedByAudioPlaying : StartAudioSessionResult()

    object PermissionRequired : StartAudioSessionResult()
}
