/*
 * Holds one value that becomes available when its owner is created and is cleared when it is
 * destroyed, so callers can suspend until it exists. onCreate stores the value, instance id and
 * scope, then completes a deferred that awaitCreate waits on. onDestroy cancels that deferred,
 * which wakes any waiter with null, swaps in a fresh one and runs the afterDestroy handler.
 * Containers come from ContainerRegistry.prepare through the companion's of functions, keyed by a
 * type's simple name.
 */
package com.garmevo.somewearshared.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * Holds a value registered under a key. The value is set by [onCreate] and
 * cleared by [onDestroy]; [awaitCreate] suspends until the value is available.
 */
class Container<T : Any>(val key: String) {
  private var _value: T? = null
  private var _instanceId: String? = null

  private lateinit var _scope: CoroutineScope

  val value: T?
    get() = _value

  val instanceId: String?
    get() = _instanceId

  val scope: CoroutineScope
    get() = _scope

  private var valueDeferred = CompletableDeferred<T>()

  private var destroyHandler: (() -> Unit)? = null

  private var isValid = true

  fun onCreate(value: T, instanceId: String, scope: CoroutineScope) {
    _instanceId = instanceId
    _value = value
    _scope = scope

    // complete returns false if the deferred already holds a value, for example after a second
    // onCreate with no destroy in between; the new value still replaces _value.
    val channelResult = valueDeferred.complete(value)
    if (!channelResult) {
      LoggerModule.provider(Container::class.simpleName.orEmpty())
        .error("onCreate: value was already completed; channelResult=$channelResult")
    }
  }

  fun onDestroy() {
    // isValid is never set back to true, so from now on awaitCreate returns null at once.
    isValid = false
    valueDeferred.cancel()
    valueDeferred = CompletableDeferred()
    _value = null
    destroyHandler?.invoke()
  }

  suspend fun awaitCreate(): T? {
    if (!isValid) {
      LoggerModule.provider(Container::class.simpleName.orEmpty())
        .debug("await: skip - container was invalidated")
      return null
    }
    return if (_value != null) {
      _value!!
    } else {
      try {
        valueDeferred.await()
      } catch (e: CancellationException) {
        LoggerModule.provider(Container::class.simpleName.orEmpty())
          .debug("await: value was already destroyed, returning null")
        null
      }
    }
  }

  fun afterDestroy(handler: () -> Unit) {
    destroyHandler = handler
  }

  /**
   * Prepares a container keyed by the simple name of the given type.
   */
  companion object {
    inline fun <reified T : Any> of(): Container<T> {
      return ContainerRegistry.instance.prepare(T::class.simpleName!!)
    }

    fun <T : Any> of(clazz: KClass<T>): Container<T> {
      return ContainerRegistry.instance.prepare(clazz.simpleName!!)
    }
  }
}
