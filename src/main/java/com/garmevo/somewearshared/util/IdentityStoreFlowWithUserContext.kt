/*
 * Keeps a per-user persisted value as a MutableStateFlow whose items pair the element with the
 * user context it belongs to. Writes through value, set, emit, tryEmit and compareAndSet update
 * both the backing flow and SettingsStorage under a key built from the current uid and name.
 * Construction loads the stored element, then follows userContext on the serial scope, reloading
 * whenever the user changes. Companion extensions create stores for several value types.
 */
package com.garmevo.somewearshared.util

import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.UserContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter

/**
 * An identity store that uses a StateFlow
 *
 * Stores values into SettingsStorage.
 *
 * Keys are prefixed with the current user context's uid, or "default" if it is not set.
 */
class IdentityStoreFlowWithUserContext<E : Any>(
    val name: String,
    val mapper: SettingsMapper<E>,
    private val defaultElementIfNull: E,
    private val backingFlow: MutableStateFlow<IdentityStoreFlowWithUserContext.ElementWithUserContext<E>>,
) : MutableStateFlow<IdentityStoreFlowWithUserContext.ElementWithUserContext<E>> by backingFlow, HasUserContextUtil {
      /**
       * Being a data class, equality compares both element and userContext, which is what
       * compareAndSet matches against.
       */
      data class ElementWithUserContext<E>(val element: E, val userContext: UserContext)

      companion object {
        /**
         * The default element and a fresh UserContext only seed the flow; init replaces them with
         * the stored element and the current context.
         */
        fun <E : Any> build(name: String, mapper: SettingsMapper<E>, defaultValueIfNull: E) =
            IdentityStoreFlowWithUserContext<E>(
                name,
                mapper,
                defaultValueIfNull,
                MutableStateFlow(
                    ElementWithUserContext(
                        defaultValueIfNull,
                        UserContext(),
                    )))
      }

      private val storage: SettingsStorage by lazy { SettingsStorage() }

      init {
        // Reading storage before subscribing means the first value is the stored element, not the
        // default passed to build.
        this.backingFlow.value = ElementWithUserContext(getStoredElement(), userContextUtil.userContext.value)
        userContextUtil.userContext
            .onEach {
              // A user switch rereads under the new user's key, so the element becomes that user's
              // stored value or defaultElementIfNull.
              this@IdentityStoreFlowWithUserContext.backingFlow.value =
                  ElementWithUserContext(getStoredElement(), it)
            }
            .launchIn(Scopes.serial())
      }

      override var value: ElementWithUserContext<E>
        get() = backingFlow.value
        set(newValue) {
          // Storage is written before the flow, so the persisted copy is current by the time
          // collectors see the new value.
          setStoredElement(newValue.element)
          backingFlow.value = newValue
        }

      override fun compareAndSet(
          expect: ElementWithUserContext<E>,
          update: ElementWithUserContext<E>
      ): Boolean {
        // Storage is written only when the atomic swap succeeds; a failed compare leaves both
        // unchanged.
        if (!backingFlow.compareAndSet(expect, update)) return false
        setStoredElement(update.element)
        return true
      }

      override suspend fun emit(value: ElementWithUserContext<E>) {
        this.value = value
      }

      /**
       * Always reports success because assigning value never suspends or drops an item.
       */
      override fun tryEmit(value: ElementWithUserContext<E>): Boolean {
        this.value = value
        return true
      }

      /**
       * Get the current value of the flow, in a manner that is synchronous and not suspending.
       */
      fun get(): E = backingFlow.value.element

      /**
       * Set the current value of the flow, in a manner that is synchronous and not suspending.
       */
      fun set(element: E) = run {
        // Unlike the value setter, this pairs the element with the current user context instead of
        // one supplied by the caller.
        this.backingFlow.value = ElementWithUserContext(element, userContextUtil.userContext.value)
        setStoredElement(element)
      }

      /**
       * Get the stored object from storage.
       */
      private fun getStoredElement(): E =
          storage.getValue(mapper, key(), { defaultElementIfNull })!!

      /**
       * Set a value in storage.
       *
       * @param v The object to set.
       */
      private fun setStoredElement(v: E) = storage.putValue(mapper, v, key())

      /**
       * The uid comes from userContextUtil at call time, not from the element's context. Example:
       * uid "abc" and name "theme" give "abc.theme"; a null or empty uid gives "default.theme".
       */
      private fun key(): String {
        val uid = userContextUtil.userContext.value.uid
        return (if (uid.isNullOrEmpty()) "default" else uid) + "." + name
      }
}

fun IdentityStoreFlowWithUserContext.Companion.withBoolean(name: String): IdentityStore<Boolean> =
    IdentityStore(name, BooleanSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withString(name: String): IdentityStore<String> =
    IdentityStore(name, StringSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withLong(name: String): IdentityStore<Long> =
    IdentityStore(name, LongSettingsMapper())

fun IdentityStoreFlowWithUserContext.Companion.withInt(name: String): IdentityStore<Int> =
    IdentityStore(name, IntSettingsMapper())

inline fun <reified P : Message<P, *>> IdentityStoreFlowWithUserContext.Companion.withProto(
    name: String,
    adapter: ProtoAdapter<P>,
    defaultValue: P,
): IdentityStoreFlowWithUserContext<P> =
    IdentityStoreFlowWithUserContext.build(name, WireSettingsMapper(adapter::decode), defaultValue)
