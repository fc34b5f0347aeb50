/*
 * Vertical container that inflates the shared bottom-sheet layout and places a caller's view
 * inside that layout's content frame.
 */
package com.garmevo.sw.ui.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.garmevo.sw.R
import com.garmevo.uicomponent.extension.findView

class BottomSheetLayout(
    contentView: View,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val bottomSheetContentArea: FrameLayout by findView(R.id.bottomSheetContentArea)
    val contentArea: FrameLayout

    init {

        // Inflating with this as root attaches the layout's children here; it must run before the
        // lookup below, which would otherwise find no frame.
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet, this)

        // Gives 160, in pixels, since View elevation is measured in pixels.
        elevation = 1.6f * 100f

        contentArea = findViewById(R.id.bottomSheetContentArea)

        // The content fills the frame's width but keeps its own height.
        bottomSheetContentArea.addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }
}
