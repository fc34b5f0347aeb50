package com.garmevo.sw.ui.utils

import androidx.lifecycle.LifecycleOwner
import com.garmevo.uicomponent.util.LifecycleObserver
import kotlin.reflect.KClass

/**
 * Subscriptions are made per owner class before any instance exists; instances later register to
 * feed each matching subscription.
 */
interface LifecycleOwnerRegistry {

    /**
     * Subscribes a [LifecycleOwner] and returns a [LifecycleObserver] that can be used to observe
     * certain lifecycle events of the instance upon construction.
     */
    fun <T : LifecycleOwner> subscribe(
        activityClass: KClass<T>
    ): LifecycleObserver<T>

    /**
     * Register an instantiated [LifecycleOwner] in order to receive the events.
     */
    fun <O : LifecycleOwner> register(lifecycleOwner: O)
}
