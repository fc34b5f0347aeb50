/*
 * Shows one BasicCardItem as a row: the init block inflates item_basic_card_row into the card, and
 * update copies the item's icon, tint, title, title color, arrow and click callback onto the
 * inflated child views. A later update call overwrites the previous item's values.
 */
package com.garmevo.sw.ui.tracking

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.drawable
import com.garmevo.uicomponent.extension.findView
import com.garmevo.uicomponent.extension.findViewByIdLazily
import com.garmevo.uicomponent.extension.onClick
import com.garmevo.uicomponent.extension.setVisibleElseGone

class BasicPointInfoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val imageView by findView<ImageView>(R.id.imageView)
    private val basicCardTitleView by findView<TextView>(R.id.basicCardTitleView)
    private val arrow by findViewByIdLazily(R.id.arrow)

    /**
     * Attaching to this card makes the inflated views its children, where the lookups above find
     * them.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_basic_card_row, this, true)
    }

    fun update(row: BasicCardItem) {
        imageView.setVisibleElseGone(row.imageRes != null)
        row.imageRes?.let {
            imageView.setImageDrawable(context.drawable(row.imageRes))
        }
        // BasicCardItem defaults imageColorRes to a color, so only an explicit null skips tinting
        // and keeps any earlier tint.
        row.imageColorRes?.let {
            imageView.imageTintList =
                ColorStateList.valueOf(context.color(row.imageColorRes))

        }

        // With a null titleColorRes the text keeps whatever color it already had.
        row.titleColorRes?.let {
            val textColor = context.color(row.titleColorRes)
            basicCardTitleView.setTextColor(textColor)
        }
        arrow.setVisibleElseGone(row.isLink)
        basicCardTitleView.text = row.title

        onClick {
            row.onClick()
        }
    }
}
