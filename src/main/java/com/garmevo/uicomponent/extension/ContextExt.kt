
/*
 * Short Context accessors for color ints and drawables. drawable() throws rather than return null.
 */
package com.garmevo.uicomponent.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun Context.color(@ColorRes colorRes: Int): Int = getColor(colorRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable {
    return getDrawable(drawableRes)!!
}
