/*
 * Runs RouteViewModelMapper on hand-built contacts, tracking locations and waypoint routes, all
 * timed relative to one captured instant, and checks the RouteViewModel lists it returns. The
 * tracking test feeds the earlier waypoint result back in as currentRoutes, so it covers how new
 * locations merge with routes that already exist. The waypoint test passes earlier results back in
 * as the second and third arguments, to show per-route state carried across an update and a route
 * dropped when it leaves the input.
 */
package com.garmevo.sw.ui.map

import android.app.Application
import com.garmevo.somewearcore.internal.config.AppPreferenceModule
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.RouteType
import com.garmevo.sw.model.entities.tracking.TrackingLocation
import com.garmevo.sw.model.entities.tracking.TrackingLocationStatus
import com.garmevo.sw.utils.RouteExpansionState
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map's routes as MapAnnotationController builds them from the tracking and waypoint sources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteViewModelMapperTest {
    private val mapper = RouteViewModelMapper()
    /**
     * One timestamp shared by all fixtures, so their second offsets compare exactly no matter when
     * each fixture is built.
     */
    private val now = System.currentTimeMillis()

    /** The route recency filter reads the app's preferences, as AppConfig.setup makes them. */
    @Before
    fun setUp() {
        // runCatching keeps any exception thrown by setup from failing the test.
        runCatching { AppPreferenceModule.setup(RuntimeEnvironment.getApplication(), "com.garmevo.sw.AppPreferences") }
    }

    private fun contact(id: String, name: String, archived: Boolean = false) =
        Contact().apply { this.id = id; this.name = name; isArchived = archived }

    /**
     * secondsAgo counts back from now, so 120 gives a fix two minutes old. Every fix sits at the
     * same coordinate and is Delivered unless told otherwise.
     */
    private fun location(user: Contact?, secondsAgo: Long, status: TrackingLocationStatus = TrackingLocationStatus.Delivered) =
        TrackingLocation(Date(now - secondsAgo * 1000)).apply {
            this.user = user
            coordinate = Coordinate.build(47.6, -122.3)
            this.status = status
        }

    /** A waypoint as RouteSourceImpl.sendWaypointRouteFromInfo stores it before it is delivered. */
    private fun sentWaypoint(name: String) = Route().apply {
        this.name = name
        type = RouteType.Waypoint
        // The waypoint's only location has no user, Connecting status and an age of five seconds.
        locations.add(location(null, 5, TrackingLocationStatus.Connecting))
    }

    @Test
    fun trackingLocationsBecomeOneRoutePerUserNewestFirstBeforeTheWaypoints() {
        val alice = contact("a", "Alice")
        val bob = contact("b", "Bob")
        val carol = contact("c", "Carol", archived = true)
        // Built first, so that its generated id can be looked up in the tracking result.
        val waypoints = mapper.updateRoutes(listOf(sentWaypoint("Camp")), emptyList(), emptyList())

        // The stale fix is 60 + 172,800 = 172,860 s back and alice's newest is 60 s back, so they
        // are 172,800 s apart, just past a day.
        val routes = mapper.updateRoutesWithNewTrackingLocations(
            newLocations = listOf(
                location(alice, 120), location(alice, 60), location(bob, 30), location(carol, 10),
                // more than a day before Alice's newest fix: no longer drawn
                location(alice, 60 + 2 * 86_400),
            ),
            currentRoutes = waypoints,
            isCurrentlyTracking = false,
            allHealthActivityModelsSorted = emptyList(),
            isPersonalWorkspaceActive = false,
        )

        // The archived user gets no route; the waypoint keeps its place after the tracking routes
        assertEquals(listOf("b", "a", waypoints.single().id), routes.map { it.id })
        // Routes are ordered newest fix first: bob's newest is 30 s old and alice's is 60 s old,
        // so alice's route is at index 1.
        val aliceRoute = routes[1]
        assertEquals(RouteType.Tracking, aliceRoute.type)
        assertEquals("Alice", aliceRoute.ownerFullName)
        // Two of alice's three fixes remain, the ones 120 s and 60 s old.
        assertEquals(2, aliceRoute.locations.size)
        assertEquals(RouteRecency.Active, aliceRoute.recency)
        // New tracking routes start Uninitialized, while the waypoint route below starts
        // Collapsed.
        assertEquals(RouteExpansionState.Uninitialized, aliceRoute.expansionState)
    }

    @Test
    fun aSentWaypointShowsAsAWaypointRouteThatKeepsItsMuteUntilItIsGone() {
        val camp = sentWaypoint("Camp")

        // No known or current routes are passed, so the route is built fresh.
        val first = mapper.updateRoutes(listOf(camp), emptyList(), emptyList()).single()
        assertEquals(RouteType.Waypoint, first.type)
        assertEquals("Camp", first.name)
        assertEquals(RouteExpansionState.Collapsed, first.expansionState)
        assertEquals(TrackingLocationStatus.Connecting, first.locations.single().status)
        assertEquals(47.6, first.locations.single().coordinate.latitude, 1e-9)

        // Known waypoints carry their mute and focus into the next update
        val muted = first.copy(isMuted = true)
        // The same Route goes in again, with the muted copy as both the second and third argument;
        // the result keeps isMuted and comes back in focus.
        val second = mapper.updateRoutes(listOf(camp), listOf(muted), listOf(muted)).single()
        assertTrue(second.isMuted)
        assertTrue(second.isInFocus)

        // A waypoint that leaves the results leaves the map
        assertEquals(emptyList<RouteViewModel>(), mapper.updateRoutes(emptyList(), emptyList(), listOf(second)))
    }

    @Test
    fun aCourseJustWestOfNorthIsDrawnAsNorth() {
        // 350° is 10° west of north and still maps to North.
        assertEquals(LocationViewModel.Direction.North, LocationViewModel.degreesToDirection(350f))
    }
}
