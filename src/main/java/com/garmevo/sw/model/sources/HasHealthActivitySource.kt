/*
 * Implementers get the shared HealthActivitySource instance through this default getter.
 */
package com.garmevo.sw.model.sources

interface HasHealthActivitySource {
    val healthActivitySource: HealthActivitySource
        get() = HealthActivitySource.instance
}
