package com.garmevo.sw.ui.utils

import androidx.lifecycle.LifecycleOwner
import com.garmevo.somewearui.internal.util.LifecycleObserverX
import com.garmevo.uicomponent.util.LifecycleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import kotlin.reflect.KClass

/**
 * Registry and factory of [LifecycleObserver]s. Allows for central registry of
 * instances of a [LifecycleOwner], i.e. Activities, Fragments and Dialogs, providing both,
 * observation of the lifecycle and communication between the interested party and the observing
 * party.
 * Those interested in following certain lifecycle changes can obtain a [LifecycleObserver] by
 * invoking [subscribe]. Once the [LifecycleObserver.owner] is registered with
 * [register], it will start receiving all state events.
 */
class LifecycleOwnerRegistryImpl : LifecycleOwnerRegistry {

    /**
     * Keyed by a random UUID per subscription, so several subscriptions for the same owner class
     * coexist.
     */
    private val registrations = mutableMapOf<Key, OwnerRegistration>()

    override fun <T : LifecycleOwner> subscribe(activityClass: KClass<T>): LifecycleObserver<T> {
        val key = generateKey()
        val observable = LifecycleObserverX.build<T>()
        val ownerRegistration = OwnerRegistration(
            observable = observable,
            ownerClass = activityClass,
            key = key
        )

        // Stored before subscribing: if the stream completes inside subscribeBy, unsubscribe must
        // already find the entry, or it would never be dropped.
        registrations[key] = ownerRegistration
        // The registration is dropped once the event stream completes
        ownerRegistration.disposable = ownerRegistration.observable.event.subscribeBy(onComplete = {
            unsubscribe(registrationKey = key)
        })
        return observable
    }

    override fun <O : LifecycleOwner> register(lifecycleOwner: O) {
        registrations.forEach {
            // Exact runtime class match; a subclass instance does not receive subscriptions made
            // for its parent class.
            if (it.value.ownerClass == lifecycleOwner::class)
                lifecycleOwner.lifecycle.addObserver(it.value.observable)
        }
    }

    private fun unsubscribe(registrationKey: Key) {
        // No-op for an unknown key; disposable is still null if completion happened during
        // subscribeBy.
        registrations.remove(key = registrationKey)?.disposable?.dispose()
    }

    private fun generateKey(): Key =
        UUID.randomUUID().toString()

    private data class OwnerRegistration(
        val observable: LifecycleObserverX<*>,
        val ownerClass: KClass<*>,
        val key: Key
    ) {
        // Assigned after construction because the subscription callback needs the key first.
        var disposable: Disposable? = null
    }

}

private typealias Key = String
