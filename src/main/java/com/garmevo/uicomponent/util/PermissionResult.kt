/*
 * Wraps the parallel permission and grant-result arrays from a permission request and answers
 * whether given permissions were granted.
 */
package com.garmevo.uicomponent.util

import android.content.pm.PackageManager

class PermissionResult(
    val permissions: Array<String>,
    val grantResults: IntArray
) {
    val successful: Boolean
        get() = didGrantAllPermissions()

    fun didGrantPermissions(permissions: Array<String>): Boolean {
        permissions.forEach {
            if (!didGrantPermission(it)) {
                return false
            }
        }

        return true
    }

    fun didGrantPermission(permission: String): Boolean {
        // A permission not in the array gives index -1, getOrNull returns null, and the check
        // yields false, so it counts as denied.
        return grantResults
            .getOrNull(permissions.indexOfFirst { it == permission })
            ?.equals(PackageManager.PERMISSION_GRANTED) == true
    }

    fun didDenyPermission(permission: String): Boolean {
        return !didGrantPermission(permission)
    }

    private fun didGrantAllPermissions(): Boolean {
        // An empty grant-result array counts as successful.
        return this.grantResults.all {
            it == PackageManager.PERMISSION_GRANTED
        }
    }
}
