/*
 * Coordinates a half-duplex voice channel: incoming audio files and streamed parts are played
 * through the audio player queue, and outgoing audio is captured through AudioRecorderUtil. The
 * two directions block each other. An incoming stream part aborts a recording, an active stream
 * blocks a new recording, and starting a recording stops playback until the recording ends. The
 * isRecordingInProgress and isStreamPlaying flows publish that state, while recordingEvent reports
 * each start and the reason for each end. Two timer jobs bound activity: one caps a recording at
 * 20 seconds, the other ends stream playback one second after the last part arrived.
 */
package com.garmevo.somewearcore.bluetoothheadset

import android.content.Context
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.HasSoundPlayer
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearcore.audio.AudioFile
import com.garmevo.somewearcore.audio.AudioPlayerQueue
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.audio.AudioRecordingStartResult
import com.garmevo.somewearcore.audio.HasAudioPlayerQueue
import com.garmevo.somewearcore.audio.MicrophoneStolenException
import com.garmevo.somewearcore.bluetoothheadset.StartAudioSessionResult.AudioRecordingSession.RecordingStoppedResult
import com.garmevo.somewearshared.util.Scopes
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class TwoWayAudioChannelImpl(private val context: Context) : TwoWayAudioChannel, HasAudioPlayerQueue, HasSoundPlayer {

    /**
     * Restarted by every incoming stream part; while it waits, isStreamPlaying stays true.
     */
    private var streamTimerJob: Job? = null
    override val isStreamPlaying = MutableStateFlow(false)
    override val isRecordingInProgress = MutableStateFlow(false)
    override val recordingEvent = MutableSharedFlow<RecordingEvent>()

    /**
     * Cleared when the limit fires, when the recording is stopped, or when the close handler of
     * the current recorder runs.
     */
    private var recordingTimeLimitJob: Job? = null
    private val recordingTimeLimitMs = 20_000L
    /**
     * Replaced on each new recording; close handlers compare against this reference to learn
     * whether their recording is still the current one.
     */
    private var audioRecorderUtil: AudioRecorderUtil? = null
    private val logger get() = log

    override fun incomingAudioMessage(incomingAudioFile: AudioFile) {
        logger.debug("incomingAudioMessage: start; isRecordingInProgress=${isRecordingInProgress.value}")
        // Without a player queue the message is dropped.
        val audioPlayerQueue = audioPlayerQueue ?: return


        audioPlayerQueue.enqueue(incomingAudioFile)

        // While recording, the file stays queued and plays later, because stopping and the close
        // handler both resume the queue.
        if (!isRecordingInProgress.value) {
            logger.debug("incomingAudioMessage: resuming player queue")
            audioPlayerQueue.resume() // not resuming while recording
        }
    }

    override fun incomingAudioPart(incomingAudioPart: MediaPayloadPart) {
        logger.trace("incomingAudioPart: start; isRecordingInProgress=${isRecordingInProgress.value}")
        val audioPlayerQueue = audioPlayerQueue ?: return

        if (isRecordingInProgress.value) {
            // someone sent an audio stream while we were recording.
            // incoming audio has priority
            stopOutgoingAudioRecording()
        }
        audioPlayerQueue.enqueuePart(incomingAudioPart)
        // Each part restarts the one-second window, so a steady stream keeps isStreamPlaying true.
        startStreamPlaybackTimer()
    }

    /**
     * Returns BlockedByAudioPlaying during an incoming stream, PermissionRequired if the recorder
     * lacks permission, otherwise a session whose channel yields encoded audio bytes.
     */
    override suspend fun startOutgoingAudioRecording(codec: MediaProto.AudioCodec): StartAudioSessionResult {

        if (isStreamPlaying.value) { // has incoming audio
            logger.debug("startOutgoingAudioRecording: skip – stream is playing")
            recordingEvent.emit(RecordingEvent.RecordingBlockedByIncomingAudio)
            return StartAudioSessionResult.BlockedByAudioPlaying
        }

        // Stops the earlier recording before its recorder reference is overwritten.
        audioRecorderUtil?.stopRecording()

        logger.debug("startOutgoingAudioRecording: start; codec=$codec")

        audioRecorderUtil = AudioRecorderUtil(context, codec)
        // if we're playing, stop. Recording has priority
        audioPlayerQueue?.stop()

        return when (val recordingStartResult = audioRecorderUtil!!.startRecording()) {
            is AudioRecordingStartResult.PermissionRequired -> {
                recordingEvent.emit(RecordingEvent.RecordingErrorPermissionRequired)
                StartAudioSessionResult.PermissionRequired
            }

            is AudioRecordingStartResult.Success -> {
                recordingEvent.emit(RecordingEvent.InProgress)
                isRecordingInProgress.value = true
                // Captured so the close handler can later tell whether a newer recording has
                // replaced this one.
                val recorder = audioRecorderUtil

                val session = StartAudioSessionResult.AudioRecordingSession(
                    codec = codec,
                    channel = recordingStartResult.encodedAudioBytesChannel
                )

                // Runs when the encoded-byte channel closes. A null cause is a normal end,
                // MicrophoneStolenException means another app took the microphone, and any other
                // cause counts as an error.
                session.channel.invokeOnClose { cause: Throwable? ->
                    Scopes.serial().launch {
                        val stoppedReason = when {
                            cause == null -> RecordingStoppedResult.Success
                            cause is MicrophoneStolenException -> RecordingStoppedResult.MicrophoneStolenByAnotherApp
                            else -> RecordingStoppedResult.Error
                        }

                        // Only the first reason wins. If the time limit already stored TimedOut,
                        // this handler emits nothing and leaves cleanup to
                        // stopOutgoingAudioRecording.
                        if (!session.stoppedReason.compareAndSet(null, stoppedReason)) {
                            return@launch
                        }

                        when (stoppedReason) {
                            RecordingStoppedResult.Error -> recordingEvent.emit(RecordingEvent.RecordingErrorOther)
                            RecordingStoppedResult.MicrophoneStolenByAnotherApp -> {
                                recordingEvent.emit(RecordingEvent.RecordingErrorMicrophoneStolen)
                            }

                            else -> recordingEvent.emit(RecordingEvent.NotRecording)
                        }

                        // A close from an older session must not clear the state of a recording
                        // started after it.
                        if (audioRecorderUtil === recorder) {
                            recordingTimeLimitJob?.cancel()
                            recordingTimeLimitJob = null
                            isRecordingInProgress.value = false
                            audioPlayerQueue?.resume()
                        }
                    }
                }

                startRecordingTimer(session)

                session
            }
        }
    }

    /**
     * After 20000 ms, ends the session unless it already has a stop reason.
     */
    private fun startRecordingTimer(session: StartAudioSessionResult.AudioRecordingSession) {
        recordingTimeLimitJob = Scopes.default().launch {
            delay(recordingTimeLimitMs)
            logger.warn("reached recording time limit of $recordingTimeLimitMs. Stopping...")
            // Storing TimedOut first makes the close triggered by the stop exit early, so
            // RecordingErrorTimedOut is the only end event for this session.
            if (session.stoppedReason.compareAndSet(null, RecordingStoppedResult.TimedOut)) {
                recordingEvent.emit(RecordingEvent.RecordingErrorTimedOut)
                stopOutgoingAudioRecording()
                recordingTimeLimitJob = null
            }
        }
    }

    /**
     * Cancels the time limit, resumes playback and stops the recorder; the channel close handler
     * then emits the matching end event.
     */
    override fun stopOutgoingAudioRecording() {
        logger.debug("stopOutgoingAudioRecording: start.")

        recordingTimeLimitJob?.cancel()
        recordingTimeLimitJob = null

        audioPlayerQueue?.resume()
        audioRecorderUtil?.stopRecording()
        isRecordingInProgress.value = false
    }

    private fun startStreamPlaybackTimer() {
        val audioPlayerQueue = audioPlayerQueue ?: return
        // Only the latest part's one-second deadline should end playback.
        streamTimerJob?.cancel()
        streamTimerJob = Scopes.serial().launch {
            updateIsStreamPlaying(true)
            // wait one more second to see if more audio arrives
            delay(1000)
            // Guards against a cancel that lands just as the delay completes, so a superseded
            // timer does not stop a stream that is still receiving parts.
            if (!isActive) {
                logger.debug("startStreamTimer: did cancel")
                return@launch
            }
            logger.debug("startStreamTimer: cleaning up")

            audioPlayerQueue.stopStreamPlayback()
            updateIsStreamPlaying(false)
        }
    }

    private fun updateIsStreamPlaying(isPlaying: Boolean) {
        // Skips repeated writes of the same value, so the log line appears only on real changes.
        if (isStreamPlaying.value == isPlaying) {
            return
        }

        logger.debug("Update is streaming playing to $isPlaying")
        isStreamPlaying.value = isPlaying
    }

    companion object : Log()
}
