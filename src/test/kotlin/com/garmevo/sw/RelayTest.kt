/*
 * These tests follow what the backend passes between workspace members. Teammates are made through
 * the store's API with team(), and their messages and files are sent with the same store calls.
 * Each test then checks either what reaches the phone's screens and storage, or what the backend
 * holds after the phone acts.
 */
package com.garmevo.sw

import android.location.Location
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.aldanex.api.v1.wire.GetUploadUrlRequest
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.RouteResponse
import com.garmevo.backend.BackendStore
import com.mapbox.mapboxsdk.geometry.LatLng
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * What the backend relays between the members of a workspace, from the start with one of them on
 * this phone; the others act through the backend stand-in's API.
 */
@RunWith(AppProcessRunner::class)
class RelayTest {
    @Test
    fun aDirectReplyStaysInItsConversationAndAGroupTextReachesTheTeam() {
        val start = AppStart().start()
        val team = start.team()
        start.signIn("ann@example.com", "password1").tap("Skip")
        // Naming a recipient makes this a direct message, which shows as a conversation under the
        // sender's name.
        text(start, team.getValue("Bea"), "Lunch at noon?", to = team.getValue("Ann"))
        start.waitFor { "Bea Moss" in it }.tap("Bea Moss").waitFor { "Lunch at noon?" in it }
        start.type("Message", "Yes, see you").tap("Send")
        assertShows(start, "Lunch at noon?", "Yes, see you")

        start.back()
        // With no recipient the text goes to the workspace and lands in the team's conversation,
        // not the direct one.
        text(start, team.getValue("Bea"), "Team meeting at two")
        start.waitFor { "Team meeting at two" in it }.tap("Alpha Team").waitFor { "Team meeting at two" in it }
        assertShows(start, "Team meeting at two")
        // The direct reply must not leak into the team conversation.
        assertFalse(start.screen().toString(), "Yes, see you" in start.screen())
    }

    @Test
    fun aForecastAskedOnlineComesBackFromTheBackendForThePhonesPlace() {
        val start = AppStart().home()
        start.position = Location("gps").apply { latitude = 47.6; longitude = -122.3 }
        // Refresh asks online for the phone's position set just above, and the test waits for the
        // forecast's precipitation line.
        start.tap("Weather").tap("Refresh").waitFor { screen -> screen.any { it.endsWith("% chance of precipitation") } }
        assertTrue(start.screen().toString(), start.screen().any { it.endsWith("% chance of precipitation") })
    }

    @Test
    fun aFileATeammateSharesShowsAndDownloads() {
        val start = AppStart().start()
        val bea = start.team().getValue("Bea")
        start.signIn("ann@example.com", "password1").tap("Skip")
        // file_size is 6, the byte length of "<gpx/>", which is what gets uploaded next.
        val upload = start.backend.store.uploadUrl(bea, GetUploadUrlRequest(name = "route.gpx", workspace_id = bea.account.workspaceId, file_size = 6))
        (URL(upload.signed_upload_url).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write("<gpx/>".toByteArray()) }
            check(responseCode == 200)
        }

        // The shared-file entry opens the file list, and tapping the file's name starts the
        // download.
        start.waitFor { "Bea Moss shared a file" in it }.tap("Bea Moss shared a file").tap("route.gpx")
        // The download lands in a subfolder of the public Downloads directory; waitFor polls until
        // the file exists, then its text must match what was uploaded.
        val downloaded = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "aldanex/route.gpx")
        start.waitFor { downloaded.exists() }
        assertEquals("<gpx/>", downloaded.readText())
    }

    @Test
    fun aFileSharedFromThePhoneGetsItsDeliveryMarkAndResendsThroughTheUploadPath() {
        val start = AppStart().start()
        start.team()
        val files = start.backend.store.files.values
        // Only files named route.gpx that already hold bytes count; mapNotNull drops entries whose
        // bytes are still null. Each call reads the store again.
        fun uploads() = files.filter { it.metadata.name == "route.gpx" }.mapNotNull { it.bytes?.decodeToString() }
        start.signIn("bea@example.com", "password1").tap("Skip").tap("Alpha Team")
        start.tap("Attach").tap("Upload a file").pick("route.gpx", "<gpx/>".toByteArray())
        // Send may only be tapped once the file is registered. The test then waits until
        // "Sending…" is gone, exactly one upload is stored and the message shows at least one
        // delivery mark.
        start.waitFor { files.isNotEmpty() }.tap("Send").waitFor { "Sending…" !in it && uploads().size == 1 && deliveryMarks(start) > 0 }
        // Resend, reached by a long press and confirmed with OK, must store a second full upload
        // rather than reuse the first: two entries, both "<gpx/>".
        start.tap("route.gpx", long = true).tap("Resend").tap("OK").waitFor { uploads().size == 2 }
        assertEquals(listOf("<gpx/>", "<gpx/>"), uploads())
    }

    @Test
    fun aWaypointSharedWithATeammateReachesThemAndItsDeletionLeavesTheBackend() {
        val start = AppStart().start()
        val cal = start.team().getValue("Cal")
        start.signIn("bea@example.com", "password1").tap("Skip").tap("Tracking")
        val at = LatLng(10.0, 20.0)
        // The teammate's row picked between Save and Done shares the waypoint with them, and the
        // backend then lists it among their routes with its owner.
        start.touchMap(at, longPress = true).tap("Save").tap("Cal Ruiz").tap("Done")
        val store = start.backend.store
        assertEquals(listOf("Bea Moss"), store.routes(cal).routes.map { it.owner?.fullName })

        start.touchMap(at)
        // The waypoint must have finished sending before it is deleted.
        assertFalse(start.screen().toString(), "Sending…" in start.screen())
        start.tap("Delete").tap("Delete")
        // Deleting on the phone must remove the route from the teammate's list in the backend,
        // leaving it empty.
        assertEquals(emptyList<RouteResponse>(), store.routes(cal).routes)
    }

    /** A text [from] a member through the backend stand-in's API, to one member or, naming none, to the workspace. */
    private fun text(start: AppStart, from: BackendStore.Caller, content: String, to: BackendStore.Caller? = null) {
        // With no recipient, user_id falls to 0L, which sends the text to the workspace.
        val message = MessageDto(content = content, user_id = to?.account?.id?.toLong() ?: 0L, timestamp = System.currentTimeMillis() / 1000)
        start.backend.store.sendPackage(from, Package(type = Package.PackageType.Message, data_ = message.encode().toByteString()))
    }

    /** The delivery marks (channel indicators) of the message on screen. */
    private fun deliveryMarks(start: AppStart) = start.topActivity?.findViewById<RecyclerView>(R.id.rvChannelIndicators)?.adapter?.itemCount ?: 0

    private fun assertShows(start: AppStart, vararg texts: String) {
        val screen = start.screen()
        // Every text must appear. The failure message names the missing text and prints the whole
        // screen.
        texts.forEach { assertTrue("$it not on $screen", it in screen) }
    }
}
