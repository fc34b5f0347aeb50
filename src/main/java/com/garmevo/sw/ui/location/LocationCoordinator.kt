/*
 * Reacts to a failed location lookup by either asking the user for location permissions or opening
 * the system location settings screen. The single suspend function returns true only when a
 * permission request reports the needed permissions as granted; every other outcome, including
 * success, yields false.
 */
package com.garmevo.sw.ui.location

import android.content.Intent
import com.garmevo.sw.utils.LocationUtil.LocationResult
import com.garmevo.uicomponent.util.PermissionResult
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

object LocationCoordinator {
  private val log = LoggerFactory.getLogger(LocationCoordinator::class.java)

  suspend fun handleErrorLocationResult(errorResult: LocationResult, presenter: ViewPresenter): Boolean {
    return when (errorResult) {
      is LocationResult.Success -> {
        false
      }
      // A timeout is handled like disabled location services: it opens the location settings
      // screen and reports false.
      LocationResult.TimedOut -> {
        log.debug("handleErrorLocationResult: error occurred - presenting settings")
        presenter.context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        false
      }
      is LocationResult.LocationPermissionRequired -> {
        // Runs the permission request in the presenter's coroutine context and returns what
        // didGrantPermissions reports for the requested permissions.
        val didGrant = withContext(context = presenter.coroutineContext) {
          log.debug("handleErrorLocationResult: permissionRequired - will request permissions")
          val permissionResult: PermissionResult =
            presenter.requestPermissions(errorResult.permissions)
          return@withContext permissionResult.didGrantPermissions(errorResult.permissions)
        }
        log.debug("handleErrorLocationResult: permissionRequired - didGrant=${didGrant}")
        didGrant
      }
      is LocationResult.SystemLocationServicesDisabled -> {
        log.debug("handleErrorLocationResult: system location services disabled - will present settings")
        presenter.context.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
        false
      }
    }
  }

}
