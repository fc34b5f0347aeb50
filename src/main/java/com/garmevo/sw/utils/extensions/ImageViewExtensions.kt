/*
 * Tints the image with one color for every state, resolved via context.color.
 */
package com.garmevo.sw.utils.extensions

import android.content.res.ColorStateList
import android.widget.ImageView

fun ImageView.setTintColorRes(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(context.color(colorRes))
}
