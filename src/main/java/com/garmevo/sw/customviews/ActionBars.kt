/*
 * Helpers that give an action bar or toolbar the app's back arrow, or strip a toolbar's title,
 * subtitle and icon.
 */
package com.garmevo.sw.customviews

import android.content.Context
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.drawable

object ActionBars {

    fun styleBackButton(actionBar: ActionBar?) {
        // A null action bar is silently ignored.
        actionBar ?: return

        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button)
    }

    /**
     * Sets only the icon; click handling stays with the caller.
     */
    fun styleBackButton(toolbar: Toolbar, context: Context) {
        toolbar.navigationIcon = context.drawable(R.drawable.ic_back_button)
    }

    fun clearContent(toolbar: Toolbar) {
        toolbar.title = ""
        toolbar.subtitle = ""
        toolbar.navigationIcon = null
    }
}
