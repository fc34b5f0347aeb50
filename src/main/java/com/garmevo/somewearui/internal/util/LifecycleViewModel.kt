package com.garmevo.somewearui.internal.util

import androidx.lifecycle.ViewModel
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainerRegistry
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base view model that supports scoping coroutines and reporting on the ViewModel's
 * lifecycle events.
 */
abstract class LifecycleViewModel : ViewModel(), HasLifecycleContainerRegistry {
    override val lifecycleContainerRegistry get() = super.lifecycleContainerRegistry

    /** The main scope used by this view model. */
    private val mainScope = MainScope()

    /**
     * This should only be used by [LifecycleContainerRegistry.onCreate] and
     * [LifecycleContainerRegistry.onDestroy].
     */
    private val instanceId = LifecycleContainerRegistry.buildInstanceId()

    /**
     * Register for lifecycle events.
     */
    fun onCreate() {
        // Callers must call this themselves; onCleared later passes the same instanceId to
        // onDestroy, so the registry gets a matching pair.
        lifecycleContainerRegistry.onCreate(this, instanceId)
    }

    override fun onCleared() {
        // Cancelling first stops coroutines launched in mainScope before the registry is told this
        // instance is destroyed.
        mainScope.cancel()
        lifecycleContainerRegistry.onDestroy(this, instanceId)
    }
}
