package com.garmevo.uicomponent.extension

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Updates view's visibility(Visible or Gone)
 */
fun View.setVisibleElseGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Updates view's visibility(Gone or Visible)
 */
fun View.setGoneIf(isGone: Boolean) {
    setVisibleElseGone(!isGone)
}

/**
 * Updates view's visibility(Visible or INVISIBLE)
 */
fun View.setVisibleElseInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Updates view's visibility(INVISIBLE or VISIBLE)
 */
fun View.setInvisibleIf(isInvisible: Boolean) {
    setVisibleElseInvisible(!isInvisible)
}

//<editor-fold desc="findViewByIdLazily">

/**
 * Represents lazy [findViewById]
 */
fun <V : View> View.findView(@IdRes id: Int) =
        lazy(LazyThreadSafetyMode.NONE) {
            findViewById<V>(id)
        }

/**
 * Represents non-generics lazy [findViewById]
 */
fun View.findViewByIdLazily(id: Int): Lazy<View> =
        lazy(LazyThreadSafetyMode.NONE) {
            findViewById<View>(id)
        }

/**
 * This method is for Api for finding views of xml elements. This will return generics callback
 * which has inferred [findViewById] Type and simulate auto typecast.
 */
inline fun <reified V : View> View.viewById(id: Int): V = findViewById<V>(id)


/**
 * This method is for Api for finding views of xml elements. This will require post feasible type
 * casting as it will always return [View]
 */
fun View.findBasicViewById(id: Int): View = findViewById<View>(id)

/**
 * Represents lazy [findViewById]
 */
fun <V : View> Activity.findView(@IdRes id: Int) =
        lazy(LazyThreadSafetyMode.NONE) {
            findViewById<V>(id)
        }

/**
 * Represents non-generics lazy [findViewById]
 */
fun Activity.findViewByIdLazily(id: Int): Lazy<View> =
        lazy(LazyThreadSafetyMode.NONE) {
            findViewById<View>(id)
        }
//</editor-fold>

/**
 * Represents the extension function to API to convert [View] to [Bitmap]
 */
inline fun View.toBitmap(): Bitmap {
    // Size 0 with UNSPECIFIED lets the view measure to its content, and the same spec is used for
    // width and height. The view must be measured and laid out before draw, or it has no bounds.
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, widthSpec)
    layout(0, 0, measuredWidth, measuredHeight)
    // createBitmap throws if the measured width or height is 0, so the view must have some content
    // size.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    // Pixels the view does not paint stay transparent.
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * Sets a click listener that ignores further clicks for 400 ms after each handled click.
 */
fun View.onClick(handler: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var ignoreClick = false
        private val scope = MainScope()

        override fun onClick(view: View) {
            // Clicks within 400 ms of a handled one are dropped.
            if (ignoreClick) return
            ignoreClick = true
            handler()
            scope.launch {
                delay(400)
                ignoreClick = false
            }
        }
    })
}

/**
 * Sets a click listener that runs [handler] in [scope] and ignores further clicks until
 * 400 ms after the handler has finished.
 */
fun View.onClickSuspending(scope: CoroutineScope, handler: suspend () -> Unit) {
    var ignoreClick = false
    setOnClickListener {
        scope.launch {
            // The flag is checked inside the coroutine and is shared by every click on this view,
            // so clicks are dropped, not queued, until 400 ms after the handler returns.
            if (ignoreClick) return@launch
            ignoreClick = true
            handler()
            delay(400)
            ignoreClick = false
        }
    }
}

fun View.onClickSuspending(handler: suspend () -> Unit) {
    onClickSuspending(MainScope(), handler)
}

/**
 * Inflates the stub on the main dispatcher and returns the inflated view.
 */
suspend fun ViewStub.inflateAwait(): View = withContext(Dispatchers.Main) {
    inflate()
}

/**
 * Enlarges the touch area of this view on every side by [dp] via a [TouchDelegate] on its parent.
 */
fun View.increaseTouchTarget(dp: Int) {
    // Uses the system density, e.g. 8 dp at density 2.0 is 16 px.
    val px =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
            .toInt()
    // Throws unless the view is attached to a parent that is a View.
    val parent = parent as View
    // Posted so the hit rect is read after layout, in parent coordinates; 16 px on each side turns
    // a 48x48 rect into 80x80.
    parent.post {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= px
        rect.left -= px
        rect.bottom += px
        rect.right += px
        // A parent holds one delegate, so a later call for a sibling replaces this one.
        parent.touchDelegate = TouchDelegate(rect, this)
    }
}
