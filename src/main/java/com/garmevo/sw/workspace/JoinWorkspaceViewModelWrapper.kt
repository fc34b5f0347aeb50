/*
 * Wraps a JoinWorkspaceViewModel bound to this ViewModel's scope and the shared repository. It
 * calls onCreate at construction and detaches the inner model's delegate in onCleared.
 */
package com.garmevo.sw.workspace

import androidx.lifecycle.viewModelScope

import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.uicomponent.workspace.JoinWorkspaceViewModel
import com.garmevo.uicomponent.workspace.WorkspaceRepository

class JoinWorkspaceViewModelWrapper(
): BaseViewModel() {

    val inner = JoinWorkspaceViewModel(viewModelScope, WorkspaceRepositoryMod.getInstance())
    public override fun onCleared() {
        super.onCleared()
        inner.delegate = null
    }

    init {
        onCreate()
    }
}
