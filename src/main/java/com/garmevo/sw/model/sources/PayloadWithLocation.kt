/*
 * Keeps a tracking payload together with its router envelope and the location it will create or
 * update. It is not a data class, so equality is by identity, which the per-parcel winner checks
 * rely on.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.sw.model.entities.tracking.TrackingLocation

class PayloadWithLocation(val routerPayload: RouterPayload, val payload: TrackingLocationPayload,
                          val location: TrackingLocation)
