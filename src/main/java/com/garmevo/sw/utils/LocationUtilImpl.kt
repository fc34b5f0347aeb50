/*
 * Gets a single phone location fix on demand and turns it into a tracking coordinate, with an
 * altitude when the altimeter is connected. requestLocation tries the enabled providers in order.
 * For each one it checks permissions, then suspends the caller for up to 10 seconds while one
 * shared listener subscription delivers updates on a single-thread executor. Concurrent callers
 * share that subscription: their continuations wait in requestContinuations, and the first update
 * stops the subscription and resumes all of them with the same location. A caller that times out
 * removes only its own continuation, and stops updates only if no other caller is still waiting.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.TrackingCoordinate
import com.garmevo.somewearshared.core.api.TrackingCoordinateProvider
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasLocationPermissionsChecker
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.sw.model.entities.HasAltimeter
import com.garmevo.sw.utils.extensions.toCoordinate
import com.garmevo.sw.utils.extensions.verbose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LocationUtilImpl(
    val context: Context,
) : LocationUtil,
    HasAltimeter,
    HasFeatureFlags,
    HasLocationPermissionsChecker {
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    override val coordinateProvider =
        object : TrackingCoordinateProvider {
            override suspend fun provideCoordinate() = getPhoneCoordinate()
        }

    /**
     * Zero interval and zero minimum interval ask for updates as fast as the provider can give
     * them; only the first update matters, because handling it stops the subscription.
     */
    private val locationRequest = LocationRequestCompat.Builder(0).setMinUpdateIntervalMillis(0).build()
    /**
     * Listener callbacks all run on this one thread, so didReceiveLocationUpdate never runs in
     * parallel with itself.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * True while a listener subscription is active; the request paths change it under the
     * requestContinuations lock, so a second caller joins the running subscription instead of
     * registering a new one.
     */
    private var isRequestingLocationUpdates = false
    private var currentLocation: Location? = null
    /**
     * Callers suspended waiting for a fix; the next update resumes and clears all of them at once.
     */
    private var requestContinuations = mutableListOf<Continuation<LocationUtil.LocationResult>>()

    private suspend fun requestLocationWithProvider(locationProvider: String): LocationUtil.LocationResult {
        log.debug("requestLocationWithProvider: locationProvider=$locationProvider")
        val permissionCheckResult = locationPermissionsChecker.check()
        if (permissionCheckResult !is LocationPermissionStatus.Success) {
            // Permission failures return their error result without ever subscribing.
            return permissionCheckResult.toErrorResult()!!
        }
        // Held outside the timeout block so that, after withTimeoutOrNull cancels the wait, this
        // caller can still remove its own continuation.
        var waiter: Continuation<LocationUtil.LocationResult>? = null
        val locationResult =
            withTimeoutOrNull(10 * 1_000.toLong()) {
                suspendCancellableCoroutine<LocationUtil.LocationResult> { continuation ->
                    waiter = continuation
                    synchronized(requestContinuations) {
                        requestContinuations.add(continuation)
                        // Doing the add and the start-or-join step under one lock stops an update
                        // from clearing the list between them.
                        requestLocationUpdates(locationProvider)
                    }
                }
            }
        log.debug("requestLocation: locationResult=${locationResult?.javaClass}")

        // Example: two callers waiting and one times out; the list drops from 2 to 1, is not
        // empty, so the subscription stays up for the other caller.
        synchronized(requestContinuations) {
            waiter?.let { requestContinuations.remove(it) }
            // Cleared on both paths once no other caller waits. After a fix, stopLocationUpdates
            // has already done this.
            if (requestContinuations.isEmpty()) {
                isRequestingLocationUpdates = false
                if (locationResult == null) {
                    stopLocationUpdates()
                }
            }
        }
        if (locationResult == null) {
            return LocationUtil.LocationResult.TimedOut
        }
        return locationResult
    }

    private suspend fun getPhoneCoordinate(): TrackingCoordinate? =
        withContext(Dispatchers.Main) {
            val locationResult = requestLocation()
            if (locationResult !is LocationUtil.LocationResult.Success) {
                log.debug("unable to get phone's coordinate; result=${locationResult.javaClass}")
                null
            } else {
                val initialAltitude =
                    if (altimeter.isConnected.value!!) {
                        log.debug("initial altitude=${altimeter.altitude.value!!}")
                        altimeter.altitude.value!!
                    } else {
                        null
                    }
                TrackingCoordinate(
                    coordinate = locationResult.location.toCoordinate(),
                    timestamp = Clock.System.now(),
                    altitude = initialAltitude,
                )
            }
        }

    private fun didReceiveLocationUpdate(location: Location) {
        val timestamp = Date(location.time)
        log.debug("didReceiveLocationUpdate: did receive location update; cached timestamp=${timestamp.verbose}")
        val waiters =
            synchronized(requestContinuations) {
                // Stopping under the lock means later callers start a fresh subscription instead
                // of joining one that has already delivered.
                stopLocationUpdates()
                currentLocation = location
                requestContinuations.toList().also { requestContinuations.clear() }
            }
        // Waiters are resumed outside the lock, so their code never runs while it is held.
        waiters.forEach { it.resume(LocationUtil.LocationResult.Success(location)) }
    }

    private fun requestLocationUpdates(locationProvider: String) {
        // A caller arriving while subscribed just waits on the existing listener, even if it asked
        // for a different provider.
        if (isRequestingLocationUpdates) {
            log.debug("requestLocationUpdates: skip; isRequestingLocationUpdates=$isRequestingLocationUpdates")
            return
        }
        log.debug("requestLocationUpdates: start")
        isRequestingLocationUpdates = true
        LocationManagerCompat.requestLocationUpdates(locationManager, locationProvider, locationRequest, executor, locationListener)
    }

    private fun stopLocationUpdates() {
        log.debug("stopLocationUpdates: start; isRequestingLocationUpdates=$isRequestingLocationUpdates")
        try {
            // A SecurityException from removing updates is swallowed so the flag below is still
            // reset.
            LocationManagerCompat.removeUpdates(locationManager, locationListener)
        } catch (_: SecurityException) {
        }
        isRequestingLocationUpdates = false
    }

    override suspend fun requestLocation(): LocationUtil.LocationResult {
        // Try each enabled provider in turn until one returns something other than a timeout
        for (locationProvider in LocationProviderUtil.locationProviders) {
            if (!locationManager.isProviderEnabled(locationProvider)) {
                continue
            }

            val locationResult = requestLocationWithProvider(locationProvider)
            // Success or a permission error ends the search; only a timeout moves on to the next
            // provider. With no enabled provider the loop never runs and the result is TimedOut.
            if (locationResult != LocationUtil.LocationResult.TimedOut) {
                return locationResult
            }
        }
        return LocationUtil.LocationResult.TimedOut
    }

    private val locationListener = LocationListenerCompat { location -> didReceiveLocationUpdate(location) }

    companion object : Log()
}
