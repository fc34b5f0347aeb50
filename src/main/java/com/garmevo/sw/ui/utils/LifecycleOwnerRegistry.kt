package com.garmevo.sw.ui.utils

import androidx.lifecycle.LifecycleOwner
import com.garmevo.uicomponent.util.LifecycleObserver
import kotlin.reflect.KClass
import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.rx2.awaitFirst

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

/** @see [LifecycleOwnerRegistry.subscribe] */
inline fun <reified T: LifecycleOwner> LifecycleOwnerRegistry.subscribe(): LifecycleObserver<T> =
    this.subscribe(T::class)

/**
 * Allows the coupling of the subscription with the [Context.startActivity] to subscribe to
 * lifecycle events of the instantiated [Activity].
 * Must be called on the instance that will start the new Activity, i.e. [Context].
 */
inline fun <reified T> Context.startActivityWithObservable(
    flags: Int = 0
): LifecycleObserver<T> where T : Activity, T : RegisteredLifecycleOwner {
    val injectableService =
        LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry
    // Subscribing before startActivity ensures the entry exists when the new activity registers in
    // its onCreate.
    val lifecycleUtil: LifecycleObserver<T> = injectableService.subscribe()
    startActivity(Intent(this, T::class.java).addFlags(flags))
    return lifecycleUtil
}

/**
 * Allows the coupling of the subscription with the [Context.startActivity] to subscribe to
 * the [Activity] lifecycle, waiting for the [LifecycleObserver] event to be triggered by its
 * owner.
 * Functional equivalent to [startActivityWithObservable], but NOT to be used in callback
 * scenarios. Provides a suspendable method that grants the flow to continue only when the
 * first [LifecycleObserver] event has been emitted.
 */
suspend inline fun <reified T> Context.startRegisteredActivity(
    flags: Int = 0
): T where T: Activity, T : RegisteredLifecycleOwner {
    // This is the same registry that RegisteredLifecycleOwner instances get through the
    // HasLifecycleOwnerRegistry default.
    val lifeCycleRegistry = LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry
    // T must register itself, as RegisteredActivity does; otherwise no event arrives and
    // awaitFirst suspends indefinitely.
    val lifecycle: LifecycleObserver<T> = lifeCycleRegistry.subscribe()

    // A flags value of 0 adds no intent flags.
    startActivity(Intent(this, T::class.java).addFlags(flags))

    // Suspends until the first lifecycle event of the started activity
    lifecycle.event.awaitFirst()

    // Let it crash if we get an instance that is impossible to cast to T (identical to main flow)
    return lifecycle.owner as T
}
