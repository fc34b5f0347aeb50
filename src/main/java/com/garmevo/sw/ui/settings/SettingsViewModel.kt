/*
 * Backs the settings screen by handing on device and workspace flows from aldanexDevice and
 * userSource, and by keeping two Compose states driven by the status bar view model's connection
 * stream. Building the view model runs onCreate, records the settings-screen analytics event and
 * subscribes to isConnected. That subscription is held in a CompositeDisposable, which onCleared
 * clears. Pairing starts only while the device is not connected. The pairing toast flag stays set
 * until resetPairedAnimation clears it.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.aldanex.gen.UserProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.BlockingStateFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.sos.SosBannerController
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Suppress("PropertyName")
class SettingsViewModel(
  val sosBannerController: SosBannerController = SosBannerController("SettingsViewModel"),
  val deviceStatusViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl(),
  var deviceAppCoordinator: DeviceAppCoordinator,
) : LifecycleViewModel(),
  HasFeatureFlags,
  HasAnalyticsRecorder,
  HasUserSource,
  HasAldanexDevice,
  HasDeviceScanCoordinator,
  HasDeviceUtil {

  /**
   * These fields are assigned once, at construction, so later reads return the flow objects
   * obtained from aldanexDevice and userSource at that time.
   */
  val satelliteSignalQuality: CommonStateFlow<SharedSatQuality> = aldanexDevice.quality

  val batteryLevel: CommonStateFlow<Int> = aldanexDevice.battery
  val isTracking: CommonStateFlow<Boolean> = aldanexDevice.isTracking
  val identifiers: CommonStateFlow<SharedDevice.DeviceIdentifiers> = aldanexDevice.identifiers
  val deviceConnectionState: StateFlow<DeviceConnectionState> = aldanexDevice.connectionStateFlow
  val firmwareVersion: CommonStateFlow<FirmwareVersion> = aldanexDevice.firmwareVersion
  val activeWorkSpace: BlockingStateFlow<UserProto.WorkspaceResponse> = userSource.activeWorkspaceFlow
  val settings: CommonStateFlow<SharedDevice.Settings> = aldanexDevice.settings

  /**
   * Starts as true until the first isConnected emission arrives in init, which then sets it to the
   * inverse of that value.
   */
  var isDeviceDisconnected: MutableState<Boolean> = mutableStateOf(true)
  /**
   * Latched: every true connection emission sets it, and only resetPairedAnimation clears it.
   */
  val showSuccessfulPairingToast: MutableState<Boolean> = mutableStateOf(false)
  private var compositeDisposable = CompositeDisposable()

  /**
   * Returns the current value of the internal-user feature flag, read at call time.
   */
  fun isAppDebuggable(): Boolean = featureFlags.isInternalUser.value

  /**
   * Reads the connection state once. When it is anything but Connected, the view model logs and
   * forwards the tap to the coordinator on Dispatchers.Default. When it is Connected, nothing
   * happens.
   */
  fun pairDevice() {
    val state  = aldanexDevice.connectionStateFlow
              if (state.value != DeviceConnectionState.Connected) {
                viewModelScope.launch(Dispatchers.Default) {
                  log.debug("SettingsViewModel: didTapPairingFromSettings")
                  deviceAppCoordinator.didTapPairingFromSettings()
                }
              }
  }

  private fun performAnalytics() {
      analyticsRecorder?.emitEvent(AppAnalyticEvent.SettingsScreen)
  }

  /**
   * Runs after the property initializers above, so compositeDisposable and both MutableStates
   * already exist when the subscription first emits.
   */
  init {
    onCreate()
    performAnalytics()
    // Track connection state and show the pairing toast whenever the device connects
    compositeDisposable.add(
      deviceStatusViewModel.isConnected.subscribe {
        isDeviceDisconnected.value = !it
        // Each true emission sets the flag again, so a reconnect after a drop (true, false, true)
        // shows the toast a second time.
        if (it) {
          showSuccessfulPairingToast.value = true
        }
      }
    )
  }

  companion object : Log()

  override fun onCleared() {
    /**
     * Disposes the isConnected subscription so it stops writing to the two states once the view
     * model is cleared.
     */
    compositeDisposable.clear()
    super.onCleared()
  }

  /**
   * Only this clears the toast flag; the next connected emission sets it again.
   */
  fun resetPairedAnimation() {
    showSuccessfulPairingToast.value = false
  }
}
