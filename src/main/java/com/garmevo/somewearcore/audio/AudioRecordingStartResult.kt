package com.garmevo.somewearcore.audio

import kotlinx.coroutines.channels.Channel

/**
 * What AudioRecorderUtil.startRecording gives: the channel of encoded chunks, or the missing
 * RECORD_AUDIO permission.
 */
sealed class AudioRecordingStartResult {
    object PermissionRequired : AudioRecordingStartResult()

    class Success(val encodedAudioBytesChannel: Channel<ByteArray>) : AudioRecordingStartResult()
}
