/*
 * Keeps a current value and, on each emit, calls every registered callback synchronously in
 * registration order. onEach registers a callback and calls it at once with the current value
 * unless skipInit is true. It returns a disposable built around handleDispose, which removes that
 * callback again. dispose tears down the registered callbacks and any attachedDisposables.
 */
package com.garmevo.somewearshared.util

internal class BlockingStateFlowImpl<ElementType: Any>(defaultValue: ElementType):
    BlockingStateFlow<ElementType> {

    private val onEachList = ArrayList<BlockingFlowImpl.BlockingFlowDisposable<ElementType>>()

    private var currentValue: ElementType = defaultValue

    val attachedDisposables: MutableList<Disposable> = ArrayList()

    override var value: ElementType
        get() = currentValue
        set(value) {
            emit(value)
        }

    override fun emit(value: ElementType) {
        currentValue = value
        onEachList.forEach { it.callback(value) }
    }

    override fun onEach(block: (ElementType) -> Unit): Disposable {
        return onEach(false, block)
    }

    override fun onEach(skipInit: Boolean, block: (ElementType) -> Unit): Disposable {
        val disposable = BlockingFlowImpl.BlockingFlowDisposable(::handleDispose, block)
        onEachList.add(disposable)
        if (!skipInit) {
            block.invoke(currentValue)
        }
        return disposable
    }

    override fun dispose() {
        // Iterates over a copy, since each disposable was built with handleDispose and may remove
        // itself from onEachList while the loop runs.
        onEachList.toList().forEach { it.dispose() }
        attachedDisposables.forEach { it.dispose() }
    }

    // Removes the first registered callback that is the given disposable.
    private fun handleDispose(disposable: BlockingFlowImpl.BlockingFlowDisposable<ElementType>) {
        if (onEachList.isNotEmpty()) {
            onEachList.forEach {
                if (it === disposable) {
                    onEachList.remove(it)
                    // Returning right after the removal keeps forEach from going on over a list it
                    // has just changed, which would throw ConcurrentModificationException.
                    return
                }
            }
        }
    }
}
