/*
 * Adds a readable and writable current value to the blocking flow contract. Instances are created
 * through the companion with a required default value, and an onEach overload takes a skipInit
 * flag.
 */
package com.garmevo.somewearshared.util

interface BlockingStateFlow<ElementType : Any>: Disposable {

    // region Interface

    companion object {
        fun <V : Any> create(defaultValue: V): BlockingStateFlow<V> = BlockingStateFlowImpl(defaultValue)
    }

    var value: ElementType
    fun onEach(block: (element: ElementType) -> Unit): Disposable
    fun onEach(skipInit: Boolean, block: (element: ElementType) -> Unit): Disposable
    fun emit(value: ElementType)

    // endregion Interface

}
