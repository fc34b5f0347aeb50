/*
 * Keeps lifecycle containers in a SubscriptionMap keyed by the activity class's canonical name.
 * subscribeNext registers a new container whose invalidation callback removes it again, while
 * onCreate and onDestroy look a container up by key and instance id and forward the call.
 */
package com.garmevo.uicomponent.util

import kotlin.reflect.KClass

class LifecycleContainerRegistryImpl: LifecycleContainerRegistry {

    private val subscriptionMap = SubscriptionMap()

    override fun <T : Any> subscribeNext(activityClass: KClass<T>): LifecycleContainer<T> {
        val key = generateKey(activityClass)
        return LifecycleContainer<T>(
            containerKey = key,
            didInvalidate = ::didInvalidate
        ).also { subscriptionMap.put(key, it) }
    }

    override fun <T : Any> onCreate(activity: T, instanceId: String) {
        val key = generateKey(activity::class)
        // Lookup sets nextIfMissing, unlike onDestroy; a null result returns without calling the
        // container.
        val subscription = subscriptionMap.get(key = key, instanceId = instanceId, nextIfMissing = true) as LifecycleContainer<T>? ?: return
        subscription.onCreate(activity, instanceId)
    }

    override fun <T : Any> onDestroy(activity: T, instanceId: String) {
        val key = generateKey(activity::class)
        val subscription = subscriptionMap.get(key = key, instanceId = instanceId, nextIfMissing = false) as LifecycleContainer<T>? ?: return
        subscription.onDestroy()
    }

    private fun didInvalidate(container: LifecycleContainer<*>) {
        // Runs from the container's own invalidate, so it drops out of the map.
        subscriptionMap.remove(container.containerKey, container.instanceId)
    }

    /* Private */


    private fun generateKey(clazz: KClass<*>): String {
        // Anonymous and local classes have no canonical name, so the !! throws for them.
        return clazz.java.canonicalName!!
    }
}
