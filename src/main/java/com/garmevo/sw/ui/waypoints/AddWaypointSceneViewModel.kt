/*
 * Holds the add-waypoint scene's state as flows: the chosen coordinate, whether the camera tracks
 * the user, and a stream of user actions. Device status bar members are delegated to the supplied
 * status bar view model.
 */
package com.garmevo.sw.ui.waypoints

import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AddWaypointSceneViewModel(
    initialCoordinate: Coordinate,
    val sosBannerController: SosBannerController = SosBannerController("AddWaypointSceneViewModel"),
    deviceStatusBarViewModel: DeviceStatusBarViewModelImpl = DeviceStatusBarViewModelImpl()
) : DeviceStatusBarViewModel by deviceStatusBarViewModel {
    val coordinate = MutableStateFlow(initialCoordinate)

    val cameraFollowsUser = MutableStateFlow(false)

    /**
     * With no replay or buffer, emit waits until every current collector takes the action, and an
     * action emitted while nothing collects is lost.
     */
    val actions = MutableSharedFlow<AddWaypointSceneAction>()
}
