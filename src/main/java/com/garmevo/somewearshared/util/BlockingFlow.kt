package com.garmevo.somewearshared.util

/**
 * Meant to behave as a [kotlinx.coroutines.flow.Flow], but without the use of coroutines.
 */
interface BlockingFlow<ElementType : Any>: Disposable {

    // region Interface

    companion object {
        fun <V : Any> create(): BlockingFlow<V> = BlockingFlowImpl()
    }

    /**
     * Callbacks run synchronously on the emitting thread, in subscription order. Dispose the
     * returned handle to stop receiving values.
     */
    fun onEach(block: (element: ElementType) -> Unit): Disposable
    fun emit(value: ElementType)

    // endregion Interface

}
