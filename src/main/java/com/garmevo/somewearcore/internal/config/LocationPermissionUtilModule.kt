package com.garmevo.somewearcore.internal.config

import com.garmevo.somewearcore.api.LocationPermissionUtil

/**
 * Holds the LocationPermissionUtil factory; the provider must be set before first use.
 */
internal object LocationPermissionUtilModule {

    /**
     * Must be assigned before the first read of locationPermissionUtil, or that read throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var provider: () -> LocationPermissionUtil

    /**
     * Lazy means provider runs once, so reassigning it after the first access has no effect.
     */
    public val locationPermissionUtil: LocationPermissionUtil by lazy {
        provider()
    }

}
