package com.garmevo.uicomponent.util

import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearshared.util.Logger
import com.garmevo.uicomponent.config.DialogPresenterModule

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class DialogPresenter<T> {

    var extraResourceContext: Context? = null

    /**
     * Set by show() and read by resume() and cancel(). It holds only the continuation of the most
     * recent show().
     */
    private var continuation: CancellableContinuation<in T>? = null

    val log: Logger = LogModule.logger("DialogPresenter")

    companion object {
        fun builder(context: Context, extraResourceContext: Context? = null): DialogPresenter<*> = DialogPresenterModule.provider(context, extraResourceContext)
        fun builder(fullContext: FullContext): DialogPresenter<*> = DialogPresenterModule.provider(fullContext.presenter, fullContext.resourceContext)
    }

    abstract fun setCancelable(cancelable: Boolean): DialogPresenter<T>

    abstract fun setTitle(titleId: Int): DialogPresenter<T>
    abstract fun setTitle(titleId: String?): DialogPresenter<T>

    abstract fun setMessage(messageId: Int): DialogPresenter<T>
    abstract fun setMessage(messageId: String?): DialogPresenter<T>

    abstract fun setItems(items: Array<String>, action: DialogInterface.OnClickListener): DialogPresenter<T>
    abstract fun setSingleChoiceItems(items: Array<String>, initialSelection:Int, action: DialogInterface.OnClickListener): DialogPresenter<T>

    abstract fun setPositiveButton(positiveId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T>
    abstract fun setPositiveButton(positiveId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T>

    abstract fun setNegativeButton(negativeId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T>
    abstract fun setNegativeButton(negativeId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T>

    abstract fun setNeutralButton(neutralId: Int, action: DialogInterface.OnClickListener): DialogPresenter<T>
    abstract fun setNeutralButton(neutralId: String?, action: DialogInterface.OnClickListener): DialogPresenter<T>

    abstract fun setView(layoutId: Int): DialogPresenter<T>
    abstract fun setView(view: View): DialogPresenter<T>

    abstract fun setOnDismissListener(action: DialogInterface.OnDismissListener): DialogPresenter<T>

    protected abstract fun showDialog()

    protected abstract fun cancelDialog()

    /**
     * Suspends until resume() supplies a value. Returns null if the caller's scope is cancelled,
     * or if cancel() is called, while the dialog is up.
     */
    suspend fun show(): T? {
        return try {
            return suspendCancellableCoroutine {
                // Stored before showDialog(), so a button listener that calls resume() immediately
                // still finds it.
                continuation = it
                showDialog()
            }
        } catch (e: CancellationException) {
            LogModule.logger("DialogPresenter").warn("Dialog's enclosing scope cancelled while dialog visible. Closing dialog.")
            cancelDialog()
            null
        }
    }

    /**
     * Closing happens first. Cancelling the continuation then makes show() run cancelDialog() a
     * second time before it returns null.
     */
    fun cancel() {
        cancelDialog()
        continuation?.cancel()
    }

    /**
     * Does nothing if show() has not been called yet.
     */
    fun resume(value: T) {
        continuation?.resumeIfActive(value)
    }
}
