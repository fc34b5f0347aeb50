/*
 * A card view that inflates its own two-line row layout into itself and, on each update call,
 * shows a MultilineCardItem's title and subtitle and wires up its click action.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevo.sw.R
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.onClick

class MultilineCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    private val titleView by findView<TextView>(R.id.titleView)
    private val subtitleView by findView<TextView>(R.id.subtitleView)

    init {
        // Passing this with attachToRoot true adds the row layout's views as children of this
        // card, which is where the title and subtitle views are found.
        LayoutInflater.from(context).inflate(R.layout.item_multiline_card_row, this, true)
    }

    fun update(item: MultilineCardItem) {
        titleView.text = item.title
        subtitleView.text = item.subtitle
        // The click handler calls onClick from the item passed to this update call.
        onClick {
            item.onClick.invoke()
        }
    }
}
