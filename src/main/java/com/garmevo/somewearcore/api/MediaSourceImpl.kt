/*
 * Connects a router's payload stream to a two-way audio channel. start subscribes to inbound media
 * parts, passes each one to the channel, and watches playback. When echoing is on, parts cached
 * while a stream played are re-sent once playback stops. Push-to-talk opens an outgoing recording
 * session and discards chunks from its first 600 ms. Each later chunk is wrapped with a running
 * index into a payload part and sent over radio, and the call suspends until the session reports
 * why it stopped. A separate recorder path writes encoded microphone audio to a sound clip. The
 * cache and job fields are changed inside coroutines launched on Scopes.serial().
 */
package com.garmevo.somewearcore.api

import android.content.Context

import com.aldanex.gen.MediaProto.AudioCodec
import com.garmevo.somewearcore.audio.AudioRecordPart
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.audio.AudioRecordingStartResult
import com.garmevo.somewearcore.audio.SoundClipManager
import com.garmevo.somewearcore.bluetoothheadset.HasTwoWayAudioChannel
import com.garmevo.somewearcore.bluetoothheadset.StartAudioSessionResult
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.SendOptions
import com.garmevo.somewearshared.util.DisposableGroup
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearshared.util.addTo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.take

class MediaSourceImpl(
    private val context: Context,
    val router: AldanexRouter,
) : MediaSource, HasTwoWayAudioChannel {
    /**
     * A logger is fetched from the provider on every access, and an empty name is used if the
     * class has no simple name.
     */
    private val logger: Logger
        get() = LoggerModule.provider(MediaSourceImpl::class.simpleName ?: "")

    private val disposable = DisposableGroup()

    enum class State {
        Idle,
        Started,
    }

    private var state: State = State.Idle
        private set(value) {
            field = value
            logger.debug("state change: $value")
        }

    /**
     * Returns false by default. If true, will replay received audio payloads to the published sourceId
     */
    var echoAudioMessages = false

    private val soundClipWriter = SoundClipManager(context, router)
    /**
     * Holds the current file recorder, so that a new recording or stopRecordingToFile can stop it.
     */
    private var writeOnlyAudioRecorder: AudioRecorderUtil? = null

    override fun start() {
        // Any state other than Idle makes this a no-op, so a repeated start never adds a second
        // subscription. Only stop returns the state to Idle.
        if (state != State.Idle) return

        state = State.Started

        router
            .payload
            .onEach {
            // Outbound parts are skipped, so only media received from others reaches the channel
            // and the echo cache.
            when (val payload = it.payload) {
                is MediaPayloadPart -> {
                    if (!payload.isOutbound) {
                        didReceiveMediaPayloadPart(payload)
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }.addTo(disposable)

        // drop(1) ignores the first value the flow delivers. Only a later change to false flushes
        // the echo cache.
        streamPlayingJob = twoWayAudioChannel.isStreamPlaying.drop(1).onEach { isPlaying ->
            if (isPlaying == false) {
                streamDidStopPlaying()
            }
        }.launchIn(Scopes.serial())
    }

    /**
     * Workspace push-to-talk has no user target and goes through the delayed-start path.
     */
    override suspend fun startWorkspacePTT(workspaceId: String, codec: AudioCodec): PTTStoppedResult {
        return startPTT(targetUserId = null, targetWorkspaceId = workspaceId, codec = codec)
    }

    /**
     * Starts recording audio from the microphone and publishes the audio to [targetUserId].
     * Returns a PTTStoppedResult when the session completes.
     */
    override suspend fun startPTT(targetUserId: String?, targetWorkspaceId: String?, codec: AudioCodec): PTTStoppedResult  {
        // The public entry always asks for the 600 ms delay before chunks are sent.
        return startPTT(targetUserId = targetUserId, targetWorkspaceId = targetWorkspaceId, delayRecordingStart = true, codec = codec)
    }

    /**
     * Starts recording audio from the microphone and publishes the audio to [targetUserId].
     * Returns a PTTStoppedResult when the session completes.
     */
    private suspend fun startPTT(targetUserId: String?, targetWorkspaceId: String?, delayRecordingStart: Boolean, codec: AudioCodec): PTTStoppedResult {
        // With neither target set, no recording session is opened.
        if (targetUserId == null && targetWorkspaceId == null) {
            logger.error("startPTT: targetUserId or workspaceId must not be 0")
            return PTTStoppedResult.MissingTargetDestination
        }

        // A null or unparseable id becomes 0, so "42" gives 42 and "abc" gives 0.
        val workspaceIdL = targetWorkspaceId?.toLongOrNull() ?: 0
        val targetUserIdL = targetUserId?.toLongOrNull() ?: 0

        // Start the recording session
        val audioRecordingSessionResult = twoWayAudioChannel.startOutgoingAudioRecording(codec)
        if (audioRecordingSessionResult is StartAudioSessionResult.PermissionRequired) {
            logger.debug("startPTT: failed to acquire recording session; targetUserId=$targetUserIdL; workspaceId=$targetWorkspaceId")
            return PTTStoppedResult.PermissionRequired
        }
        if (audioRecordingSessionResult is StartAudioSessionResult.BlockedByAudioPlaying) {
            return PTTStoppedResult.BlockedByAudioPlaying
        }
        logger.debug("startPTT: targetUserId=$targetUserIdL; workspaceId=$targetWorkspaceId")
        // Past the two early returns above, the result is handled as a recording session.
        audioRecordingSessionResult as StartAudioSessionResult.AudioRecordingSession

        val channel = audioRecordingSessionResult.channel

        // 600ms delay at the start of a PTT session; audio received during the delay is not sent.
        var recordingJob: Job? = null
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.error("error", throwable)
        }
        // The job is kept in streamJob so that stopPTT can cancel the consumer.
        this@MediaSourceImpl.streamJob = Scopes.serial().launch(exceptionHandler) {
            if (delayRecordingStart) {
                // While recordingJob is non-null, incoming chunks are dropped. The timer clears it
                // after 600 ms. For example, a chunk at 200 ms is discarded, and a chunk at 700 ms
                // is sent with index 0.
                recordingJob = Scopes.default().launch {
                    delay(600)
                    recordingJob = null
                }
            }

            var index = 0
            // getIndex returns the current value and then increments it, so sent parts are
            // numbered 0, 1, 2 and dropped chunks use no number.
            fun getIndex() = index.also { index += 1 }
            channel.consumeEach {
                if (recordingJob == null) {
                    // Send the byte stream to AldanexRouter
                    val newMediaPayloadPart =
                        AudioRecordPart(
                            audioBytes = it,
                            codec = audioRecordingSessionResult.codec,
                            index = getIndex(),
                        ).toMediaPayloadPart(targetUserIdL, workspaceIdL)
                    // Live push-to-talk audio goes out on the Radio channel only.
                    router.send(newMediaPayloadPart, SendOptions(setOf(DevicePayloadChannel.Radio), false))
                    // index has already been incremented, so index - 1 is the number of the part
                    // just sent.
                    LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace("startPTT: did send index=${index - 1}")
                }
            }
        }

        // The current value is skipped, and the call suspends until the session emits its next
        // stop reason.
        val stoppedResult = audioRecordingSessionResult.stoppedReason.flow
            .drop(1)
            .take(1)
            .single()

        logger.debug("audio session completed result=$stoppedResult")
        // Any stop reason other than the two named ones is reported as SessionError.
        val result = when (stoppedResult) {
            StartAudioSessionResult.AudioRecordingSession.RecordingStoppedResult.Success -> PTTStoppedResult.Success
            StartAudioSessionResult.AudioRecordingSession.RecordingStoppedResult.MicrophoneStolenByAnotherApp -> PTTStoppedResult.MicrophoneStolenByAnotherApp
            else -> PTTStoppedResult.SessionError
        }
        // If the session ends within the 600 ms window, the pending delay timer is cancelled here.
        recordingJob?.cancel()
        recordingJob = null

        return result
    }

    override fun stop() {
        // Setting Idle first lets a later start subscribe again after the disposables are
        // released.
        state = State.Idle

        stopPTT()
        disposable.dispose()
        streamPlayingJob?.cancel()
        streamPlayingJob = null
    }

    override fun stopPTT() {
        // The work is queued on the serial scope, so this returns before the stream job is
        // cancelled and recording is stopped.
        Scopes.serial().launch {
            streamJob?.cancel()
            twoWayAudioChannel.stopOutgoingAudioRecording()
        }
    }

    private var streamJob: Job? = null

    private var streamPlayingJob: Job? = null

    /**
     * Maps a source user id to the inbound parts received from that user. It is filled only while
     * echoAudioMessages is true and is drained by streamDidStopPlaying.
     */
    private val mediaPartCache = mutableMapOf<Long, MutableList<MediaPayloadPart>>()

    private fun didReceiveMediaPayloadPart(it: MediaPayloadPart) {
        logger.trace("didReceiveMediaPayloadPart: start. parcelId=${it.parcelId}; sourceUserId=${it.sourceUserId};index=${it.mediaDto.index}")
        // Every inbound part reaches the channel, whether or not echoing is enabled.
        twoWayAudioChannel.incomingAudioPart(it)

        if (echoAudioMessages) {
            Scopes.serial().launch {
                // Gets the user's list or creates a new one, then appends the part.
                val parts = mediaPartCache.get(it.sourceUserId) ?: mutableListOf()
                parts.add(it)
                mediaPartCache.put(it.sourceUserId, parts)
            }
        }
    }

    private fun streamDidStopPlaying() {
        if (mediaPartCache.isEmpty()) return

        Scopes.serial().launch {
            for ((sourceUserId, parts) in mediaPartCache) {
                // Parts are sorted by index so the echo keeps recording order. Parts that arrived
                // as 2, 0, 1 are sent as 0, 1, 2.
                if (parts.size > 1) {
                    parts.sortBy { it.mediaDto.index }
                }
                parts.forEach { part ->
                    LoggerModule.provider(CoroutineScope::class.simpleName ?: "").trace("streamDidStopPlaying: will echo index=${part.mediaDto.index}; sourceUserId=$sourceUserId")
                    // A fresh part is built from the same media, source and workspace. It is sent
                    // with default options rather than the radio-only options used for live
                    // push-to-talk.
                    val message = MediaPayloadPart(part.mediaDto, part.sourceUserId, part.workspaceId)
                    router.send(message)
                }
            }
            // The cache is cleared only after every user's parts have been sent, inside the same
            // serial coroutine.
            mediaPartCache.clear()
        }
    }

    override fun startRecordingToFile() {
        logger.debug("startSoundClipRecording: start")
        // Any earlier recorder is stopped first, so only the newest recording feeds the clip
        // writer.
        writeOnlyAudioRecorder?.stopRecording()
        val audioRecorderUtil = AudioRecorderUtil(context, AudioCodec.AudioCodecOpus)
        writeOnlyAudioRecorder = audioRecorderUtil

        val startResult = audioRecorderUtil.startRecording()
        // If permission is required, no consuming job is started.
        if (startResult is AudioRecordingStartResult.PermissionRequired) return
        startResult as AudioRecordingStartResult.Success
        val channel = startResult.encodedAudioBytesChannel
        val job = Scopes.serial().launch {
            channel.consumeEach {
                soundClipWriter.writeRecordedBytes(it)
            }
        }
        // When the encoded stream closes, the clip file is finished and this recording's consuming
        // job is cancelled, not the job of a recording started since.
        channel.invokeOnClose {
            soundClipWriter.finishedWrite()
            job.cancel()
        }
    }

    override fun stopRecordingToFile() {
        logger.debug("stopSoundClipRecording: start")
        // Stops the active recorder and forgets it. The close handler registered at start then
        // finishes the clip.
        writeOnlyAudioRecorder?.stopRecording()
        writeOnlyAudioRecorder = null
    }

    companion object : Log()
}
