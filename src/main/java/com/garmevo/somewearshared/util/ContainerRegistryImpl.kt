/*
 * Implements the registry on a single ContainerMap, with no locking. onCreate binds the container
 * already holding that instance id, or else the latest one still unbound; onDestroy accepts only
 * an exact id match, clears it and removes it from the map.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope

class ContainerRegistryImpl : ContainerRegistry {
  private val containerMap = ContainerMap()

  override fun <T : Any> prepare(
    key: String
  ): Container<T> {
    val container = Container<T>(key)
    containerMap.put(key, container)
    return container
  }

  override fun <T : Any> onCreate(key: String, value: T, instanceId: String, scope: CoroutineScope) {
    // If no container is prepared or free for this key, the value is dropped without any log.
    val container = containerMap.get(key, instanceId, nextIfMissing = true) ?: return
    LoggerModule.provider(ContainerRegistryImpl::class.simpleName.orEmpty()).debug("onCreate: key=$key; instanceId=$instanceId")
    @Suppress("UNCHECKED_CAST") (container as Container<T>).onCreate(value, instanceId, scope)
  }

  override fun onDestroy(key: String, instanceId: String) {
    val container = containerMap.get(key, instanceId, nextIfMissing = false) ?: return
    LoggerModule.provider(ContainerRegistryImpl::class.simpleName.orEmpty()).debug("onDestroy: key=$key; instanceId=$instanceId")
    container.onDestroy()
    containerMap.remove(key, container.instanceId)
  }
}
