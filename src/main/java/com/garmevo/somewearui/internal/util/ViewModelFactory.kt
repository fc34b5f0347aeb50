/*
 * Supplies ViewModels from a creator lambda; create ignores modelClass and casts creator's result,
 * unchecked, to the requested type.
 */
package com.garmevo.somewearui.internal.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@PublishedApi internal class ViewModelFactory<T>(
    val creator: () -> T
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U = creator() as U
}
