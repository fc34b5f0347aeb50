/*
 * Turns callback-based dialog building into a suspending call that returns the user's answer.
 * Subclasses supply the chaining setters plus showDialog and cancelDialog, and show stores the
 * coroutine continuation, displays the dialog and suspends until a listener calls resume or the
 * wait is cancelled. The extension functions at the end wire buttons, choice lists, item lists and
 * dismissal to resume with Boolean or Int answers, and retype the presenter so show yields that
 * type. The expected order is builder, then setters, then show; resume and cancel act on the
 * continuation stored by the latest show.
 */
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
import kotlin.math.max
import kotlin.math.min

abstract class DialogPresenter<T> {

    var extraResourceContext: Context? = null

    /**
     * Stored by show; while it is still null, resume and cancel leave it alone.
     */
    private var continuation: CancellableContinuation<in T>? = null

    val log: Logger = LogModule.logger("DialogPresenter")

    companion object {
        // The concrete presenter comes from DialogPresenterModule.provider; the FullContext
        // overload passes its presenter as the Context and its resourceContext as the extra
        // resource context.
        fun builder(context: Context, extraResourceContext: Context? = null): DialogPresenter<*> = DialogPresenterModule.provider(context, extraResourceContext)
        fun builder(fullContext: FullContext): DialogPresenter<*> = DialogPresenterModule.provider(fullContext.presenter, fullContext.resourceContext)
    }

    /**
     * Every setter returns DialogPresenter<T> so calls can chain, and the extension functions
     * below rely on that chaining.
     */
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

    /**
     * Runs inside suspendCancellableCoroutine only after the continuation is stored, so any
     * listener fired from this point on can resume it.
     */
    protected abstract fun showDialog()

    /**
     * Invoked both by cancel and by the catch block in show, so one call to cancel reaches it
     * twice.
     */
    protected abstract fun cancelDialog()

    /**
     * Returns the value passed to resume, or null when the wait is cancelled by the enclosing
     * scope or by cancel; the cancellation is caught here rather than rethrown, so callers must
     * read null as no answer.
     */
    suspend fun show(): T? {
        return try {
            return suspendCancellableCoroutine {
                // Storing the continuation before showDialog means a listener that fires while the
                // dialog opens already has something to resume.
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
     * Closes the dialog, then cancels the suspended show, which lands in its catch block and
     * returns null.
     */
    fun cancel() {
        cancelDialog()
        continuation?.cancel()
    }

    /**
     * Does nothing before show has stored a continuation; otherwise the value is handed to
     * resumeIfActive.
     */
    fun resume(value: T) {
        continuation?.resumeIfActive(value)
    }
}

/**
 * These four build listeners that finish show with a fixed answer: true for the positive button,
 * false for the negative button or a dismissal, and -1 when an Int dialog is dismissed without a
 * choice.
 */
fun DialogPresenter<Boolean>.positiveBooleanAction() = DialogInterface.OnClickListener { _, _ -> resume(true) }

fun DialogPresenter<Boolean>.negativeBooleanAction() = DialogInterface.OnClickListener { _, _ -> resume(false) }

fun DialogPresenter<Boolean>.dismissBooleanAction() = DialogInterface.OnDismissListener { resume(false) }

fun DialogPresenter<Int>.dismissIntAction() = DialogInterface.OnDismissListener { resume(-1) }

/**
 * Type erasure lets these unchecked casts succeed at runtime; they retype the same presenter so
 * show returns Boolean?. If the implementation also dismisses after a button press, the dismiss
 * listener calls resume(false) after resume(true), and resumeIfActive decides which one show sees.
 */
@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachButton(neutralId: Int): DialogPresenter<Boolean> =
    setNeutralButton(neutralId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachButton(neutralId: String): DialogPresenter<Boolean> =
    setNeutralButton(neutralId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachButtons(positiveId: Int, negativeId: Int): DialogPresenter<Boolean> =
    setPositiveButton(positiveId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setNegativeButton(negativeId, (this as DialogPresenter<Boolean>).negativeBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachButtons(positiveId: String, negativeId: String): DialogPresenter<Boolean> =
    setPositiveButton(positiveId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setNegativeButton(negativeId, (this as DialogPresenter<Boolean>).negativeBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

/**
 * Here the second button is the neutral one, yet it still answers false, so it plays the negative
 * role.
 */
@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachNeutralButtons(positiveId: Int, neutralId: Int): DialogPresenter<Boolean> =
    setPositiveButton(positiveId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setNeutralButton(neutralId, (this as DialogPresenter<Boolean>).negativeBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

@Suppress("UNCHECKED_CAST")
fun <T> DialogPresenter<T>.attachNeutralButtons(positiveId: String, neutralId: String): DialogPresenter<Boolean> =
    setPositiveButton(positiveId, (this as DialogPresenter<Boolean>).positiveBooleanAction())
        .setNeutralButton(neutralId, (this as DialogPresenter<Boolean>).negativeBooleanAction())
        .setOnDismissListener((this as DialogPresenter<Boolean>).dismissBooleanAction()) as DialogPresenter<Boolean>

/**
 * Allow only a single Choice
 */
@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachSingleChoiceList(items: Array<String>, positiveId: Int, initialSelection: Int = 0): DialogPresenter<Int> {
    // Clamps the starting choice into the item range: with three items, initialSelection 5 gives
    // min(5, 2) = 2 and -3 gives 0. For an empty array the upper bound is -1, so selection becomes
    // -1.
    var selection = min(max(0, initialSelection), items.size - 1)
    // Tapping a row only records it in the captured selection; nothing resumes until the positive
    // button sends that value or a dismissal sends -1.
    return setSingleChoiceItems(items, selection) { _, which ->
        selection = which
    }.setPositiveButton(positiveId) { _, _ -> (this as DialogPresenter<Int>).resume(selection) }
        .setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
}

/**
 * Allow only a single Choice
 */
@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachSingleChoiceList(items: Array<String>, positive: String, negative: String, initialSelection: Int = 0): DialogPresenter<Int> {
    // Same clamping and captured selection as above, with string labels for both buttons.
    var selection = min(max(0, initialSelection), items.size - 1)
    return setSingleChoiceItems(items, selection) { _, which ->
        selection = which
    }.setPositiveButton(positive) { _, _ -> (this as DialogPresenter<Int>).resume(selection) }
        .setNegativeButton(negative) { _, _ -> (this as DialogPresenter<Int>).dismissIntAction() }
        .setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
}

@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachSingleChoiceList(items: Array<String>, positiveId: Int, negativeId: Int, initialSelection: Int = 0): DialogPresenter<Int> {
    // Resource-id counterpart of the two-button list above.
    var selection = min(max(0, initialSelection), items.size - 1)
    return setSingleChoiceItems(items, selection) { _, which ->
        selection = which
    }.setPositiveButton(positiveId) { _, _ -> (this as DialogPresenter<Int>).resume(selection) }
        .setNegativeButton(negativeId) { _, _ -> (this as DialogPresenter<Int>).dismissIntAction() }
        .setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
}

/**
 * Allow only a single Choice, but only a Positive button is required
 */
@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachSingleChoiceList(items: Array<String>, positiveId: String, initialSelection: Int = 0): DialogPresenter<Int> {
    // String-label counterpart of the first list: only a positive button, with a dismissal giving
    // -1.
    var selection = min(max(0, initialSelection), items.size - 1)
    return setSingleChoiceItems(items, selection) { _, which ->
        selection = which
    }.setPositiveButton(positiveId) { _, _ -> (this as DialogPresenter<Int>).resume(selection) }
        .setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
}

/**
 * Allow only a single Choice
 */
@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachItems(items: Array<String>): DialogPresenter<Int> =
    setItems(items) { _, which ->
        (this as DialogPresenter<Int>).resume(which)
    }.setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
