/*
 * Holds the map home scene's UI state as separate mutable state flows, each starting at a fixed
 * default, while device status bar members are forwarded to the delegated view model.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared state for the map home scene.
 *
 * Device status bar state and actions are delegated to [hotspotStatusViewModel].
 */
class MapHomeSceneViewModel(
  val sosBannerController: SosBannerController = SosBannerController("MapHomeSceneViewModel"),
  private val hotspotStatusViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl(),
) : DeviceStatusBarViewModel by hotspotStatusViewModel {
  val showMapOptionsBar = MutableStateFlow(false)
  /**
   * Starts at zero; this class never derives it from filters, so whoever changes filters must
   * write it.
   */
  val numActiveFilters = MutableStateFlow(0)
  val isInWorkspace = MutableStateFlow(false)
  val cameraFollowsUser = MutableStateFlow(false)
  /**
   * Begins as Hidden until a holder of this model assigns another state.
   */
  val toggleTrackingButtonState = MutableStateFlow(ToggleTrackingButtonState.Hidden)
  val initialMapStyle = MutableStateFlow(MapStyle.Outdoors)
  val showOfflineBanner = MutableStateFlow(false)
  val isPhoneTrackingEnabled = MutableStateFlow(false)
}
