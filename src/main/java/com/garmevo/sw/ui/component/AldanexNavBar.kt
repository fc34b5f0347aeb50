/*
 * Custom view that inflates the nav bar layout into itself and exposes its toolbar and device
 * pill. Setting hasBackButton resets the toolbar's start insets: 0 when a back button shows,
 * context.pixelsFromDp(24) otherwise.
 */
package com.garmevo.sw.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.garmevo.somewearui.internal.ui.device.MiniDevicePillView
import com.garmevo.sw.databinding.LayoutNavBarBinding
import com.garmevo.sw.utils.extensions.pixelsFromDp

class AldanexNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val views = LayoutNavBarBinding
            .inflate(LayoutInflater.from(context), this, true)

    val toolbar: Toolbar = views.toolbar
    val devicePill: MiniDevicePillView = views.miniPill

    /**
     * The initializer does not call this setter, so the insets keep the layout's values until
     * hasBackButton is first assigned.
     */
    var hasBackButton = true
        set(value) {
            field = value
            updateTitlePadding()
        }

    private fun updateTitlePadding() {
        val sidePadding = when (hasBackButton) {
            true -> 0
            false -> context.pixelsFromDp(24)
        }

        // This inset applies when a navigation icon is shown; the absolute inset covers the case
        // without one.
        toolbar.setContentInsetStartWithNavigation(sidePadding)
        toolbar.setContentInsetsAbsolute(sidePadding, 0)
    }
}
