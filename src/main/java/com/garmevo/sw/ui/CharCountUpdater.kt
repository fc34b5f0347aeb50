/*
 * Updates a character counter as text changes, showing the current length over the limit and
 * switching to the error color at the limit.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.widget.TextView

import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color

internal class CharCountUpdater(
    private val charCountText: TextView,
    private val maxMessageLength: Int,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        with(it.length) {
            charCountText.text = "$this/$maxMessageLength"
            // Only an exact match with the limit gets the error color; for example, 140/140 uses
            // it and 139/140 does not.
            charCountText.setTextColor(
                context.color(
                    if (this == maxMessageLength) R.color.error else R.color.secondaryOnSurface,
                )
            )
        }
    }
}
