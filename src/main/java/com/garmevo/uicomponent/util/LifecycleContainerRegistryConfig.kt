/*
 * Lazily builds one shared registry from provider if it is assigned before first access, otherwise
 * the default.
 */
package com.garmevo.uicomponent.util

object LifecycleContainerRegistryConfig {
    lateinit var provider: () -> LifecycleContainerRegistry

    val lifecycleContainerRegistry by lazy {
        if (::provider.isInitialized) provider() else LifecycleContainerRegistryImpl()
    }
}
