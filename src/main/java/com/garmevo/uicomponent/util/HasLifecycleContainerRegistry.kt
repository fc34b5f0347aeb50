/*
 * Implementers get the registry from LifecycleContainerRegistryConfig on each access unless they
 * override it.
 */
package com.garmevo.uicomponent.util

interface HasLifecycleContainerRegistry {
    val lifecycleContainerRegistry: LifecycleContainerRegistry
        get() = LifecycleContainerRegistryConfig.lifecycleContainerRegistry
}
