/*
 * Defines a synchronous publish-subscribe contract. emit runs subscriber callbacks directly on the
 * caller's thread, and onEach returns a Disposable that ends that subscription. The map extensions
 * build a derived flow that subscribes to the source and records that subscription in the derived
 * flow's attachedDisposables.
 */
package com.garmevo.somewearshared.util

/**
 * Meant to behave as a [kotlinx.coroutines.flow.Flow], but without the use of coroutines.
 */
interface BlockingFlow<ElementType : Any>: Disposable {

    // region Interface

    companion object {
        fun <V : Any> create(): BlockingFlow<V> = BlockingFlowImpl()
    }

    fun onEach(block: (element: ElementType) -> Unit): Disposable
    fun emit(value: ElementType)

    // endregion Interface

}

fun <V : Any> BlockingFlow(): BlockingFlow<V> = BlockingFlowImpl()

fun <V : Any> BlockingStateFlow(defaultValue: V): BlockingStateFlow<V> = BlockingStateFlowImpl(defaultValue)

/**
 * The derived flow gets only values the source emits after this call, with no replay.
 */
fun <BeforeType : Any, AfterType : Any> BlockingFlow<BeforeType>.map(mapper: (value: BeforeType) -> AfterType): BlockingFlow<AfterType> {
    return BlockingFlowImpl<AfterType>().also { flow ->
        onEach { value ->
            val mappedValue = mapper.invoke(value)
            flow.emit(mappedValue)
        }.also {
            // This is kept so that disposing the derived flow also detaches it from the source.
            // Disposing the source alone leaves the derived flow's own subscribers in place.
            flow.attachedDisposables.add(it)
        }
    }
}

fun <BeforeType : Any, AfterType : Any> BlockingStateFlow<BeforeType>.map(mapper: (value: BeforeType) -> AfterType): BlockingStateFlow<AfterType> {
    val initialValue = value
    // The mapper runs at once on the current value, so a source holding 3 mapped with doubling
    // starts the derived flow at 6.
    val newValue = mapper.invoke(initialValue)
    return BlockingStateFlowImpl(newValue).also {
        // The inner newValue shadows the outer one, and each delivered source value is mapped
        // again.
        onEach { value ->
            val newValue = mapper.invoke(value)
            it.emit(newValue)
        }.also { disposable ->
            it.attachedDisposables.add(disposable)
        }
    }
}
