/*
 * Lets a shared-module disposable sit inside RxJava containers. isDisposed reports the adapter's
 * own flag and does not ask the wrapped object.
 */
package com.garmevo.somewearcore.internal.extension

import io.reactivex.disposables.Disposable
import com.garmevo.somewearshared.util.Disposable as SharedDisposable

// Exposes a shared-module disposable as an RxJava disposable.
internal class DisposableAdapter(private val disposable: SharedDisposable) : Disposable {

    var disposed = false

    /**
     * The flag is set only after the wrapped dispose returns, so it stays false if that call
     * throws.
     */
    override fun dispose() {
        disposable.dispose()
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
