/*
 * Asks the presenter for the given manifest permissions, suspending until it answers, then reports
 * whether the result counts them as granted.
 */
package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.uicomponent.util.PermissionResult
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.CoroutineScope

@PublishedApi
internal suspend inline fun awaitManifestPermissionGrant(
    permissions: Array<String>,
    presenter: ViewPresenter,
): Boolean {
    LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
        .debug("requestManifestPermission: will request permissions; permissions=${permissions.contentToString()}")
    // Suspends until the prompt finishes; the outcome is checked against the same array that was
    // requested.
    val result: PermissionResult = presenter.requestPermissions(permissions)
    return result.didGrantPermissions(permissions)
}
