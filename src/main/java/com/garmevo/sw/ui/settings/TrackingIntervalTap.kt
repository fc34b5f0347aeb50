/*
 * Starts TrackingIntervalEmitter in a coroutine scope supplied by the caller.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the tracking interval action in [scope]. */
internal class TrackingIntervalTap(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    /**
     * Although marked suspend, this only launches and returns; the emit runs as its own job, not
     * awaited here.
     */
    suspend operator fun invoke() {
        scope.launch { TrackingIntervalEmitter(activity)() }
    }
}
