/*
 * Declares a coroutine scope plus creation and clearing hooks for view models.
 */
package com.garmevo.somewearshared.util

import kotlinx.coroutines.CoroutineScope

interface ViewModelInterface {
    val scope: CoroutineScope

    fun onCreate()

    fun onCleared()
}
