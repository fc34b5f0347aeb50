@file:JvmName("ViewPresenterXKt")

package com.garmevo.somewearui.internal.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garmevo.uicomponent.util.ViewPresenter

/**
 * Shorthand for ViewPresenterX.build on an activity or a fragment.
 */
internal fun FragmentActivity.toViewPresenter(): ViewPresenter = ViewPresenterX.build(this)

internal fun Fragment.toViewPresenter(): ViewPresenter = ViewPresenterX.build(this)
