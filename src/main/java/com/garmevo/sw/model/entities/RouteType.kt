/*
 * Lists the two route kinds and maps the protobuf RouteResponse.Type onto them. UNRECOGNIZED maps
 * to null, so callers must handle an unknown type.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.RouteProto.RouteResponse

enum class RouteType {
    Tracking, Waypoint;
    companion object {
        fun fromRouteResponseType(routeResponseType: RouteResponse.Type): RouteType?
            = when (routeResponseType) {
                RouteResponse.Type.Tracking -> RouteType.Tracking
                RouteResponse.Type.Waypoint -> RouteType.Waypoint
                RouteResponse.Type.UNRECOGNIZED -> null
            }
    }
}
