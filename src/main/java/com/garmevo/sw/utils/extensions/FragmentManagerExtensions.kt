/*
 * Runs a lambda on a new fragment transaction and commits it, and fetches a fragment's manager
 * without throwing.
 */
@file:JvmName("FragmentManagerExtensions")

package com.garmevo.sw.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.beginTransaction(transaction: (FragmentTransaction) -> Unit) {
    beginTransaction().run {
        transaction(this)
        // This commits even after state is saved, so the change can be lost if the activity is
        // restored.
        commitAllowingStateLoss()
    }
}

/**
 * parentFragmentManager throws IllegalStateException when the fragment has no manager; that case
 * becomes null.
 */
fun Fragment.fragmentManagerOrNull(): FragmentManager? = try {
    parentFragmentManager
} catch (exception: IllegalStateException) {
    null
}
