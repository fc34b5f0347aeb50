/*
 * Helpers for touch-event streams, Fragment view lookups and image tinting.
 */
package com.garmevo.sw.utils.extensions

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Applies the touch listener which then emits on the [Observable].
 */
fun View.touchListenerObservable(): Observable<MotionEvent?> {
    // Each subscription installs its own touch listener, replacing any earlier one; returning true
    // consumes every event, and disposing removes the listener.
    return Observable.create { emitter ->
        this.setOnTouchListener { _, event ->
            emitter.onNext(event)
            true
        }
        emitter.setCancellable { this.setOnTouchListener(null) }
    }
}

fun <V : View> Fragment.findView(@IdRes id: Int): kotlin.Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<V>(id) }

fun <V : View> Fragment.viewById(@IdRes id: Int): V = view!!.findViewById(id)

fun Fragment.findViewByIdLazily(@IdRes id: Int): kotlin.Lazy<View> =
    lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<View>(id) }
fun ImageView.setImageTint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}
