/*
 * Gives a ViewModel its own coroutine scope on the main dispatcher, tied to a job that onCleared
 * cancels, ending coroutines launched in it.
 */
package com.garmevo.sw.ui.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedViewModel : ViewModel(), CoroutineScope {
    var job: CompletableJob = Job()

    /**
     * Built on each access, so replacing job changes only coroutines launched afterwards.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
