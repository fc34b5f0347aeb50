package com.garmevo.sw.ui.radio

import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.Package
import com.garmevo.somewearcore.audio.AudioRecorderUtil
import com.garmevo.somewearcore.audio.CodecHelper
import com.garmevo.somewearcore.audio.OpusHelper
import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.Hotspot
import com.garmevo.sw.team
import com.garmevo.sw.utils.UserRecordsModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class MeshGroupListTest {
    @Test
    fun theMeshPillOnMessagesOpensTheGroupList() {
        val node = Hotspot.node()
        val start = AppStart(node).start()
        start.backend.activateDevicePlan(node.imei)
        start.signUp("Ada", "Park", "ada.park@example.com", "password1")
        while ("Next" in start.screen()) start.tap("Next")
        val screen = start.tap("Done").tap("Mesh Radio").screen()
        assertEquals(MeshGroupListActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), "In range" in screen)
        start.tap("Radio channel").tap("Europe 1:\n869.525Mhz, 865.5Mhz").tap("Change")
        assertEquals(869525000 to 865500000, node.settings.low_speed_frequency_hz to node.settings.high_speed_frequency_hz)
    }

    @Test
    fun aPushToTalkHoldSendsWhatItsSpeechMakesOverTheMesh() {
        val node = Hotspot.node()
        val start = AppStart(node).start()
        start.backend.activateDevicePlan(node.imei)
        // The workspace may use the mesh radio (a feature the backend grants).
        start.backend.store.features[FeatureInfo.FeatureName.Radio] = true
        start.team()
        start.signIn("ann@example.com", "password1").throughIntro().tap("Alpha Team")
        // The first hold asks for the microphone; the second talks for two seconds.
        start.hold("PTT", Duration.ofSeconds(1)).hold("PTT", Duration.ofSeconds(2))

        // A second of speech: the codec's frames of the microphone's samples, each encoded, go in parts of 100 bytes.
        val frame = OpusHelper.OpusFrameSize.samples
        val encoded = CodecHelper.from(UserRecordsModule.provider().audioCodec).encode(ByteArray(frame * 2)).size
        val perSecond = AudioRecorderUtil.SampleRate.toDouble() / frame * encoded / 100
        // The app sends nothing of a hold's first 600 ms and reads the microphone in blocks: two seconds send one to two seconds of speech.
        val parts = node.radioSent.count { it.package_?.type == Package.PackageType.MediaPart }
        assertTrue("$parts parts, $perSecond a second", parts.toDouble() in perSecond..2 * perSecond)
    }
}
