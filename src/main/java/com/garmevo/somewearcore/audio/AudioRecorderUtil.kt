/*
 * Captures microphone audio as 8 kHz mono 16-bit PCM, doubles each sample, encodes it with a
 * CodecHelper and streams the encoded bytes to a consumer through a Channel. startRecording checks
 * the RECORD_AUDIO permission, builds and starts an AudioRecord with gain control and noise
 * suppression, then launches a coroutine that loops in readAudioBytesInfinitely and pushes encoded
 * output through notifyChannel. The loop ends when the job is cancelled or cleared, a read fails,
 * or the encoder emits the fixed silence pattern. The channel is then closed, with an exception
 * for the two failure cases. stopRecording cancels that job and stops and releases the
 * AudioRecord.
 */
package com.garmevo.somewearcore.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.MicrophoneDirection
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import android.os.Build
import com.aldanex.gen.MediaProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.chunked
import com.garmevo.somewearcore.extension.sendIfOpen
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.Scopes
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioRecorderUtil(
    val context: Context,
    private val codec: MediaProto.AudioCodec,
) {
    companion object : Log() {
        private const val USHORT_MASK = 0xFFFF
        const val SampleRate = 8000
        const val AudioFormatEncoding = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Multiplies every little-endian 16-bit sample by gainFactor and keeps only the low 16
         * bits, so loud samples wrap rather than clip. With gain 2, 16384 becomes 32768, which
         * reads back as the short -32768. A sample of -1 is masked to 65535, doubled to 131070 and
         * masked to 65534, which is -2. An odd trailing byte makes getShort throw
         * BufferUnderflowException.
         */
        private fun addMicGain16Bit(audioData: ByteArray, gainFactor: Int): ByteArray {
            val buffer = ByteBuffer.wrap(audioData).order(ByteOrder.LITTLE_ENDIAN)
            val resultBuffer =
                ByteBuffer.allocate(audioData.size).order(ByteOrder.LITTLE_ENDIAN)

            while (buffer.hasRemaining()) {
                val sample =
                    buffer.short.toInt() and USHORT_MASK // Convert to unsigned 0-65535 range
                val amplifiedSample = (sample * gainFactor) and USHORT_MASK // Apply gain
                resultBuffer.putShort(amplifiedSample.toShort()) // Convert back to signed short
            }

            return resultBuffer.array()
        }

        /**
         * Lists the runtime permissions a caller must hold before startRecording can return
         * Success.
         */
        fun requiredPermissions(): Array<String> = arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )

        /**
         * startRecording uses this check to return PermissionRequired before any AudioRecord is
         * constructed.
         */
        fun isAudioPermissionGranted(context: Context): Boolean =
            context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The read loop checks activeJob?.isActive on each pass, so cancelling this job or setting it
     * to null is how recording is told to stop.
     */
    private var activeJob: Job? = null
    private val scope = Scopes.default()

    /**
     * Created anew with a 10-element buffer by each startRecording call. The read loop sends
     * encoded pieces to it, and the job closes it when recording ends.
     */
    private var channel: Channel<ByteArray>? = null

    /**
     * Built once per instance from the codec. It encodes the amplified PCM, and it is released
     * when the read loop ends.
     */
    private val codecHelper: CodecHelper = CodecHelper.from(codec)

    /**
     * 48 bytes, made of one 8-byte frame repeated six times. An encode result equal to this exact
     * array is treated as the microphone being taken by another app or widget, and recording ends
     * with MicrophoneStolenByAnotherApp.
     */
    private val silentBytes = byteArrayOf(
        1, 0, 9, 67, -100, -28, 33, 8,
        1, 0, 9, 67, -100, -28, 33, 8,
        1, 0, 9, 67, -100, -28, 33, 8,
        1, 0, 9, 67, -100, -28, 33, 8,
        1, 0, 9, 67, -100, -28, 33, 8,
        1, 0, 9, 67, -100, -28, 33, 8
    )

    @SuppressLint("MissingPermission", "UseKtx")
    fun startRecording(): AudioRecordingStartResult {
        when {
            !isAudioPermissionGranted(context) -> {
                LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                    .debug("startRecording: skip - no permission; codec=$codec")
                return AudioRecordingStartResult.PermissionRequired
            }

            else -> LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                .debug("startRecording: will start; codec=$codec")
        }

        // This is the smallest buffer the platform accepts for these settings. The read loop reads
        // three times this many bytes at once.
        val recordBufSize =
            AudioRecord.getMinBufferSize(
                SampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormatEncoding,
            )
        val audioRecord =
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SampleRate,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormatEncoding,
                recordBufSize,
            )
        val sessionId = audioRecord.audioSessionId

        // Stored before recording starts so the read loop can read from it and stopRecording can
        // stop and release it.
        this.record = audioRecord

        audioRecord.startRecording()

        @Suppress("AvoidAutomaticGainControl")
        val agc = AutomaticGainControl.create(sessionId)

        // setPreferredMicrophoneDirection exists only from API 29 (Q) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            audioRecord.setPreferredMicrophoneDirection(
                MicrophoneDirection.MIC_DIRECTION_TOWARDS_USER
            )
        }

        val noiseSuppressor = NoiseSuppressor.create(sessionId)

        this.channel = Channel(10)

        // The effects are released only after the read loop returns and the channel is closed.
        // The job starts once it is assigned, as the read loop runs while activeJob is active.
        this.activeJob = scope.launch(start = CoroutineStart.LAZY) {
            // A cancellation thrown inside the loop, for example from withContext or a send, skips
            // the loop's own cleanup. The encoder is therefore released here, and the end counts
            // as a normal stop.
            val readBytesResult = try {
                readAudioBytesInfinitely(recordBufSize)
            } catch (e: CancellationException) {
                codecHelper.encoderRelease()
                RecordBytesResult.Success
            }
            // Success closes the channel normally. Each failure closes it with an exception, which
            // receivers get after they have consumed the remaining elements.
            val exception = when (readBytesResult) {
                RecordBytesResult.Success -> null

                RecordBytesResult.MicrophoneStolenByAnotherApp -> MicrophoneStolenException(
                    "Microphone stolen by another app"
                )

                RecordBytesResult.RecordBytesError -> AudioRecorderException(
                    "Error recording audio"
                )
            }
            channel?.close(exception)
            noiseSuppressor?.release()
            if (AutomaticGainControl.isAvailable()) {
                agc?.release()
            }
        }
        activeJob?.start()
        // The channel was set just above, so the non-null assertion holds. The caller reads
        // encoded pieces from it until it closes.
        return AudioRecordingStartResult.Success(channel!!)
    }

    private var record: AudioRecord? = null
    private var recorder: MediaRecorder? = null

    /**
     * Reads, amplifies, encodes and forwards audio until the job stops or a failure result is set.
     * It then flushes the stream, releases the encoder and returns why it ended.
     */
    private suspend fun readAudioBytesInfinitely(minRecordBufSize: Int): RecordBytesResult {
        val encodedByteStream = ByteArrayOutputStream()
        val buf = ByteArray(minRecordBufSize * 3)

        var recorderResult = RecordBytesResult.Success
        // Setting a failure result and continuing ends the loop at this condition, so the failing
        // pass sends nothing.
        audio@ while (activeJob?.isActive == true && recorderResult == RecordBytesResult.Success) {
            // read blocks until audio is available. A null result means record is unset, and a
            // negative result is an AudioRecord error code.
            val bytesRead = record?.read(buf, 0, minRecordBufSize * 3)
            when {
                bytesRead == null -> {
                    LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                        .warn("startRecording: record was nulled prematurely")
                    recorderResult = RecordBytesResult.RecordBytesError
                    continue@audio
                }

                bytesRead < 0 -> {
                    LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                        .debug("startRecording: error occurred during read; error=$bytesRead")
                    recorderResult = RecordBytesResult.RecordBytesError
                    continue@audio
                }

                else -> LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                    .trace("startRecording: did read; bytesRead=$bytesRead")
            }

            val bytes: ByteArray = try {
                val gainAppliedBytes = addMicGain16Bit(buf, 2)

                // A null encode result skips this pass without sending anything, and the loop
                // reads again.
                codecHelper.encode(gainAppliedBytes) ?: continue@audio
            } catch (e: IOException) {
                LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                    .warn("startRecording: write failed", e)
                continue@audio
            }

            // This is checked again after encoding, so output produced after stopRecording has
            // cancelled the job is not sent.
            if (activeJob?.isActive != true) {
                break@audio
            }

            // Detects when microphone audio is stolen by widgets or by another app
            when {
                // The matching chunk is still sent below. The loop then exits because
                // recorderResult is no longer Success.
                bytes.contentEquals(silentBytes) -> {
                    LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                        .error("startRecording: detected microphone stolen by another app or home widget")
                    recorderResult = RecordBytesResult.MicrophoneStolenByAnotherApp
                }

                else -> Unit
            }

            // Bytes collect in the stream, and notifyChannel flushes and resets it. Each pass
            // therefore normally sends only its own encoded output.
            try {
                withContext(Dispatchers.IO) {
                    encodedByteStream.write(bytes)
                }

                notifyChannel(encodedByteStream)
            } catch (e: IOException) {
                LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                    .warn("startRecording: write failed", e)
                continue@audio
            }
        }

        // Flushes anything left in the stream. It is normally empty, because every pass has
        // already flushed.
        notifyChannel(encodedByteStream)

        LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
            .debug("startRecording: recording ended; recorderResult=$recorderResult")

        // Reached only when the loop exits without cancellation. On the cancellation path, the job
        // in startRecording releases the encoder instead.
        codecHelper.encoderRelease()
        encodedByteStream.close()

        return recorderResult
    }

    /**
     * An empty stream sends nothing. Otherwise the buffered content is split with chunked(100),
     * and each piece goes to sendIfOpen. The stream is then reset so no byte is sent twice.
     */
    private suspend fun notifyChannel(encodedByteStream: ByteArrayOutputStream) {
        if (encodedByteStream.size() <= 0) {
            return
        }

        val bytes = encodedByteStream.toByteArray()
        for (element in bytes.chunked(100)) {
            channel?.let {
                it.sendIfOpen(element)
            }
        }

        encodedByteStream.reset()
    }

    /**
     * Records why the read loop ended. startRecording maps the two failure values to the exception
     * that closes the channel.
     */
    private enum class RecordBytesResult {
        Success,
        RecordBytesError,
        MicrophoneStolenByAnotherApp,
    }

    fun stopRecording() {
        LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
            .debug("stopRecording: will stop")

        // Once the loop returns, the job's own cleanup closes the channel and releases the audio
        // effects.
        activeJob?.cancel()
        activeJob = null
        try {
            // STATE_INITIALIZED reports that the record was built successfully, not that it is
            // recording. Otherwise stop is skipped, and the record is only released.
            if (record?.state == AudioRecord.STATE_INITIALIZED) {
                record?.stop()
            } else {
                LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                    .debug("stopRecording: skip - audio record already stopped")
            }
        } catch (t: Throwable) {
            LoggerModule.provider(AudioRecorderUtil::class.simpleName ?: "")
                .error("stopRecording: failed to stop record", t)
        } finally {
            // Runs even when stop throws, so the native recorder is released on every path through
            // this method.
            record?.release()
            recorder = null
        }
    }
}
