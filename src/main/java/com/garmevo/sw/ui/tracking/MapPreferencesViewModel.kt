/*
 * Holds map preference state in mutable flows with an optional suspend action handler, and
 * forwards every DeviceStatusBarViewModel member to the delegate passed to the constructor.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.somewearshared.util.CompletingViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow

class MapPreferencesViewModel(
    private val deviceStatusBarViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl(),
) : CompletingViewModel<MapPreferencesCoordinator.ResultOnFinish>(), DeviceStatusBarViewModel by deviceStatusBarViewModel {

    /**
     * Stays null until a caller assigns it, so it needs a null check before being invoked.
     */
    var actions: (suspend (MapPreferencesActivity.Action) -> Unit)? = null

    val isTrackingIntervalEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val trackingFrequencySeconds: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        onCreate()
    }
}
