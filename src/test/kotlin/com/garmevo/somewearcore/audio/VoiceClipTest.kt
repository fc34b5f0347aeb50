/*
 * Tests voice clips under Robolectric. The first test encodes a tone with each of two codecs and
 * writes it to an audio file. It reads the file back through its uri, decodes it and checks that
 * the samples stay close to the tone. The second test feeds recorded bytes to the clip manager in
 * two chunks and finishes the write. It then sends the clip through a RecordingRouter and checks
 * how the clip was split into parts.
 */
package com.garmevo.somewearcore.audio

import android.app.Application
import com.aldanex.gen.MediaProto.AudioCodec
import com.garmevo.somewearcore.RecordingRouter
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.MediaPayloadPart
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.util.Scopes
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Voice clips: stored encoded with their codec, played back decoded, sent as push-to-talk parts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceClipTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LogModule.appID = "test"
    }

    /** A 440 Hz tone, 16-bit little-endian PCM at the recorder's rate. */
    private fun tone(samples: Int): ShortArray =
        ShortArray(samples) { (8_000 * sin(2 * PI * 440 * it / AudioRecorderUtil.SampleRate)).toInt().toShort() }

    /**
     * Writes each sample as two bytes, low byte first, so 9,600 samples become 19,200 bytes.
     */
    private fun ShortArray.toBytes(): ByteArray =
        ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN).also { buffer -> forEach { buffer.putShort(it) } }.array()

    /**
     * Reverses toBytes. With an odd byte count, the integer division drops the last byte.
     */
    private fun ByteArray.toSamples(): ShortArray =
        ShortArray(size / 2).also { ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) }

    @Test
    fun clipRoundTripsThroughItsCodec() {
        // 9,600 samples: whole frames for both Codec2 (160) and Opus (960)
        val pcm = tone(9_600)
        for (codec in listOf(AudioCodec.AudioCodecTwo3200, AudioCodec.AudioCodecOpus)) {
            val encoder = CodecHelper.from(codec)
            // The encoder is released before any decoding happens, so the decode step depends only
            // on the stored bytes and codec.
            val encoded = encoder.encode(pcm.toBytes())
            encoder.encoderRelease()

            val written = AudioFile(context, "uid-1")
            // write returns null when it fails, so a non-null result counts as success here.
            assertTrue(written.write(encoded, codec) != null)
            // A message's file is found again from its uri, as a received message plays it
            val media = AudioFile(written.uri.schemeSpecificPart).read()!!
            assertEquals(codec, media.audioCodec)

            // decode receives the codec read back from the file rather than the loop variable, so
            // the stored codec is what drives playback.
            val decoded = AudioPlayerUtil.decode(media.audioCodec, media.content.toByteArray())!!.toSamples()
            // Equal lengths show that no frame was padded or lost. This holds because 9,600
            // divides evenly by both frame sizes.
            assertEquals(pcm.size, decoded.size)
            // Lossy codecs cannot match exactly. The largest absolute sample difference must stay
            // under 400, against the tone's peak of 8,000.
            val worstError = pcm.indices.maxOf { abs(pcm[it] - decoded[it]) }
            assertTrue("$codec: worst sample error $worstError", worstError < 400)
        }
    }

    @Test
    fun recordedClipIsSentAsOrderedRadioParts() = runBlocking {
        val router = RecordingRouter()
        val manager = SoundClipManager(context, router)
        // The 250 bytes take the values 0 to 249 as bytes, so any loss or reordering shows in the
        // final comparison. The split at 120 tests whether write boundaries leak into the parts.
        val recorded = ByteArray(250) { it.toByte() }
        manager.writeRecordedBytes(recorded.copyOfRange(0, 120))
        manager.writeRecordedBytes(recorded.copyOfRange(120, 250))
        manager.finishedWrite()
        // finishedWrite stores the clip on the serial scope
        withContext(Scopes.serialThreadContext) {}

        // No codec is passed here, yet every part below must carry Opus.
        manager.sendSoundClip(userId = 7, workspaceId = 3)

        val parts = router.sent.map { it.first as MediaPayloadPart }
        assertEquals(listOf(0, 1, 2), parts.map { it.mediaDto.index })
        // Parts are cut at 100 bytes no matter how the writes were split (120 and 130), so 250
        // bytes become 100, 100 and 50.
        assertEquals(listOf(100, 100, 50), parts.map { it.mediaDto.content.size() })
        assertTrue(parts.all { it.mediaDto.audioCodec == AudioCodec.AudioCodecOpus })
        assertTrue(parts.all { it.targetUserId == 7L && it.workspaceId == 3L && it.isOutbound })
        assertTrue(router.sent.all { it.second?.channelIntent == setOf(DevicePayloadChannel.Radio) })
        // Joining the parts in index order rebuilds the recorded bytes exactly. The sent content
        // is therefore the written bytes, unchanged.
        assertArrayEquals(recorded, parts.fold(ByteArray(0)) { bytes, part -> bytes + part.mediaDto.content.toByteArray() })
    }
}
