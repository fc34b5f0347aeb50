/*
 * Keeps, for each key, a list of containers in the order they were prepared, so the registry can
 * find one by instance id or claim one not yet bound.
 */
package com.garmevo.somewearshared.util

internal class ContainerMap {
  private val map = mutableMapOf<String, MutableList<Container<*>>>()

  fun put(key: String, container: Container<*>) {
    map.getOrPut(key) { mutableListOf() }.add(container)
  }

  fun get(key: String, instanceId: String, nextIfMissing: Boolean): Container<*>? {
    val containerList = map[key] ?: return null
    containerList.firstOrNull { item ->
      item.instanceId == instanceId
    }?.let { return it }

    if (nextIfMissing) {
      // Fall back to the most recently prepared container not yet created
      return containerList.lastOrNull { item -> item.instanceId == null }
    }

    return null
  }

  fun remove(key: String, instanceId: String?) {
    val containerList = map[key] ?: return
    // Only the first match is removed; a null instanceId matches a container that was never
    // created.
    val toRemove = containerList.firstOrNull { item -> item.instanceId == instanceId } ?: return
    containerList.remove(toRemove)
  }
}
