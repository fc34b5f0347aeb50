/*
 * Started router payloads take exactly the same handling path as any other router payload.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.RouterPayload

internal suspend fun TrackingSourceImpl.handleStartedRouterPayload(payload: RouterPayload) {
    handleRouterPayload(payload)
}
