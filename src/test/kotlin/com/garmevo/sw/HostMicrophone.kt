package com.garmevo.sw

import android.media.AudioRecord
import android.os.SystemClock
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The phone's microphone, a host part (Robolectric's AudioRecord hands back a read at once): it
 * gives 16-bit samples at the rate the app's recording asks for, on the host's clock, so a read returns
 * once the samples it asks for have been spoken (at once if they have, early if the recording
 * stops). The user speaks a steady 440 Hz tone. [install] puts it in place for the app's recordings.
 */
object HostMicrophone {
    private val sources: MutableMap<AudioRecord, Source> = Collections.synchronizedMap(WeakHashMap())

    fun install() = ShadowAudioRecord.setSourceProvider { record -> sources.getOrPut(record) { Source(record) } }

    private class Source(private val record: AudioRecord) : ShadowAudioRecord.AudioRecordSource {
        private val started = SystemClock.uptimeMillis()
        private var samples = 0L

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            val count = sizeInBytes / 2
            val due = started + (samples + count / record.channelCount) * 1000 / record.sampleRate
            while (SystemClock.uptimeMillis() < due && record.recordingState == AudioRecord.RECORDSTATE_RECORDING) Thread.sleep(5)
            for (i in 0 until count) {
                val sample = (3000 * sin(2 * PI * 440 * (samples + i / record.channelCount) / record.sampleRate)).toInt()
                audioData[offsetInBytes + 2 * i] = sample.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (sample shr 8).toByte()
            }
            samples += count / record.channelCount
            return count * 2
        }
    }
}
