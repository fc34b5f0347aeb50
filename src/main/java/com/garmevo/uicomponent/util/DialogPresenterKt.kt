package com.garmevo.uicomponent.util

import android.content.DialogInterface
import kotlin.math.max
import kotlin.math.min

/**
 * Each listener resumes with the answer for its button. The dismiss variants resume with the value
 * meaning that nothing was chosen.
 */
fun DialogPresenter<Boolean>.positiveBooleanAction() = DialogInterface.OnClickListener { _, _ -> resume(true) }

fun DialogPresenter<Boolean>.negativeBooleanAction() = DialogInterface.OnClickListener { _, _ -> resume(false) }

fun DialogPresenter<Boolean>.dismissBooleanAction() = DialogInterface.OnDismissListener { resume(false) }

fun DialogPresenter<Int>.dismissIntAction() = DialogInterface.OnDismissListener { resume(-1) }

/**
 * The casts change only the type argument. Generics are erased, so this works for any T, and the
 * same presenter comes back typed as Boolean.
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
 * The neutral button is the "no" answer here, so it resumes false, just like a dismiss.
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
    // Clamps to a valid index: 5 with 3 items gives 2, and -4 gives 0. With an empty array the
    // result is -1.
    var selection = min(max(0, initialSelection), items.size - 1)
    // The click listener keeps `selection` current, and the positive button reads it when pressed.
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
    // Same clamp as above. An empty array gives -1, the same value a dismiss reports.
    var selection = min(max(0, initialSelection), items.size - 1)
    return setSingleChoiceItems(items, selection) { _, which ->
        selection = which
    }.setPositiveButton(positive) { _, _ -> (this as DialogPresenter<Int>).resume(selection) }
        .setNegativeButton(negative) { _, _ -> (this as DialogPresenter<Int>).dismissIntAction() }
        .setOnDismissListener((this as DialogPresenter<Int>).dismissIntAction()) as DialogPresenter<Int>
}

@Suppress("UNCHECKED_CAST")
fun DialogPresenter<*>.attachSingleChoiceList(items: Array<String>, positiveId: Int, negativeId: Int, initialSelection: Int = 0): DialogPresenter<Int> {
    // Same clamp as above. An empty array gives -1, the same value a dismiss reports.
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
    // Same clamp as above. An empty array gives -1, the same value a dismiss reports.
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
