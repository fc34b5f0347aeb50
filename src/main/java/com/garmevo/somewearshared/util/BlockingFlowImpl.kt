/*
 * Keeps subscriptions in an insertion-ordered list and invokes each callback synchronously on
 * emit. Each BlockingFlowDisposable holds a reference to handleDispose, so disposing one removes
 * that exact entry by identity.
 */
package com.garmevo.somewearshared.util

internal class BlockingFlowImpl<ElementType : Any>: BlockingFlow<ElementType> {

    // region Interface

    override fun onEach(block: (element: ElementType) -> Unit): Disposable {
        // The return inside also hands the new subscription back to the caller.
        BlockingFlowDisposable(this::handleDispose, block).also {
            onEachList.add(it)
            return it
        }
    }

    override fun emit(value: ElementType) {
        // Callbacks run in subscription order. With no subscribers, the value is dropped.
        onEachList.forEach {
            it.callback.invoke(value)
        }
    }

    override fun dispose() {
        // This iterates over a copy because each dispose calls handleDispose, which removes
        // entries from onEachList.
        onEachList.toList().forEach { it.dispose() }
        // Upstream subscriptions added by map are disposed after this flow's own subscribers.
        attachedDisposables.forEach { it.dispose() }
    }

    // endregion Interface

    // region Properties

    private val onEachList = mutableListOf<BlockingFlowDisposable<ElementType>>()
    /**
     * This is public rather than private so the map extensions can register upstream subscriptions
     * here.
     */
    val attachedDisposables = mutableListOf<Disposable>()

    // endregion Properties

    // region Functions

    private fun handleDispose(disposable: BlockingFlowDisposable<ElementType>) {
        if (onEachList.isNotEmpty()) {
            // Matching uses ===, so two subscriptions with the same callback stay separate.
            // Disposing one that was already removed finds nothing and does nothing.
            onEachList.find { el -> el === disposable }?.let {
                onEachList.remove(it)
                return
            }

            return
        }
    }

    // endregion Functions

    // region Nested

    class BlockingFlowDisposable<ElementType>(private val disposableDelegate: (s: BlockingFlowDisposable<ElementType>) -> Unit, val callback: (value: ElementType) -> Unit): Disposable {

        // region Interface

        override fun dispose() {
            // Routes to the owning flow's handleDispose, which removes this subscription from its
            // list.
            disposableDelegate.invoke(this)
        }

        // endregion Interface

    }

    // endregion Nested

}
