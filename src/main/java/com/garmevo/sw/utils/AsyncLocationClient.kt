/*
 * Turns Android location callbacks into a coroutine Flow of locations. Each collection builds one
 * ValidLocationListener and registers it with every provider from LocationProviderUtil that is
 * enabled at that moment. Callbacks are delivered on a single background executor. The latest
 * producer scope is kept in a field so that stopLocationUpdates can cancel it, and closing the
 * flow removes the listener from all providers.
 */
package com.garmevo.sw.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.location.LocationManagerCompat
import androidx.core.location.LocationRequestCompat
import com.garmevo.somewearcore.api.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration

class AsyncLocationClient(context: Context) {

    companion object : Log()

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Holds only the most recent collection's scope, so with two collectors active,
     * stopLocationUpdates cancels only the newer one.
     */
    private var producerScope: ProducerScope<Location>? = null
    /**
     * All listener callbacks run on this one thread, so they are handled one at a time.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Emits location updates from every enabled provider until the flow is closed,
     * the listener expires or a provider reports being disabled.
     */
    public fun requestLocationUpdates(request: LocationRequestCompat): Flow<Location> {
        return callbackFlow {
            log.debug("requestLocationUpdates: start")
            producerScope = this
            // This is an absolute point on the elapsed-realtime clock, 12 hours after collection
            // starts, not a duration.
            val expiration =
                SystemClock.elapsedRealtimeNanos() + Duration.ofHours(12).toNanos()
            val locationListener = ValidLocationListener(
                onValidLocation = { location ->
                    val res = trySend(location)
                    if (res.isFailure) {
                        // trySend never suspends, so when the buffer is full or the channel is
                        // closed the location is dropped instead of blocking the executor thread.
                        log.debug("onLocationResult: failed to emit location; $location")
                    }
                },
                timeoutNanos = expiration,
                onTimeout = {
                    stopLocationUpdates()
                },
                onSystemGpsChange = { enabled ->
                    if (!enabled) {
                        stopLocationUpdates()
                    }
                }
            )

            withContext(Dispatchers.Main) {
                for (locationProvider in LocationProviderUtil.locationProviders) {
                    if (locationManager.isProviderEnabled(locationProvider)) {
                        log.debug("requestLocationUpdates: request updates from locationProvider; provider=$locationProvider")
                        LocationManagerCompat.requestLocationUpdates(
                            locationManager,
                            locationProvider,
                            request,
                            executor,
                            locationListener
                        )
                    } else {
                        log.debug("requestLocationUpdates: skip this provider because it is not enabled; locationProvider=$locationProvider")
                    }
                }
            }

            awaitClose {
                log.debug("requestLocationUpdates: did close")
                // The field is cleared only if it still points to this flow, so closing an older
                // collection does not lose a newer one.
                if (producerScope === this) {
                    producerScope = null
                }
                LocationManagerCompat.removeUpdates(locationManager, locationListener)
            }
        }
    }

    public fun stopLocationUpdates() {
        log.debug("stopLocationUpdates: will stop")
        // Cancelling ends the flow and runs the awaitClose block, which unregisters the listener.
        producerScope?.cancel()
        producerScope = null
    }
}
