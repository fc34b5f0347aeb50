/*
 * Either a Success wrapping a flow of positions, or a PermissionsError carrying a
 * LocationPermissionStatus.
 */
package com.garmevo.somewearshared.util

sealed class LiveLocationResult {
    data class Success(val asyncLocationClientCallback: CommonFlow<Position>) : LiveLocationResult()
    data class PermissionsError(val permissionStatus: LocationPermissionStatus) : LiveLocationResult()
}
