/*
 * Extension helpers that turn Android UI objects into Presenter instances.
 */
package com.garmevo.somewearshared.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.toPresenter(): Presenter = PresenterImpl(this)
/**
 * requireActivity throws while the fragment is detached.
 */
fun Fragment.toPresenter(): Presenter = PresenterImpl(requireActivity())
fun Context.toPresenter(): Presenter = PresenterImpl(this)
