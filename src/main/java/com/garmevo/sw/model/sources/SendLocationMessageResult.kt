/*
 * Models the three outcomes of asking to send a location message: a request whose router payloads
 * arrive through an observable, a location permission problem, or a failed location lookup.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.sw.utils.LocationUtil
import io.reactivex.Observable

sealed class SendLocationMessageResult {
  data class DidRequest(val sendObservable: Observable<RouterPayload>) : SendLocationMessageResult()

  data class PermissionsError(
    val locationPermissionStatus: LocationPermissionStatus,
  ) : SendLocationMessageResult()

  data class LocationError(
    val locationResult: LocationUtil.LocationResult,
  ) : SendLocationMessageResult()
}
