/*
 * Drives the app end to end under the AppProcessRunner, one fresh Hotspot per test, and checks
 * both what the screen shows and what reached the device. Each test builds an AppStart around its
 * hotspot, usually through active so that the backend treats the device's plan as active, then
 * signs up or signs in and steps through the UI by visible labels. The assertions then read the
 * device's recorded state: its connection flag, registration, sent frames and settings. The
 * backend's store is queried directly to confirm the server side of the same action.
 */
package com.garmevo.sw

import android.location.Location
import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.OptionalBool
import com.aldanex.wire.Package.PackageType
import com.aldanex.wire.SettingsCommand
import com.aldanex.wire.SignInRequest
import com.garmevo.sw.ui.device.HotspotIntroActivity
import com.garmevo.sw.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The device jobs, from the start with the hotspot stand-in plugged in over USB. */
@RunWith(AppProcessRunner::class)
class HotspotTest {
    @Test
    fun aDeviceWhosePlanIsNotActiveNeedsActivationAndIsLetGo() {
        val hotspot = Hotspot()
        val start = AppStart(hotspot).start().signUp("Ann", "Lee", "ann@example.com", "password1")
        // Passing the screen text as the message shows what was on screen when the assertion
        // fails.
        assertTrue(start.screen().toString(), "Activation required" in start.screen())
        // With no active plan, the app stops at the activation screen and the device is left
        // disconnected.
        assertFalse(hotspot.connected)
    }

    @Test
    fun anActiveDeviceTakesTheNewUsersRegistrationAndTheUserSeesTheIntroThenHome() {
        val hotspot = Hotspot()
        val start = active(hotspot).signUp("Ann", "Lee", "ann@example.com", "password1")
        assertEquals(HotspotIntroActivity::class.java.name, start.screen().first())
        start.throughIntro()
        assertEquals(HomeActivity::class.java.name, start.screen().first())
        val identity = start.backend.store.signIn(SignInRequest(username = "ann@example.com", password = "password1")).identity!!
        // The device's registration must carry the numeric id of the identity the backend holds
        // for the new user.
        assertEquals(identity.id.toLong(), hotspot.registration.identity_id)
    }

    @Test
    fun aWeatherRequestGoesOutThroughTheDeviceAndComesBackAsAForecast() {
        val hotspot = Hotspot()
        val start = active(hotspot).signUp("Ann", "Lee", "ann@example.com", "password1").throughIntro()
        // The position is set before the request, so the weather request has a location to ask
        // about.
        start.position = Location("gps").apply { latitude = 47.6; longitude = -122.3 }
        // waitFor holds until a forecast line appears, because the answer comes back through the
        // device asynchronously.
        start.offline().tap("Weather").tap("Refresh").waitFor { screen -> screen.any { it.endsWith("% chance of precipitation") } }
        assertTrue(start.screen().toString(), start.screen().any { it.endsWith("% chance of precipitation") })
        // Comparing against a one-element list means the device sent exactly one frame, a forecast
        // request.
        assertEquals(listOf(PackageType.ForecastRequest), hotspot.sent.map { it.package_?.type })
    }

    @Test
    fun aTextLeavesOverTheSatelliteChannelWhenThePhoneIsOffline() {
        val hotspot = Hotspot()
        val start = active(hotspot)
        val bea = start.team().getValue("Bea")
        // This signs in rather than signing up, so the account must already exist once team() has
        // been called.
        start.signIn("ann@example.com", "password1").throughIntro()
        start.offline().tap("Add").tap("Bea Moss").type("Message", "Hello Bea").tap("Send")
        assertEquals(listOf(PackageType.Message), hotspot.sent.map { it.package_?.type })
        // The message must also reach the backend's conversation with Bea, not just leave through
        // the device.
        assertTrue(start.backend.store.syncConversations(bea, null, null).messages.any { it.content == "Hello Bea" })
    }

    @Test
    fun hardwareSettingsReachTheDevice() {
        val node = Hotspot.node(firmwareVersion = "3.17.1") // the first to take low data mode
        val start = active(node)
        start.team()
        // The Radio feature is set on the backend before sign-in, so the signed-in session already
        // has it.
        start.backend.store.features[FeatureInfo.FeatureName.Radio] = true
        start.signIn("ann@example.com", "password1").throughIntro()
        start.tap("Settings").tap("Hardware settings")
            .toggle("Tracking").toggle("Altitude").tap("Include").toggle("LED").tap("Turn off")
            .tap("Tracking interval").tap("Walking").tap("Done")
            // The Node's radio rows: the mesh radio on and off again, a channel, the button, PTT, data types, low data mode.
            .toggle("Mesh radio").toggle("Mesh radio")
            .tap("Radio channel").tap("Americas 2:\n926.5Mhz, 908.5Mhz").tap("Change")
            .tap("System button").tap("Quick chat").tap("PTT connection").tap("Wi-Fi")
            .tap("Radio data types").tap("All data except voice").tap("Change").tap("Turn on")
            .tap("Low data mode info").toggle("Low data mode")
        assertTrue(node.trackingOn)
        assertTrue(node.settings.include_altitude)
        assertEquals(OptionalBool.OptionalBoolTrue, node.settings.led_disabled)
        // The Walking preset gives a GPS interval of 30 and a tracking interval of 60.
        assertEquals(30 to 60, node.settings.gpsInterval to node.settings.trackingInterval)
        // Toggling Mesh radio twice leaves the radio disabled.
        assertEquals(SettingsCommand.RadioMode.RadioModeDisabled, node.settings.radio_mode)
        // The picked channel maps to hertz: 926.5 MHz becomes 926500000 for the low-speed radio
        // and 908.5 MHz becomes 908500000 for the high-speed one.
        assertEquals(926500000 to 908500000, node.settings.low_speed_frequency_hz to node.settings.high_speed_frequency_hz)
        assertEquals(SettingsCommand.ButtonFunction.ButtonFunctionTracking, node.settings.button_1)
        assertEquals(SettingsCommand.ConnectionMode.LineIn, node.settings.connection_mode)
        assertEquals(OptionalBool.OptionalBoolTrue to OptionalBool.OptionalBoolTrue, node.settings.swap_radios to node.settings.low_data_mode_enabled)
    }

    @Test
    fun aPersonalUsersHotspotTakesTrackingAnIntervalTheLedAndAltitude() {
        val hotspot = Hotspot()
        val start = active(hotspot).signUp("Ann", "Lee", "ann@example.com", "password1").throughIntro()
        start.tap("Settings").tap("Hardware settings").toggle("Tracking")
            .tap("Add").tap("Add").pickContact("Bea Moss", "bea@example.com")
        assertTrue(start.screen().toString(), "Bea Moss" in start.screen())
        start.back().toggle("Tracking")
            .toggle("Altitude").tap("Include").toggle("LED").tap("Turn off")
            .tap("Tracking interval").setNumber(30).tap("Update")
        assertTrue(hotspot.trackingOn)
        assertTrue(hotspot.settings.include_altitude)
        assertEquals(OptionalBool.OptionalBoolTrue, hotspot.settings.led_disabled)
        // The 30 entered on screen is in minutes, and the device stores 30 × 60 = 1800 for both
        // intervals.
        assertEquals(1800 to 1800, hotspot.settings.gpsInterval to hotspot.settings.trackingInterval)
        assertTrue(start.screen().toString(), "30 minutes" in start.screen())
    }

    /** The start with [hotspot] plugged in, its satellite plan active. */
    private fun active(hotspot: Hotspot) = AppStart(hotspot).start().also { it.backend.activateDevicePlan(hotspot.imei) }
}
