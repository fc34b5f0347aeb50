/*
 * Hides a FloatingActionButton while content scrolls down and shows it again while content scrolls
 * up, driven by either a RecyclerView or a NestedScrollView. Each branch also checks the current
 * visibility, so a long scroll triggers hide or show only once.
 */
@file:JvmName("FloatingActionButtonExtensions")

package com.garmevo.sw.utils.extensions

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.toggleVisibilityWith(recyclerView: RecyclerView) {
    // enables FAB to be hidden based on its scrolling behaviour on the RecyclerView as a reference
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(mView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(mView, dx, dy)
            // A positive dy means the list scrolled toward its end; zero dy changes nothing.
            if (dy > 0 && visibility == View.VISIBLE) {
                hide()
            } else if (dy < 0 && visibility != View.VISIBLE) {
                show()
            }
        }
    })
}

fun FloatingActionButton.toggleVisibilityWith(nestedScrollView: NestedScrollView) {
    // This replaces any scroll-change listener already set on the view, whereas the RecyclerView
    // version adds one.
    nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        if (scrollY > oldScrollY && visibility == View.VISIBLE) {
            hide()
        } else if (scrollY < oldScrollY && visibility != View.VISIBLE) {
            show()
        }
    }
}
