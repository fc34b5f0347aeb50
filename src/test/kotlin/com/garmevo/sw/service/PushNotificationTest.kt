/*
 * Runs the app end to end against an in-process backend. A second account sends a waypoint package
 * that names the signed-in user as a viewer, and the test checks two results: the system
 * notification that appears, and the receipt the app sends back. It then has the backend ask for a
 * log upload and waits for the file to arrive. AppStart holds both the app and the backend store,
 * so every check reads the same store the app talks to. The waitFor calls let the asynchronous
 * push and upload finish before anything is asserted.
 */
package com.garmevo.sw.service

import android.app.Notification
import android.app.NotificationManager
import com.aldanex.wire.CreateWaypoint
import com.aldanex.wire.NotificationType
import com.aldanex.wire.Package
import com.aldanex.wire.SignUpRequest
import com.garmevo.somewearshared.core.util.CoordinateMapper
import com.garmevo.sw.AppProcessRunner
import com.garmevo.sw.AppStart
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcessRunner::class)
class PushNotificationTest {
    @Test
    fun theBackendsPushesOfAWaypointAndALogRequestReachTheApp() {
        val start = AppStart().home(email = "ann@example.com")
        val store = start.backend.store
        // single() fails on zero or several clients, so this checks that exactly one client with a
        // non-empty token exists before any push is sent; on failure the message lists the
        // clients.
        assertTrue(store.clients.toString(), store.clients.values.single().token.isNotEmpty())

        // Bea, on her own phone, shares a waypoint with Ann.
        val bea = "Token " + store.signUp(SignUpRequest(username = "bea@example.com", password = "password1", full_name = "Bea Stone")).access_token
        val waypoint = CreateWaypoint(
            latitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(47.6),
            longitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(-122.3),
            timestamp = (System.currentTimeMillis() / 1000).toInt(),
            name = "Camp",
            viewer_emails = listOf("ann@example.com"),
        )
        store.sendPackage(store.caller(bea, null), Package(type = Package.PackageType.CreateWaypoint, data_ = waypoint.encode().toByteString()))
        // Waits until the app has answered the push with a receipt, and only then looks for the
        // notification.
        start.waitFor { store.receipts.isNotEmpty() }
        val shown = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertTrue(shown.toString(), "New waypoint: Camp" in shown)
        assertEquals(listOf(NotificationType.NewWaypointNotification), store.receipts.map { it.type })

        // The store is empty beforehand, so a file found after the request can only come from it.
        assertTrue(store.logFiles.isEmpty())
        store.requestLogUpload("ann@example.com")
        start.waitFor { store.logFiles.isNotEmpty() }
        assertTrue(store.logFiles.single().data_.size > 0)
    }
}
