/*
 * Gives fragments and activities a one-call way to get a ViewModel of type T that is built by a
 * caller-supplied lambda and scoped to the receiver's ViewModel store.
 */
package com.garmevo.somewearui.extentions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garmevo.somewearui.internal.util.ViewModelFactory

/**
 * The factory is consulted only when the store has no T yet, and otherwise the cached instance is
 * returned. The lambda is noinline because it is passed on as an object.
 */
inline fun <reified T: ViewModel, reified U : Fragment> U.createViewModel(
        noinline provider: () -> T
                                                                         ): T =
        ViewModelProvider(this, ViewModelFactory(provider)).get(T::class.java)

inline fun <reified T : ViewModel, reified U : FragmentActivity> U.createViewModel(
        noinline provider: () -> T
                                                                                  ): T =
        ViewModelProvider(this, ViewModelFactory(provider)).get(T::class.java)
