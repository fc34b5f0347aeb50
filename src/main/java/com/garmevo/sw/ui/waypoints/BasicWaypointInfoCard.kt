/*
 * A card row that inflates its own layout and fills its icon and title from a
 * BasicWaypointInfoCardItem. When the item is in error state, both are tinted with the error
 * color, and a tap anywhere on the card runs the item's action.
 */
package com.garmevo.sw.ui.waypoints

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.onClick

class BasicWaypointInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val basicCardTitleView: TextView by findView(R.id.basicCardTitleView)
    private val imageView: ImageView by findView(R.id.imageView)

    init {
        // Attaching the row to this layout creates the views that set reads through the findView
        // delegates.
        LayoutInflater.from(context).inflate(R.layout.item_basic_card_row, this, true)
    }

    fun set(item: BasicWaypointInfoCardItem) {
        imageView.setImageResource(item.imageRes)
        basicCardTitleView.text = item.title

        // The one error color tints both the icon and the title text, so they stay matched.
        if (item.isErrorState) {
            val errorColor = context.color(R.color.error)
            imageView.setColorFilter(errorColor)
            basicCardTitleView.setTextColor(errorColor)
        }

        // The click is registered on the card itself, not on a child view.
        onClick { item.action.invoke() }
    }
}
