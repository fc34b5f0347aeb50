package com.garmevo.sw.ui.utils

/**
 * Injection configuration for [LifecycleOwnerRegistryImpl]
 */
object LifecycleOwnerRegistryConfig {

    lateinit var provider: () -> LifecycleOwnerRegistry

    /**
     * The registry for [LifecycleObserver]s. Can be injected in an [Activity].
     */
    val lifecycleOwnerRegistry by lazy {
        LifecycleOwnerRegistryImpl()
    }
}
