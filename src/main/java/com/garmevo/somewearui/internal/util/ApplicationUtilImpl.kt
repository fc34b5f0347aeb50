/*
 * Tracks whether the process is in the foreground. It starts as Active and switches on
 * process-wide lifecycle resume and pause.
 */
package com.garmevo.somewearui.internal.util

import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.AppStateProvider
import com.garmevo.somewearshared.core.api.ApplicationState
import com.garmevo.somewearshared.util.CommonStateFlow

class ApplicationUtilImpl : AppStateProvider, DefaultLifecycleObserver {

    companion object : Log()

    override val state = CommonStateFlow(ApplicationState.Active)

    init {
        /**
         * Only a construction on the main thread registers the observer; otherwise state stays
         * Active for good. Construction happens on the first access of
         * ApplicationUtilConfig.applicationUtil.
         */
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        updateState(ApplicationState.Active)
    }

    override fun onPause(owner: LifecycleOwner) {
        updateState(ApplicationState.Background)
    }

    private fun updateState(state: ApplicationState) {
        // Repeated values are dropped, so each real change is logged once.
        if (this.state.value == state) return
        log.debug("updateState: state=$state")
        this.state.value = state
    }

}
