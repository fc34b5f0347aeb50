/*
 * Combines a text label and a SwuiToggleSwitch, inflated from one layout, into a single settings
 * row. Each constructor hands off to init, which inflates the layout, reads the label from the
 * swui_label_text attribute, puts it into the label view, and exposes the switch through toggle.
 */
package com.garmevo.uicomponent.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmevo.uicomponent.R

class SwuiToggleView : ConstraintLayout {

    private var text: String? = null
    var toggle: SwuiToggleSwitch? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.swui_toggle_view, this, true)
        // Load attributes
        val array = getContext().obtainStyledAttributes(
            attrs, R.styleable.SwuiToggleView, defStyle, 0
        )

        text = array.getString(R.styleable.SwuiToggleView_swui_label_text)

        val txtSetting = view.findViewById<TextView>(R.id.tvSetting)
        txtSetting.setText(text)

        toggle = view.findViewById(R.id.swSetting)

        // The label string is read before this call, so recycling the TypedArray here leaves the
        // stored text intact.
        array.recycle()
        requestLayout()
    }
}
