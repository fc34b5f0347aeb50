package com.garmevo.sw.ui.utils

/**
 * An interface capable of being injected with a [LifecycleOwnerRegistry].
 */
interface HasLifecycleOwnerRegistry {

    /**
     * The registry for [LifecycleObserver]s. Can be injected in an [Activity].
     */
    val lifecycleOwnerRegistry: LifecycleOwnerRegistry
        get() = LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry
}
