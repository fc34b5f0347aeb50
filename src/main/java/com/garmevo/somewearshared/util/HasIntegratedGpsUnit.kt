package com.garmevo.somewearshared.util

/**
 * Composable-like interface to inject integrated GPS unit.
 */
interface HasIntegratedGpsUnit {
    /**
     * Override to inject another unit; defaults to the shared TrackingTunerModule instance.
     */
    val integratedGpsUnit: IntegratedGpsUnit
        get() = IntegratedGpsUnit.TrackingTunerModule.instance
}
