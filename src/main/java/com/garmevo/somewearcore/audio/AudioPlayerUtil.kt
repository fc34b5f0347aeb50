package com.garmevo.somewearcore.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.Scopes
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays one voice clip: its audio is decoded with the clip's codec and played as PCM at the rate
 * it was recorded at.
 */
class AudioPlayerUtil(val audioFile: AudioFile) {
    private var job: Job? = null
    private var track: AudioTrack? = null

    /**
     * [onComplete] runs once the clip has played, or at once when it can't be read; not after
     * stopPlaying.
     */
    fun startPlaying(onComplete: () -> Unit) {
        job = Scopes.default().launch {
            val media = audioFile.read()
            val pcm = media?.let { decode(it.audioCodec, it.content.toByteArray()) }
            if (pcm != null && isActive) {
                val track = pcmTrack().also { track = it }
                track.play()
                track.write(pcm, 0, pcm.size)
                // Lets the last buffer play out before the track is released.
                delay(bufferMillis())
                track.release()
            }
            if (isActive) onComplete()
        }
    }

    fun stopPlaying() {
        job?.cancel()
        job = null
        track?.release()
        track = null
    }

    companion object : Log() {
        private const val ChannelOut = AudioFormat.CHANNEL_OUT_MONO

        private fun minBufferSize() = AudioTrack.getMinBufferSize(
            AudioRecorderUtil.SampleRate, ChannelOut, AudioRecorderUtil.AudioFormatEncoding
        ).coerceAtLeast(AudioRecorderUtil.SampleRate / 5)

        internal fun bufferMillis() = minBufferSize() * 1000L / (AudioRecorderUtil.SampleRate * 2)

        /**
         * A streaming PCM track with the recorder's format.
         */
        internal fun pcmTrack(bufferSize: Int = minBufferSize()): AudioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(AudioRecorderUtil.SampleRate)
                    .setEncoding(AudioRecorderUtil.AudioFormatEncoding)
                    .setChannelMask(ChannelOut)
                    .build()
            )
            .setBufferSizeInBytes(bufferSize)
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()

        /**
         * PCM of [encoded], or null when it can't be decoded. A given [codecHelper] is kept for
         * the next chunks of a stream; without one a helper is made and released here.
         */
        internal fun decode(
            codec: MediaProto.AudioCodec,
            encoded: ByteArray,
            codecHelper: CodecHelper? = null,
        ): ByteArray? {
            val helper = codecHelper ?: CodecHelper.from(codec)
            return try {
                helper.decode(encoded)
            } catch (e: IOException) {
                log.warn("decode: failed; codec=$codec", e)
                null
            } finally {
                if (codecHelper == null) helper.decoderRelease()
            }
        }
    }
}
