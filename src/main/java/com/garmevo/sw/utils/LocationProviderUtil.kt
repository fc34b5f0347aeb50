/*
 * Picks which location provider names the app uses and holds a mock location engine. When
 * useMockLocation is true the only provider is the mock name; otherwise the list depends on the
 * SDK level. MockLocationEngine only stores the callback it is given in requestLocationUpdates, so
 * code holding mockLocationEngine can push results into that callback; its other methods do
 * nothing.
 */
package com.garmevo.sw.utils

import android.app.PendingIntent
import android.location.LocationManager.FUSED_PROVIDER
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Build
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult

object LocationProviderUtil {
    // Used to mock the behavior of the Android GPS engine, when needed
    val mockLocationEngine: MockLocationEngine by lazy {
        MockLocationEngine()
    }

    /**
     * locationProviders reads this flag each time it is accessed, so a change takes effect on the
     * next read.
     */
    var useMockLocation: Boolean = false

    private const val MOCK_PROVIDER_NAME = "aldanex"

    // Note that the Fused provider is only available for SDK S and above
    private val androidSProviders = listOf(FUSED_PROVIDER, GPS_PROVIDER)

    /**
     * Below S the list is GPS first, then network.
     */
    private val androidRProviders = listOf(GPS_PROVIDER, NETWORK_PROVIDER)

    /**
     * For example, SDK 33 with mock off gives [fused, gps]; any SDK with mock on gives only the
     * mock name.
     */
    val locationProviders: List<String>
        get() = when {
            useMockLocation -> listOf(MOCK_PROVIDER_NAME)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> androidSProviders
            else -> androidRProviders
        }

    class MockLocationEngine : LocationEngine {
        /**
         * Null until requestLocationUpdates is called; each call overwrites it, and the request
         * and looper are ignored.
         */
        var callback: LocationEngineCallback<LocationEngineResult>? = null

        override fun requestLocationUpdates(
            request: LocationEngineRequest,
            callback: LocationEngineCallback<LocationEngineResult>,
            looper: Looper?
        ) {
            this.callback = callback
        }

        /* Unused LocationEngine implementation stubs */
        override fun requestLocationUpdates(locationEngineRequest: LocationEngineRequest, pendingIntent: PendingIntent?) {}

        /**
         * Never invokes the callback, so a caller waiting on the last location gets no reply from
         * the mock.
         */
        override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {}

        override fun removeLocationUpdates(pendingIntent: PendingIntent?) {}

        override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        }
    }
}
