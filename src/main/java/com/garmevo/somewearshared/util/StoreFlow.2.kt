package com.garmevo.somewearshared.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The flow starts from the store's current value, or from defaultValue when that value is null.
 */
fun <V, StoreType : GlobalStore<V>> StoreType.toFlow(defaultValue: V): StoreFlow<V, StoreType> = StoreFlow(
    store = this,
    flow = MutableStateFlow(value ?: defaultValue),
)

fun <V : Any, StoreType : GlobalStore<V>> StoreType.toBlockingFlow(defaultValue: V): BlockingStoreFlow<V, StoreType> =
    BlockingStoreFlow(
        store = this,
        flow = BlockingStateFlow(value ?: defaultValue),
    )
