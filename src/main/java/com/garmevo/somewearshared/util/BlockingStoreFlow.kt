/*
 * Delegates all flow behaviour to the wrapped flow but mirrors every write, through emit or value,
 * into the store. The flow is updated first, so its listeners run before the store changes.
 */
package com.garmevo.somewearshared.util

open class BlockingStoreFlow<ValueType : Any, StoreType : GlobalStore<ValueType>>(
    val store: StoreType,
    private val flow: BlockingStateFlow<ValueType>,
) :
    BlockingStateFlow<ValueType> by flow {

    override fun emit(value: ValueType) {
        flow.emit(value)
        store.value = value
    }

    override var value: ValueType
        get() = flow.value
        set(value) {
            flow.value = value
            store.value = value
        }
}
