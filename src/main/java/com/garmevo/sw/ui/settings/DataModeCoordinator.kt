/*
 * Opens the data mode screen and suspends the caller until that screen's DataModeViewModel is
 * invalidated. The container is subscribed when the coordinator is built, and present then stores
 * the continuation, hooks invalidation to resume it, and starts the activity.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import android.content.Intent
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Data mode coordinator
 * Starts the data mode activity and suspends until its view model is invalidated.
 */
class DataModeCoordinator : HasLifecycleContainerRegistry {

    /**
     * Subscribes at construction, before present launches the activity.
     */
    private val viewModelContainer: LifecycleContainer<DataModeViewModel> =
        lifecycleContainerRegistry.subscribeNext(DataModeViewModel::class)
    private var continuation: CancellableContinuation<Unit>? = null

    suspend fun present(context: Context) {
        suspendCancellableCoroutine<Unit>{ internalContinuation ->
            continuation = internalContinuation
            // Registered before startActivity, so an invalidation cannot happen before the
            // listener exists.
            viewModelContainer.subscribeInvalidation {
                continuation?.let { capturedContinuation ->
                    capturedContinuation.resumeIfActive(Unit)
                }
            }
            // The suspension lasts past this call and ends only through the invalidation callback
            // or cancellation.
            context.startActivity(Intent(context, DataModeActivity::class.java))
        }
    }
}
