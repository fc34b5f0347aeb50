/*
 * Declares how Activity lifecycle containers are tracked: callers get a container per class
 * through subscribeNext, and Activities report creation and destruction with an instance id.
 */
package com.garmevo.uicomponent.util

import java.util.UUID
import kotlin.reflect.KClass

/**
 * Registry of lifecycle containers, keyed by the Activity class name
 */
interface LifecycleContainerRegistry {
    fun <T : Any> subscribeNext(activityClass: KClass<T>): LifecycleContainer<T>
    fun <T: Any> onCreate(activity: T, instanceId: String)
    fun <T: Any> onDestroy(activity: T, instanceId: String)

    companion object {
        // Random UUID string, new on each call.
        fun buildInstanceId(): String = UUID.randomUUID().toString()
        const val InstanceIdExtra = "instance-id"
    }
}

inline fun <reified T : Any> LifecycleContainerRegistry.subscribeNext(): LifecycleContainer<T> {
    return subscribeNext(T::class)
}
