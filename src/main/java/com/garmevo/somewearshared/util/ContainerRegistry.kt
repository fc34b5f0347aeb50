/*
 * Declares the lifecycle a registry drives: prepare a container by key, then fill and clear it by
 * key and instance id, with one lazily built ContainerRegistryImpl shared by every caller.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

interface ContainerRegistry {

  companion object {
    const val InstanceIdExtra = "instance-id"

    private val instanceLazy: Lazy<ContainerRegistryImpl> = lazy { ContainerRegistryImpl() }

    fun buildInstanceId(): String {
      // Ids are random longs as text, with no check against ids already in use.
      return Random.nextLong().toString()
    }

    val instance: ContainerRegistry
      get() = instanceLazy.value
  }

  fun <T : Any> prepare(key: String): Container<T>
  fun <T : Any> onCreate(key: String, value: T, instanceId: String, scope: CoroutineScope)
  fun onDestroy(key: String, instanceId: String)
}
