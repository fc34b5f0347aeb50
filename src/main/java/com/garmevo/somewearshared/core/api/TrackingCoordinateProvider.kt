/*
 * Supplies a coordinate on demand from a suspending call, returning null when it has none.
 */
package com.garmevo.somewearshared.core.api

public interface TrackingCoordinateProvider {
    public suspend fun provideCoordinate(): TrackingCoordinate?
}
