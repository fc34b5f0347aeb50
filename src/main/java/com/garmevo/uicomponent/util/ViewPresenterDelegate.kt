/*
 * Host-side operations a presenter forwards to: launching an activity for a result, requesting
 * permissions, and reaching the activity.
 */
package com.garmevo.uicomponent.util

import android.app.Activity
import android.content.Intent

interface ViewPresenterDelegate {
    fun requireActivity(): Activity
    suspend fun startActivityForResult(intent: Intent): ActivityResult
    suspend fun startActivityForResult(startActivity: (requestCode: Int) -> Unit): ActivityResult

    suspend fun requestPermissions(permissions: Array<String>): PermissionResult
}
