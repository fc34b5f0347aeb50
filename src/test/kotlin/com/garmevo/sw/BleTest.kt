package com.garmevo.sw

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import com.aldanex.api.v1.wire.CheckDeviceRequest
import com.aldanex.api.v1.wire.CreateWorkspaceRequest
import com.aldanex.wire.DeviceRecord
import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.SignUpRequest
import com.garmevo.sw.ui.ble.BleSelectorActivity
import com.garmevo.sw.ui.blesettings.AllBleDeviceActivity
import com.garmevo.sw.ui.device.HotspotIntroActivity
import com.garmevo.sw.ui.deviceportal.DeviceSettingsActivity
import com.garmevo.sw.ui.home.HomeActivity
import com.garmevo.sw.ui.settings.sensors.SensorsActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Jobs that reach devices over Bluetooth LE, with the devices near the phone (BleHost). */
@RunWith(AppProcessRunner::class)
class BleTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets an unpaired hotspot
     * with default identifiers and firmware 3.12.1.
     */
    private val hotspot = Hotspot()
    /**
     * The default sensorId 0x1A2B3C4D formats with %08X into the name "Polar H10 1A2B3C4D", which
     * the sensors test expects on screen.
     */
    private val sensor = HeartRateSensor()

    @Test
    fun aHotspotPairsThroughTheBleSelectorAndTheUserReachesHome() {
        // Two hotspots advertise at once, so the selector has to list both before the user picks
        // one.
        val start = AppStart(nearby = listOf(HotspotBle(hotspot), HotspotBle(Hotspot.node()))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot")
        assertEquals(BleSelectorActivity::class.java.name, start.screen().first())
        assertShows(start, "Hotspot 0042", "Node 0007")

        start.tap("Hotspot 0042").throughIntro()
        assertEquals(HomeActivity::class.java.name, start.screen().first())
        // The app registered its user on the hotspot over the link.
        assertTrue(hotspot.connected && hotspot.registration.identity_id != 0L)
    }

    @Test
    fun withBluetoothOffConnectHotspotAsksOnceToTurnItOnAndPairs() {
        val start = AppStart(nearby = listOf(HotspotBle(hotspot)), bluetoothOn = false).start()
        start.backend.activateDevicePlan(hotspot.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot").allowBluetooth()

        // One prompt to turn Bluetooth on; once allowed, the scan goes on and finds the hotspot.
        assertEquals(1, start.hostIntents.count { it.action == BluetoothAdapter.ACTION_REQUEST_ENABLE })
        start.waitFor { it.first() == HotspotIntroActivity::class.java.name }.throughIntro()
        assertTrue(start.screen().toString(), hotspot.connected && start.screen().first() == HomeActivity::class.java.name)
    }

    @Test
    fun settingsSensorsShowTheHeartRateSensorOfTheHotspot() {
        // The strap is attached before start, so the hotspot includes it in the replies it sends
        // when the link opens.
        hotspot.peripheral = sensor
        val start = AppStart(nearby = listOf(HotspotBle(hotspot))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot").throughIntro()

        start.tap("Settings").tap("Sensors")
        assertEquals(SensorsActivity::class.java.name, start.screen().first())
        assertShows(start, "Polar H10 1A2B3C4D", "Connected")
    }

    @Test
    fun theDevicePortalFindsAWorkspaceHotspotOverBleAndShowsItsSensor() {
        hotspot.peripheral = sensor
        val start = AppStart(nearby = listOf(HotspotBle(hotspot))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        // Ann runs a team whose hotspot is registered to it.
        val store = start.backend.store
        val ann = store.signUp(SignUpRequest(username = "ann@example.com", password = "password1", full_name = "Ann Lee"))
        val team = store.createWorkspace(store.caller("Bearer ${ann.access_token}", null), CreateWorkspaceRequest(name = "Alpha Team"))
        // The device check runs as Ann acting for the workspace's account, so the hotspot is
        // registered to the team rather than to Ann alone.
        store.checkDevice(store.caller("Bearer ${ann.access_token}", team.user_account_id), CheckDeviceRequest(device = DeviceRecord(imei = hotspot.imei, serial = hotspot.serial)))

        start.signIn("ann@example.com", "password1").tap("Connect hotspot").throughIntro()
        start.tap("Settings").tap("Team management").tap("Device settings")
        assertShows(start, "HS-0042", "Show details")

        // Details load asynchronously, so the test waits for an "Updated " line before reading the
        // screen.
        start.tap("Show details").tap("Got it").waitFor { screen -> screen.any { it.startsWith("Updated ") } }
        val screen = start.screen()
        assertEquals(DeviceSettingsActivity::class.java.name, screen.first())
        // sensorId.toString() is decimal, so 0x1A2B3C4D must show as "439041101".
        assertTrue(screen.toString(), sensor.sensorId.toString() in screen && screen.any { it.startsWith("Updated ") })
    }

    @Test
    fun biometricsOfATrackedLocationShowThePulseTheHotspotReportsFromItsStrap() {
        hotspot.peripheral = sensor
        val start = AppStart(nearby = listOf(HotspotBle(hotspot))).start()
        start.backend.activateDevicePlan(hotspot.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot").throughIntro().tap("Tracking")
        // Bob shares his location with Ada; the People list syncs it, and his next fix shows on her map.
        val at = LatLng(47.6, -122.3)
        start.bobSharesHisLocation(at)

        // While the strap is connected, the location's sheet leads to the device's biometrics: the strap's pulse.
        start.touchMap(at).tap("Biometrics").waitFor { "${sensor.rate()} bpm" in it }
        assertShows(start, "Heart rate", "${sensor.rate()} bpm")
    }

    @Test
    fun theMotionSensorScreenConnectsTheMetaWearAndTheHeartRateStrapAndShowsTheirValues() {
        // No hotspot is nearby here; home() is used instead of the sign-up flow the other tests go
        // through.
        val start = AppStart(nearby = listOf(BleHost.metaWear(), sensor)).home()
        start.tap("Tracking").tap("Bluetooth sensors").tap("MetaWear").tap(sensor.name)
        // The altitude shows in place of "--" (the board's reading, or that calibrated by the app),
        // and the strap's pulse (60 to 70) in place of its "--".
        fun values(screen: List<String>) = screen.any { "." in it && it.toFloatOrNull() != null } && screen.any { it.toIntOrNull() in 60..70 }
        val screen = start.waitFor { values(it) }.screen()
        assertEquals(AllBleDeviceActivity::class.java.name, screen.first())
        // Exactly two "Connected" entries are expected, one for the MetaWear and one for the
        // strap.
        assertTrue(screen.toString(), screen.count { it == "Connected" } == 2 && values(screen))
    }

    @Test
    fun aFirmwareUpdateBringsTheHotspotToTheNewVersion() {
        val outdated = Hotspot(firmwareVersion = "3.12.0")
        val start = AppStart(nearby = listOf(HotspotBle(outdated))).start()
        start.backend.activateDevicePlan(outdated.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot").throughIntro()
        assertShows(start, "A firmware update is available for your device.")

        start.tap("Update")
        // The updated firmware version comes from Hotspot.boot, which takes the version from the
        // text of the flashed image.
        assertEquals("3.12.1", outdated.firmwareVersion)
    }

    @Test
    fun aNodesRadioUpdateOverMcumgrBringsItToTheNewVersion() {
        val outdated = Hotspot.node(firmwareVersion = "3.12.0")
        val start = AppStart(nearby = listOf(HotspotBle(outdated))).start()
        start.backend.activateDevicePlan(outdated.imei)
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Connect hotspot").throughIntro()
        assertShows(start, "A firmware update is available for your device.")

        // The update screen closes when the upgrade completes; the app reconnects to the rebooted Node.
        start.tap("Update").waitFor { it.first() == HomeActivity::class.java.name && outdated.connected }
        assertEquals("3.12.1", outdated.firmwareVersion)
        start.tap("Settings").tap("Hardware settings").tap("Firmware")
        assertShows(start, "3.12.1-1-0")
    }

    @Test
    fun aBatchFirmwareUpdateBringsTheTeamsHotspotToTheNewVersion() {
        val outdated = Hotspot(firmwareVersion = "3.12.0")
        val start = AppStart(nearby = listOf(HotspotBle(outdated))).start()
        start.backend.activateDevicePlan(outdated.imei)
        // getValue throws if team() has no entry named "Ann", so a missing member fails the test
        // here.
        val ann = start.team().getValue("Ann")
        start.backend.store.checkDevice(ann, CheckDeviceRequest(device = DeviceRecord(imei = outdated.imei, serial = outdated.serial)))

        // Ann connects her hotspot and leaves the offered update to the batch update; the declined offer leaves the link up.
        start.signIn("ann@example.com", "password1").tap("Connect hotspot").throughIntro().tap("Cancel")
        // The wait ends on either a "Pair hardware" entry or a dropped link, and the assertion
        // below fails in both cases.
        start.tap("Settings").waitFor { "Pair hardware" in it || !outdated.connected }
        assertTrue(start.screen().toString(), outdated.connected && "Serial: HS-0042" in start.screen() && "Pair hardware" !in start.screen())
        start.tap("Team management").tap("Firmware").tap("Start").waitFor { "Install" in it }
        start.tap("Install").waitFor { "All devices updated" in it }
        assertShows(start, "All devices updated", "HS-0042", "Version 3.12.1-0-0")
        assertEquals("3.12.1", outdated.firmwareVersion)
    }

    @Test
    fun aPttButtonWhosePairingTheUserDeclinesFailsToConnect() {
        // This peripheral refuses pairing and adds a notifying characteristic 0xFFE1 under service
        // 0xFFE0 to the base services.
        val button = object : BlePeripheral("PTT-Z1", "C8:4B:00:00:00:02") {
            override val declinesPairing = true
            override fun services() = super.services() + service(uuid16(0xFFE0), characteristic(uuid16(0xFFE1), BluetoothGattCharacteristic.PROPERTY_NOTIFY))
        }
        val node = Hotspot.node()
        val start = AppStart(nearby = listOf(HotspotBle(node), button)).start()
        start.backend.activateDevicePlan(node.imei)
        start.team()
        // The Radio feature flag is set in the backend store before sign-in, together with the
        // Node's radio hardware flavor.
        start.backend.store.features[FeatureInfo.FeatureName.Radio] = true
        start.signIn("ann@example.com", "password1").tap("Connect hotspot").throughIntro()
        start.tap("Settings").tap("Hardware settings").tap("Bluetooth pairing").waitFor { "PTT-Z1" in it }
        // The wait accepts either outcome, so a pairing that wrongly succeeds ("Unpair") fails the
        // assertion below instead of waiting for "Connection failed".
        start.tap("PTT-Z1").waitFor { "Connection failed" in it || "Unpair" in it }
        assertShows(start, "Connection failed")
    }

    /**
     * Membership in a List<String> is exact equality, so each text must match a whole screen
     * entry, not part of one. The failure message prints the entire screen.
     */
    private fun assertShows(start: AppStart, vararg texts: String) {
        val screen = start.screen()
        texts.forEach { assertTrue("$it not on $screen", it in screen) }
    }
}
