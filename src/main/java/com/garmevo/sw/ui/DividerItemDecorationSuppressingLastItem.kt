/*
 * Both spacing and drawing skip the item at adapter position itemCount - 1, so the last row gets
 * neither a gap nor a line.
 */
package com.garmevo.sw.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A vertical divider after every item but the last one of the list.
 */
class DividerItemDecorationSuppressingLastItem(context: Context) :
    DividerItemDecoration(context, VERTICAL) {

    /**
     * The last item gets an empty rect, so no space is reserved below it. The others get the
     * divider's offset from super.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLastItem(view, parent, state)) outRect.setEmpty() else super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable set, nothing is drawn.
        val divider = drawable ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(child, parent, state)) continue
            // The top edge follows the child's bottom, bottom margin and rounded translationY, so
            // the line moves with animated rows. For example, bottom 200, margin 8 and
            // translationY 3.6 give top 212.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.roundToInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    /**
     * Compares the view's adapter position with the state's item count.
     */
    private fun isLastItem(view: View, parent: RecyclerView, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) == state.itemCount - 1
}
