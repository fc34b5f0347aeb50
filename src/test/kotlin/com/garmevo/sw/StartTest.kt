/*
 * These tests cover where the app lands at launch. The outcome depends on whether a user is signed
 * in and on the shutdown reason stored in the app's metadata preferences. That reason must be
 * written with commit before AppStart starts the app, so startup reads it. The last test also
 * checks that each Home tab opens its own fragment.
 */
package com.garmevo.sw

import android.Manifest
import android.content.Context
import android.view.View
import com.garmevo.sw.ui.AppConfigFailureActivity
import com.garmevo.sw.ui.auth.GetStartedActivity
import com.garmevo.sw.ui.base.ShutdownReason
import com.garmevo.sw.ui.conversation.ConversationFragment
import com.garmevo.sw.ui.home.HomeActivity
import com.garmevo.sw.ui.map.MapOwnerFragment
import com.garmevo.sw.ui.settings.SettingsFragment
import com.garmevo.sw.ui.weather.WeatherFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcessRunner::class)
class StartTest {
    @Test
    fun aSignedOutUserGetsToGetStarted() {
        val screen = AppStart().start().screen()
        assertEquals(GetStartedActivity::class.java.name, screen.first())
        // "Get Started" must be among the texts on screen.
        assertTrue(screen.toString(), "Get Started" in screen)
    }

    @Test
    fun anAbnormalShutdownOffersRecoveryChoices() {
        // What the app's uncaught exception handler stores when encrypted storage could not be read.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.garmevo.ApplicationMetadata", Context.MODE_PRIVATE)
            .edit().putString("shutdownReason", ShutdownReason.RetrievingEncryptedDbFailed.name).commit()
        // The reason is already stored, so startup opens the failure screen instead of Get
        // Started.
        val start = AppStart().start()
        val screen = start.screen()
        assertEquals(AppConfigFailureActivity::class.java.name, screen.first())
        // Matching against the string resource keeps the check tied to the app's own retry text.
        assertTrue(screen.toString(), start.app.getString(R.string.swui_error_retrieving_encrypted_storage_retry) in screen)
    }

    @Test
    fun aRelaunchAfterTheSystemKilledTheAppRestartsTheHotspotScan() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.garmevo.ApplicationMetadata", Context.MODE_PRIVATE)
            .edit().putString("shutdownReason", ShutdownReason.SystemKilledApp.name).commit()
        val hotspot = Hotspot()
        // The hotspot is offered only through the BLE device list given to AppStart, so the scan
        // has exactly one device to find.
        val start = AppStart(nearby = listOf(HotspotBle(hotspot)))
        // What the user allowed before the app was killed: Bluetooth and the location it needs.
        shadowOf(start.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // waitFor polls until the hotspot reports a connection, which only the app's restarted
        // scan can cause.
        val screen = start.start().waitFor { hotspot.connected }.screen()
        // The app's restarted scan found the hotspot and connected to it.
        assertEquals(GetStartedActivity::class.java.name, screen.first())
        assertTrue(hotspot.connected)
    }

    @Test
    fun aSignedInUserOpensEachTabOfHome() {
        val start = AppStart().home()
        for ((tab, fragment) in listOf(
            "Weather" to WeatherFragment::class.java, "Settings" to SettingsFragment::class.java,
            "Tracking" to MapOwnerFragment::class.java, "Messages" to ConversationFragment::class.java,
        )) {
            // Each tap keeps the same Home activity on top; its title must equal the tab's label.
            val home = start.tap(tab).topActivity as HomeActivity
            assertEquals(tab, home.title)
            // A visible fragment of the tab's class must be among the activity's fragments.
            assertTrue(tab, home.supportFragmentManager.fragments.any { fragment.isInstance(it) && it.isVisible })
        }
        // The loop ends on Messages, so the conversation list must have been laid out with a
        // height above 0.
        assertTrue(start.topActivity!!.findViewById<View>(R.id.conversationRecyclerView).height > 0)
    }
}
