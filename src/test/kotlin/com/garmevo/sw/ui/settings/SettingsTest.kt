/*
 * Each test starts the whole app through AppStart, sometimes with a simulated hotspot connected or
 * nearby, and drives it by tapping visible texts. The first entry of start.screen() names the top
 * activity. Outside effects are read from the fakes: view intents from hostIntents, the hotspot's
 * registration and connection from the Hotspot object, and backend features from the store's map.
 * The last test exchanges datagrams with the app over loopback sockets.
 */
package com.garmevo.sw.ui.settings

import android.content.Intent
import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.udpserver.model.CotStatusResponse
import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import com.garmevo.sw.Hotspot
import com.garmevo.sw.HotspotBle
import com.garmevo.sw.R
import com.garmevo.sw.ui.auth.GetStartedActivity
import com.garmevo.sw.ui.home.HomeActivity
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.time.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Settings tab's jobs, from the start, as a signed-up user reaches them. */
@RunWith(AppProcessRunner::class)
class SettingsTest {
    @Test
    fun aboutShowsTheAppVersion() {
        val screen = AppStart().home().tap("Settings").tap("About").screen()
        assertEquals(AboutSettingsActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), "App version" in screen)
    }

    @Test
    fun theCancelledSignInReturnsToGetStartedAndSupportAndAboutOpenTheirLinks() {
        val start = AppStart().start().tap("Get Started")
        assertEquals(GetStartedActivity::class.java.name, start.screen().first())
        start.signUp("Ada", "Park", "ada.park@example.com", "password1").tap("Skip").tap("Settings")
        start.tap("Support").tap("FAQ").tap("Legal").tap("Regulatory").back().tap("About").tap("Legal").tap("Regulatory")
        // Five links, in the order they were tapped: FAQ, Legal and Regulatory under Support, then
        // Legal and Regulatory again under About.
        val links = listOf(R.string.settings_faq_link, R.string.settings_legal_link, R.string.settings_regulatory_link, R.string.settings_legal_link, R.string.settings_regulatory_link)
        // Only ACTION_VIEW intents count, and they are compared by data string against the
        // resolved link strings.
        assertEquals(links.map { start.app.getString(it) }, start.hostIntents.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })

        // Back on the sign-out question closes only the question.
        val screen = start.back().tap("Account and security").tap("Sign out").back().screen()
        assertEquals(AccountSettingsActivity::class.java.name, screen.first())
        assertFalse(screen.toString(), "Are you sure you want to sign out?" in screen)
    }

    @Test
    fun factoryResetErasesTheHotspot() {
        val hotspot = Hotspot()
        val start = AppStart(hotspot).start()
        start.backend.activateDevicePlan(hotspot.imei)
        start.signUp("Ada", "Park", "ada.park@example.com", "password1")
        while ("Next" in start.screen()) start.tap("Next")
        start.tap("Done").tap("Settings").tap("Hardware settings")
        // A non-zero identity shows that the hotspot was registered during sign-up.
        assertNotEquals(0L, hotspot.registration.identity_id)

        start.tap("Factory reset hotspot")
        assertTrue(start.screen().toString(), "Factory reset?" in start.screen())
        // The second tap hits the dialog's confirm button, which has the same text.
        start.tap("Factory reset hotspot")
        // The reset sets the registration's identity back to 0 and disconnects the hotspot, while
        // the user stays on Hardware settings.
        assertEquals(0L, hotspot.registration.identity_id)
        assertFalse(hotspot.connected)
        assertEquals(HardwareSettingsActivity::class.java.name, start.screen().first())
    }

    @Test
    fun pairHardwarePairsAfterThePhoneIsTurned() {
        val hotspot = Hotspot()
        val start = AppStart(nearby = listOf(HotspotBle(hotspot))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        // rotate() turns the phone while Settings is open, before Pair hardware is tapped on the
        // recreated screen.
        start.signUp("Ada", "Park", "ada.park@example.com", "password1").tap("Skip").tap("Settings").rotate()
        // Pairing counts as started once any activity other than Home is on top.
        start.tap("Pair hardware").waitFor { it.first() != HomeActivity::class.java.name }
        assertNotEquals(start.screen().toString(), HomeActivity::class.java.name, start.screen().first())
    }

    @Test
    fun aTakAppGetsTheStatusOfTheCotItSends() {
        val start = AppStart().start()
        // The account may use the local socket bridge (a feature the backend grants).
        start.backend.store.features[FeatureInfo.FeatureName.AllowAndroidProxy] = true
        start.signUp("Ada", "Park", "ada.park@example.com", "password1").tap("Skip")
            .tap("Settings").tap("App features").toggle("Enable local socket connection")

        // A TAK app on this phone: the bridge listens on port 9000 and answers on port 9001.
        val event = """<event version="2.0" uid="gcs-1" type="a-f-G-U-C" how="m-g" time="2024-05-01T12:00:00Z" start="2024-05-01T12:00:00Z" stale="2024-05-01T12:05:00Z">
            <point lat="37.123456" lon="-122.654321" hae="12.5" ce="9999999.0" le="9999999.0"/>
            <detail><contact callsign="Base"/></detail></event>""".toByteArray()
        val statuses = mutableListOf<CotStatusResponse>()
        // The TAK side is bound to port 9001 so it receives the bridge's replies, and it sends
        // from that same socket.
        DatagramSocket(InetSocketAddress("127.0.0.1", 9001)).use { tak ->
            tak.soTimeout = 500
            // Up to 20 rounds. Each round sends the event, lets the app settle, then reads replies
            // until a 500 ms wait times out. Once a 200 status has arrived, the remaining rounds
            // do nothing.
            repeat(20) {
                if (statuses.any { it.statusCode == 200 }) return@repeat
                tak.send(DatagramPacket(event, event.size, InetSocketAddress("127.0.0.1", 9000)))
                start.settle()
                val reply = DatagramPacket(ByteArray(4096), 4096)
                try {
                    while (true) {
                        tak.receive(reply)
                        // Each datagram holds one JSON status. Only reply.length bytes are
                        // decoded, because the buffer is reused across reads.
                        statuses += Json.decodeFromString(CotStatusResponse.serializer(), String(reply.data, 0, reply.length))
                    }
                } catch (_: SocketTimeoutException) {
                }
            }
        }
        // first throws if no round received a 200.
        val delivered = statuses.first { it.statusCode == 200 }
        // The status echoes the event's uid, and its timestamp is the event's time attribute
        // parsed to an Instant.
        assertEquals("gcs-1", delivered.cotProperties.uid)
        assertEquals(Instant.parse("2024-05-01T12:00:00Z"), delivered.cotProperties.timestamp)
    }
}
