/*
 * Asks the user how to recover when encrypted storage or preferences cannot be set up, and
 * suspends the caller until they answer. present stores the coroutine continuation, subscribes to
 * the next failure activity, then starts that activity in a fresh task. When the activity arrives,
 * the subscription runs the dialog flow in the activity's scope. It then resumes the stored
 * continuation with the result and finishes the activity. The continuation field is the shared
 * state that links the suspended caller to that later callback.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.sw.ui.base.ShutdownReason
import com.garmevo.uicomponent.ui.CoreDialogs
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AppConfigFailureCoordinator : HasLifecycleContainerRegistry {
    companion object : Log()

    internal var continuation: CancellableContinuation<AppConfigRecoveryChoice?>? = null
    internal val activity: LifecycleContainer<AppConfigFailureActivity> =
        lifecycleContainerRegistry.subscribeNext(AppConfigFailureActivity::class)
    private var toastLengthLong = 3500L // 3.5 seconds

    suspend fun present(context: Context, error: ShutdownReason): AppConfigRecoveryChoice? =
        suspendCancellableCoroutine { c ->
            continuation = c
            // The subscription is registered before startActivity so it is already in place when
            // the activity is created.
            show(error)
            context.startActivity(
                Intent(context, AppConfigFailureActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                },
            )
        }

    fun show(error: ShutdownReason) {
        activity.subscribe { context, _ ->
            activity.scope.launch {
                val choice = showRecoveryOptions(context, error)
                continuation?.resumeIfActive(choice)
                activity.value?.finish()
            }
        }
    }

    internal suspend fun showRecoveryOptions(
        context: Context,
        error: ShutdownReason,
    ): AppConfigRecoveryChoice? {
        log.trace("showRecoveryOptions: error=$error")
        // Only these four reasons lead to a dialog; any other reason returns null and nothing is
        // shown.
        val ownerDeathOverall = when (error) {
            ShutdownReason.MigratingToEncryptedDbFailed -> true
            ShutdownReason.RetrievingEncryptedDbFailed -> false

            ShutdownReason.EncryptionKeyErrorWhenMigratingPrefs -> true
            ShutdownReason.EncryptionKeyErrorWhenRetrievingPrefs -> false

            else -> null
        } ?: return null // don't show
        // A false or null dialog result counts as declining and yields ExitApp.
        if (CoreDialogs.presentErrorRetrievingEncryptedStorage(context) != true) {
            return AppConfigRecoveryChoice.ExitApp
        }
        return AppConfigRecoveryChoice.CorrectEncryptionKeyError.also {
            showWipeAndRestartWarning(context)
        }
    }

    /**
     * Suspends for 3.5 seconds so the long toast stays on screen before the choice is returned to
     * the caller.
     */
    private suspend fun showWipeAndRestartWarning(context: Context) {
        Toast.makeText(context, "Wiping data. Restarting app...", Toast.LENGTH_LONG).show()
        delay(toastLengthLong)
    }
}
