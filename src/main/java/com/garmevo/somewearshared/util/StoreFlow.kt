/*
 * Keeps a state flow and a store in step: each write through value or emit goes to both, while
 * reads come from the flow only.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableStateFlow

open class StoreFlow<ValueType, StoreType : GlobalStore<ValueType>>(
    val store: StoreType,
    private val flow: MutableStateFlow<ValueType>
) : MutableStateFlow<ValueType> by flow {
    override var value: ValueType
        get() = flow.value
        set(value) {
            flow.value = value
            store.value = value
        }

    override suspend fun emit(value: ValueType) {
        flow.emit(value)
        store.value = value
    }
}

fun <V, StoreType : GlobalStore<V>> StoreType.toFlow(defaultValue: V): StoreFlow<V, StoreType> = StoreFlow(
    store = this,
    flow = MutableStateFlow(value ?: defaultValue),
)

fun <V : Any, StoreType : GlobalStore<V>> StoreType.toBlockingFlow(defaultValue: V): BlockingStoreFlow<V, StoreType> =
    BlockingStoreFlow(
        store = this,
        flow = BlockingStateFlow(value ?: defaultValue),
    )
