package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [TrackingSource] to use.
 */
interface HasTrackingSource {
    /**
     * This reads the shared config on every access. Implementers may override it.
     */
    val trackingSource: TrackingSource
        get() = TrackingSourceConfig.trackingSource
}
