/*
 * Account settings screen model: the view emits DidSelectUnregisterDevice into actions, and the
 * coordinator sets unregisterDeviceInProgress, which starts false, around the unregister call.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearshared.util.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AccountSettingsViewModel: BaseViewModel() {

    //in
    sealed class Action {
        object DidSelectUnregisterDevice: Action()
    }

    //out
    val actions = MutableSharedFlow<AccountSettingsViewModel.Action>()
    val unregisterDeviceInProgress = MutableStateFlow(false)

    init {
        onCreate()
    }
}
