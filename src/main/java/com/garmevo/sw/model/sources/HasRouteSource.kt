package com.garmevo.sw.model.sources

/**
 * This interface is the canonical answer for how to get the [RouteSource] to use.
 */
interface HasRouteSource {
    /**
     * This reads the shared config on every access. Implementers may override it.
     */
    val routeSource: RouteSource
        get() = RouteSourceConfig.source
}
