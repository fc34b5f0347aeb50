/*
 * These tests drive the app's map screens end to end. Each one starts the app through AppStart and
 * moves by tapping labelled controls. It sends packages into the backend's store as other users,
 * then reads the screen's texts or the map itself (its style, images and camera target). Screen
 * changes happen in a fixed order, so each tap must land on a screen that shows that label. The
 * map helpers look up the top activity's AugmentedMapView, so they only work while a map screen is
 * on top.
 */
package com.garmevo.sw

import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.geometry.Offset
import com.aldanex.wire.FeatureInfo
import com.aldanex.wire.HealthActivity
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.SignInRequest
import com.aldanex.wire.SosMessageDto
import com.aldanex.wire.TrackingLocationDto
import com.aldanex.wire.TrackingSessionDto
import com.aldanex.wire.TrackingViewerDto
import com.garmevo.somewearshared.core.util.CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate
import com.garmevo.sw.ui.location.LocationActivity
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.ui.offlinemaps.OfflineMapsActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcessRunner::class)
class MapTest {
    @Test
    fun theMapShowsItsControlsAndATeammateWhoSharesTheirLocation() {
        val start = AppStart().start()
        // The flag is written into the backend's feature table before sign-up, so it is already
        // set when the new account first reaches Tracking.
        start.backend.store.features[FeatureInfo.FeatureName.MobileCellTracking] = true
        start.signUp("Ada", "Park", "ada@example.com", "password1").tap("Skip").tap("Tracking")

        // Phone tracking starts with the phone's fix, which goes to the backend and shows on the map under the user's label; while connected no offline banner shows.
        val store = start.backend.store
        // Signs the same account in again directly against the store, which gives the test its own
        // caller to read what the app uploaded for that account.
        val ada = store.caller("Bearer " + store.signIn(SignInRequest(username = "ada@example.com", password = "password1")).access_token, null)
        // The position is set before Start, so the first fix tracking sends is this one.
        start.position = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.605; longitude = -122.305 }
        // waitFor keeps checking until the backend holds at least one location for the account,
        // meaning the phone's fix has reached it.
        start.tap("Start").waitFor { store.locations(ada).locations.isNotEmpty() }
        assertTrue("Stop" in start.screen())
        assertFalse("You are offline" in start.screen())
        // The first argument is only the failure message and lists the style's layer ids; the
        // check itself is that the user's own pin image is registered in the style.
        assertTrue(map(start).style?.layers?.map { it.id }.toString(), map(start).style?.getImage("pin_Me_active_") != null)
        // Style changes cycle, so order matters: from the starting style, one tap gives
        // satellite-streets and a second tap gives outdoors.
        start.tap("Change map style")
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", styleShown(start))
        start.tap("Change map style")
        assertEquals("mapbox://styles/mapbox/outdoors-v11", styleShown(start))

        // Bob, another user, shares his location with Ada; the People list syncs it, and his next fix shows.
        val at = LatLng(47.6, -122.3)
        // The lambda runs while the People list is open, before the helper goes back to the map
        // and sends the next fix.
        start.bobSharesHisLocation(at) { assertTrue("Bob Lee" in it.screen()) }

        // A tap on the shared point opens that person's sheet, which shows their name.
        start.touchMap(at)
        assertTrue(start.screen().toString(), "Bob Lee" in start.screen())
    }

    @Test
    fun aTeammatesLocationSheetShowsTheHeartRateSheSentJustBeforeIt() {
        val start = AppStart().start()
        val team = start.team()
        // team() made this account as the workspace's creator, so signing in here puts the phone
        // in that workspace.
        start.signIn("ann@example.com", "password1").tap("Skip").tap("Tracking")
        val (store, bea, at) = Triple(start.backend.store, team.getValue("Bea"), LatLng(47.6, -122.3))
        // The wire types carry degree-minute values, so each decimal coordinate is converted once
        // and reused for both the session and the fix.
        val (latitude, longitude) = degreeMinuteDtoFromDecimalCoordinate(at.latitude) to degreeMinuteDtoFromDecimalCoordinate(at.longitude)
        // Listing the signed-in user's email as the only viewer is what shares this session with
        // the phone.
        val session = TrackingSessionDto(latitude = latitude, longitude = longitude, viewers = listOf(TrackingViewerDto(email = "ann@example.com")))
        store.sendPackage(bea, Package(type = Package.PackageType.TrackingSession, data_ = session.encode().toByteString()))
        // Timestamps are whole seconds since the epoch, cut down to Int as the location and health
        // DTOs take them.
        val now = (System.currentTimeMillis() / 1000).toInt()
        val reading = HealthActivity(heart_rate = 72, timestamp = now)
        // The reading is addressed to the signed-in account by its id and is sent after the
        // session but before the fix.
        store.sendPackage(bea, Package(type = Package.PackageType.HealthActivity, data_ = reading.encodeByteString(), target_user_id = team.getValue("Ann").account.id.toLong()))
        // Letting the app settle between sends keeps the order it handles them in, so the heart
        // rate is already known when the location arrives.
        start.settle()
        val fix = TrackingLocationDto(latitude = latitude, longitude = longitude, timestamp = now)
        store.sendPackage(bea, Package(type = Package.PackageType.TrackingLocation, data_ = fix.encode().toByteString()))
        start.settle()

        start.touchMap(at)
        assertTrue(start.screen().toString(), "Heart Rate: 72" in start.screen())
    }

    @Test
    fun aFollowerAddedTwiceToThePeopleListIsListedOnce() {
        // The same contact is picked twice. Counting exact "Bea Moss" texts afterwards must give
        // 1, so a second add of a follower does not show as a new row.
        val start = AppStart().home().tap("Tracking").tap("Options Cog").tap("People")
        start.tap("Add").pickContact("Bea Moss", "bea@example.com")
        start.tap("Add").pickContact("Bea Moss", "bea@example.com")
        assertEquals(start.screen().toString(), 1, start.screen().count { it == "Bea Moss" })
    }

    @Test
    fun aTeammatesSosBannerOpensTheMapOnThem() {
        val start = AppStart().start()
        val bea = start.team().getValue("Bea")
        start.signIn("ann@example.com", "password1").tap("Skip")
        val at = LatLng(47.6, -122.3)
        // The SOS position uses the same degree-minute conversion as tracking, with a seconds
        // timestamp and session id 1.
        val sos = SosMessageDto(
            latitude = degreeMinuteDtoFromDecimalCoordinate(at.latitude), longitude = degreeMinuteDtoFromDecimalCoordinate(at.longitude),
            timestamp = (System.currentTimeMillis() / 1000).toInt(), session_id = 1,
        )
        start.backend.store.sendPackage(bea, Package(type = Package.PackageType.SosMessage, data_ = sos.encode().toByteString()))

        // The banner on Home's conversations; its tap opens the map on Bea, with her SOS point's sheet.
        start.waitFor { "SOS from Bea Moss" in it }.tap("SOS from Bea Moss")
        assertTrue(start.screen().toString(), "Bea Moss" in start.screen())
        // The camera must be centred on the SOS point within 1e-4 degrees on each axis, roughly
        // ten metres of latitude.
        val target = checkNotNull(map(start).cameraPosition.target)
        assertEquals(at.latitude, target.latitude, 1e-4)
        assertEquals(at.longitude, target.longitude, 1e-4)
    }

    @Test
    fun aLocationBubbleOpensThePlaceOnAMap() {
        val start = AppStart().home(email = "ada@example.com")
        val store = start.backend.store
        // Here the message carries float coordinates and a Long timestamp in seconds, unlike the
        // tracking DTOs.
        val message = MessageDto(email = "ada@example.com", latitude = 47.6f, longitude = -122.3f, timestamp = System.currentTimeMillis() / 1000)
        store.sendPackage(start.bob(), Package(type = Package.PackageType.Message, data_ = message.encode().toByteString()))
        start.waitFor { "Location" in it }

        // The conversation's last message, then the bubble's location icon.
        start.tap("Location").tap("Location")
        // screen() lists the top activity's class name first, so this checks that the location
        // screen opened.
        assertEquals(LocationActivity::class.java.name, start.screen().first())
    }

    @Test
    fun aLongPressDropsAWaypointWhoseInfoOpensOnTap() {
        val start = AppStart().home().tap("Tracking")
        val at = LatLng(10.0, 20.0)
        // A long press drops a waypoint at that point. Save and Done then finish its editor, so a
        // plain tap afterwards opens its info.
        start.touchMap(at, longPress = true).tap("Save").tap("Done")

        start.touchMap(at)
        val screen = start.screen()
        // Waypoints get a generated "Waypoint …" title, so the test matches by prefix and also
        // requires the Coordinates row.
        assertTrue(screen.toString(), screen.any { it.startsWith("Waypoint ") } && "Coordinates" in screen)
    }

    @Test
    fun aWaypointMovedAfterGoingBackFromItsViewersIsSavedWhereItNowShows() {
        val start = AppStart().home().tap("Tracking")
        // back() leaves the viewer step that follows Save and returns to the waypoint still being
        // placed.
        start.touchMap(LatLng(10.0, 20.0), longPress = true).tap("Save").back()
        start.dragMap(LatLng(10.0, 20.0), by = Offset(-200f, -300f))
        // The camera target after the drag is taken as where the waypoint now shows, and it
        // becomes the spot tapped later.
        val moved = checkNotNull(map(start).cameraPosition.target)
        start.tap("Save").tap("Done")

        start.touchMap(moved)
        assertTrue(start.screen().toString(), start.screen().any { it.startsWith("Waypoint ") })
    }

    @Test
    fun deletingAWaypointOfflineSaysToConnectFirst() {
        val start = AppStart().home().tap("Tracking")
        val at = LatLng(10.0, 20.0)
        start.touchMap(at, longPress = true).tap("Save").tap("Done")

        // The connection is dropped while the sheet is open. The first Delete is the sheet's
        // button and the second confirms.
        start.touchMap(at).offline().tap("Delete").tap("Delete")
        assertTrue(start.screen().toString(), "Connect to the internet or your device to delete this waypoint." in start.screen())
    }

    @Test
    fun anOfflineMapIsDownloadedListedAndDeleted() {
        val start = AppStart().home()
        start.position = Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.6; longitude = -122.3 }
        start.tap("Tracking")
        // The chain runs from the map's options to Tools, Offline maps, a new map and Download. It
        // then waits until the offline maps list is on top with at least one entry.
        start.tap("Options Cog").tap("Tools").tap("Offline maps").tap("New map").tap("Download")
            .waitFor { screen -> screen.first() == OfflineMapsActivity::class.java.name && screen.any { it.startsWith("Offline map ") } }
        val screen = start.screen()
        assertEquals(OfflineMapsActivity::class.java.name, screen.first())
        assertTrue(screen.toString(), screen.any { it.startsWith("Offline map ") })

        // Delete then confirm; afterwards no entry with the "Offline map " prefix may remain.
        start.tap("Delete").tap("Delete")
        assertFalse(start.screen().any { it.startsWith("Offline map ") })
    }

    /**
     * Looks the view up again on each call, so it always reads whichever activity is on top right
     * now; it fails when no activity is on top.
     */
    private fun map(start: AppStart) = checkNotNull(start.topActivity).findViewById<AugmentedMapView>(R.id.augmentedMap).map

    /** The style the map shows, as its renderer has it. */
    private fun styleShown(start: AppStart) = map(start).style?.uri
}
