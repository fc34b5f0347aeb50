/*
 * Resolves a theme attribute to a concrete color, either as a color int or as a ColorStateList.
 */
package com.garmevo.somewearui.color

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

// method for getting color of theme
@ColorInt
fun Context.themeColor(@AttrRes attr: Int): Int {
    val colorAttr = TypedValue()
    theme.resolveAttribute(attr, colorAttr, true)

    // The color is read from the resource id the attribute resolved to, after references were
    // followed.
    return ContextCompat.getColor(
            this, colorAttr.resourceId)
}

// get ColorStateList of theme
fun Context.themeColorStateList(@AttrRes attr: Int): ColorStateList {
    // Every view state maps to this same single color.
    return ColorStateList.valueOf(this.themeColor(attr))
}
