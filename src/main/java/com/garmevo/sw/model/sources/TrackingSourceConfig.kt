package com.garmevo.sw.model.sources

/**
 * Each provider() call builds a new instance; trackingSource caches the first.
 */
object TrackingSourceConfig {

    /**
     * Providerul principal al sursei de tracking.
     */
    val provider: () -> TrackingSource = { TrackingSourceImpl() }

    /**
     * Instanța activă a sursei de tracking, creată la primul acces prin provider.
     */
    val trackingSource: TrackingSource by lazy { provider() }
}
