package com.garmevo.somewearcore.audio

import android.media.AudioTrack
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.launch

/**
 * Plays received voice: whole messages one after another, held while stopped (during a
 * recording), and push-to-talk stream parts as they arrive. All state changes run on the serial
 * scope.
 */
class AudioPlayerQueue {
    private val messages = ArrayDeque<AudioFile>()
    private var player: AudioPlayerUtil? = null
    private var isStopped = false

    private var streamTrack: AudioTrack? = null
    private var streamCodec: MediaProto.AudioCodec? = null
    private var streamDecoder: CodecHelper? = null

    fun enqueue(audioFile: AudioFile) {
        Scopes.serial().launch {
            messages.addLast(audioFile)
            playNext()
        }
    }

    /**
     * Plays the held messages, unless one is playing.
     */
    fun resume() {
        Scopes.serial().launch {
            isStopped = false
            playNext()
        }
    }

    /**
     * Stops the message playing; the queued ones wait for resume.
     */
    fun stop() {
        Scopes.serial().launch {
            isStopped = true
            player?.stopPlaying()
            player = null
        }
    }

    private fun playNext() {
        if (isStopped || player != null) return
        val audioFile = messages.removeFirstOrNull() ?: return
        LoggerModule.provider(AudioPlayerQueue::class.simpleName ?: "").debug("playNext: $audioFile")
        player = AudioPlayerUtil(audioFile).also { current ->
            current.startPlaying {
                Scopes.serial().launch {
                    if (player !== current) return@launch
                    player = null
                    playNext()
                }
            }
        }
    }

    fun enqueuePart(part: MediaPayloadPart) {
        Scopes.serial().launch { playStreamPart(part.mediaDto) }
    }

    /**
     * Decodes the part with the stream's codec state and writes it to the stream's track.
     */
    internal fun playStreamPart(mediaDto: MediaProto.MediaPartDto) {
        if (streamCodec != mediaDto.audioCodec) {
            releaseStream()
            streamCodec = mediaDto.audioCodec
            streamDecoder = CodecHelper.from(mediaDto.audioCodec)
        }
        val pcm = AudioPlayerUtil.decode(mediaDto.audioCodec, mediaDto.content.toByteArray(), streamDecoder) ?: return
        // Two seconds of buffer, so a write of a part never waits for the track.
        val track = streamTrack ?: AudioPlayerUtil.pcmTrack(AudioRecorderUtil.SampleRate * 4).also {
            streamTrack = it
            it.play()
        }
        track.write(pcm, 0, pcm.size, AudioTrack.WRITE_NON_BLOCKING)
    }

    /**
     * Ends the stream: its track and decoder are released, and the next part starts a new stream.
     */
    fun stopStreamPlayback() {
        Scopes.serial().launch { releaseStream() }
    }

    private fun releaseStream() {
        streamTrack?.release()
        streamTrack = null
        streamDecoder?.decoderRelease()
        streamDecoder = null
        streamCodec = null
    }

    companion object : Singleton<AudioPlayerQueue>() {
        override var instanceProvider: () -> AudioPlayerQueue = { AudioPlayerQueue() }
    }
}
