/*
 * Pairs two contexts so resources (strings, colors, assets) come from one context while toasts are
 * shown through another. The toast overloads that take a string id resolve the text via
 * resourceContext first, then hand it to the text overload, which shows it through presenter.
 */
package com.garmevo.uicomponent.util

import android.content.Context
import android.content.res.AssetManager
import android.widget.Toast

class FullContext(val presenter: Context, val resourceContext: Context) {

    fun getString(resId: Int): String = resourceContext.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any): String = resourceContext.getString(resId, *formatArgs)

    fun getColor(resId: Int): Int = resourceContext.getColor(resId)

    fun showToast(stringId: Int, duration: Int = Toast.LENGTH_LONG) =
        showToast(getString(stringId), duration)

    fun showToast(stringId: Int, formatArgs: Array<String>, duration: Int = Toast.LENGTH_LONG) =
        showToast(getString(stringId, *formatArgs), duration)

    fun showToast(text: String, duration: Int = Toast.LENGTH_LONG) =
        Toast.makeText(presenter, text, duration).show()

    val assets: AssetManager
        get() = resourceContext.assets
}

/**
 * Uses the receiver for both roles when no separate resource context is needed.
 */
fun Context.toFullContext(): FullContext = FullContext(this, this)
