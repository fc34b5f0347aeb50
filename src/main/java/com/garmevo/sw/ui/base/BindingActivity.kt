/*
 * Extends the activity base so each screen inflates a ViewBinding in onCreate, after the base's
 * relaunch check and registration, and uses its root as the content view. views throws before that
 * point, and calls that pass a layout resource id are ignored.
 */
package com.garmevo.sw.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BindingActivity<BindingType : ViewBinding> : BaseActivity() {

    private var _binding: BindingType? = null

    val views: BindingType get() {
        val resolvedBinding = _binding
        return resolvedBinding!!
    }

    fun viewsOrNull(): BindingType? = _binding

    abstract fun inflateBinding(inflater: LayoutInflater): BindingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        _binding = inflateBinding(layoutInflater)
        // This uses the View overload of setContentView, so the no-op override below does not
        // affect it.
        setContentView(views.root)
    }

    /**
     * No-op. Instead we will set the content view to the inflated binding
     */
    override fun setContentView(layoutResID: Int) = Unit
}
