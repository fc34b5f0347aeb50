@file:JvmName("LifecycleContainerRegistryKt")

package com.garmevo.uicomponent.util

/**
 * Reified T lets callers write subscribeNext<SomeActivity>() without passing a KClass.
 */
inline fun <reified T : Any> LifecycleContainerRegistry.subscribeNext(): LifecycleContainer<T> {
    return subscribeNext(T::class)
}
