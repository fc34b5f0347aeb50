/*
 * Base activity that links the device status bar to connection, settings and mesh-group screens,
 * and shows a help snackbar while a scan runs. onCreate builds the status coordinator and
 * subscribes to tap events from the shared view model. Each onResume opens a new foreground scope
 * that collects registration and mesh updates until onPause cancels it. A device-pill tap calls
 * toggleDeviceConnection, which opens hardware settings when connected or starts a scan. Scan
 * results come back through onConnectAttemptCompleted, which updates the snackbar state and
 * lastConnectAttempt that the Compose page reads.
 */
package com.garmevo.sw.ui.component

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.config.AldanexSdkConfig
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.device.DeviceConnectUI
import com.garmevo.sw.ui.device.DeviceStatusViewModelCoordinator
import com.garmevo.sw.ui.radio.MeshGroupListCoordinator
import com.garmevo.sw.ui.settings.HardwareSettingsActivity
import com.garmevo.sw.ui.settings.HardwareSettingsCoordinator
import com.garmevo.uicomponent.ui.FirmwareUpdateCoordinator
import com.garmevo.uicomponent.ui.device.ConnectAttemptCompletedEvent
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 *
 * A base Activity class for use with [Pages.HotspotNavBarPage].
 *
 * This Activity implements the following interfaces:
 *   - [HasDeviceScanCoordinator]
 *   - [HasDeviceUtil]
 *   - [HasAldanexDevice]
 *   - [HasUserContextUtil]
 *   - [HasMeshSource]
 *
 * Use sites can implement their own UI by calling [setPageContent]
 *
 */
abstract class AppBarActivity:
        ContainerizedActivity(),
        HasDeviceScanCoordinator,
        HasDeviceUtil,
        HasAldanexDevice,
        HasUserContextUtil,
        HasMeshSource

{
  companion object: Log()

  // Assigned in onCreate, so it must not be read before then; the field keeps the coordinator
  // alive for the activity's lifetime.
  private lateinit var statusCoordinator: DeviceStatusViewModelCoordinator

  internal val deviceViewModel: DeviceStatusBarViewModelImpl = DeviceStatusBarViewModelImpl()

  // Lives from construction until onDestroy cancels it; tap handlers, the help timer and attempt
  // callbacks all launch here.
  private val scope: CoroutineScope = Scopes.main()
  // Holds the view-model event subscription made in onCreate.
  private val disposable: CompositeDisposable = CompositeDisposable()
  // Replaced in every onResume and cancelled in onPause, so its collectors run only while the
  // activity is in the foreground.
  private lateinit var foregroundScope: CoroutineScope

  // The job that shows and then hides the help snackbar; it is cancelled before each new scan and
  // when an attempt ends without a retry.
  private var connectingHelpTimer: Job? = null

  // Cleared before each scan, so at most one listener on onAttemptCompleted is active at a time.
  private var connectAttemptSubscription: CompositeDisposable = CompositeDisposable()
  // Set only by events that will retry; the snackbar's troubleshooting action reads it.
  internal var lastConnectAttempt: ConnectAttemptCompletedEvent? = null
  // Compose state passed to the page; true while the connecting-help snackbar should be visible.
  internal val showConnectingHelpSnackbar: MutableState<Boolean> = mutableStateOf(false)

  // Returns this activity; toggleDeviceConnection compares its class to HardwareSettingsActivity.
  internal fun getPresenterActivity(): Activity = this

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set up view model and coordinator
    statusCoordinator = DeviceStatusViewModelCoordinator(deviceViewModel, scope, aldanexDevice)

    // Listen to ViewModel
    deviceViewModel
        .deviceStatusBarEvent
        .subscribeBy { event: DeviceStatusBarViewModel.Event ->

          if (event is DeviceStatusBarViewModel.Event.DidTapDevicePill) {
            // The Rx callback is not a coroutine, so the suspend function is launched on scope.
            scope.launch {
              toggleDeviceConnection(allowBluetoothRetries = true)
            }
          }
          if (event is DeviceStatusBarViewModel.Event.DidTapRadioMeshPill) {
            scope.launch {
              presentMeshGroupListActivity()
            }
          }
        }
        .addTo(disposable)


    // Attached with this activity as its view presenter.
    val firmwareUpdateCoordinator = FirmwareUpdateCoordinator(aldanexDevice, AldanexSdkConfig.firmwareUpdateActivity)
    firmwareUpdateCoordinator.attach(toViewPresenter())
  }

  override fun onPause() {
    super.onPause()
    // Cancelling this scope stops both collectors started in onResume.
    foregroundScope.cancel()
  }

  override fun onResume() {
    super.onResume()
    // A cancelled scope cannot launch new work, so each resume needs a fresh one.
    foregroundScope = Scopes.main()
    subscribeToHotspotRegistrationUpdates()
    subscribeToMeshStatusUpdates()
  }

  private fun subscribeToHotspotRegistrationUpdates() {
    deviceUtil.inboundRegistrationUpdate
        .onEach { diff ->
          val isEnterpriseUser = userContextUtil.userContext
              .value
              .profile == IdentityProfile.Enterprise

          // The dialog appears only when the interval changed and the profile is Enterprise; any
          // other profile ignores the update.
          if (diff.newIntervalSeconds != null && isEnterpriseUser) {
            val newVal = diff.newIntervalSeconds
            Dialogs.presentEnterpriseUserProfileChangedTrackingInterval(
                context = this,
                gpsIntervalSeconds = newVal!!,
            )
          }
        }
        .launchIn(foregroundScope)
  }

  private fun subscribeToMeshStatusUpdates() {

    meshSource.meshUsersForActiveWorkspace
        .onEach { meshUsers ->
          val membersInRange = meshUsers.count { it.inRange }

          // For example, three mesh users of whom two are inRange push 2 to the status bar.
          deviceViewModel.meshGroupMembersInRange.onNext(membersInRange)
        }
        .launchIn(foregroundScope)
  }

  // Replaces the activity's content; the title is shown uppercased, and the settings action
  // finishes this activity.
  fun setPageContent(navBarTitle: String, body: @Composable ColumnScope.() -> Unit) {
    setContent {
      val coroutineScope = rememberCoroutineScope()

      // Render page content
      Pages.HotspotNavBarPage(
          title = navBarTitle.uppercase(),
          deviceViewModel = deviceViewModel,
          openSettings = { finish() },
          showConnectingHelpSnackbar = showConnectingHelpSnackbar,
          showSnackbarTroubleshootingHelp = {
            coroutineScope.launch {
              // If no retrying attempt has been recorded, the action does nothing.
              lastConnectAttempt?.let { connectAttempt: ConnectAttemptCompletedEvent ->
                DeviceConnectUI().showDialogForConnectAttempt(
                    presenterContext = getPresenterActivity(),
                    attemptResult = connectAttempt
                )
              }
            }
          },
          content = body
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops any pending help timer and any launched tap handlers.
    scope.cancel()
  }

  /**
   * Toggle connection to a Hotspot
   * 1. Opens settings if connected
   * 2. Starts device scanner otherwise.
   *
   * @param allowBluetoothRetries Whether the scan may retry the connection attempt.
   */
  internal suspend fun toggleDeviceConnection(allowBluetoothRetries: Boolean) {
    // If we're connected, open settings; otherwise - scan.
    when (aldanexDevice.connectionStateFlow.value) {
      DeviceConnectionState.Connected -> {
        // When already in HardwareSettingsActivity, it returns without opening settings again.
        if (getPresenterActivity().javaClass == HardwareSettingsActivity::class.java) return else {
          val coordinator = HardwareSettingsCoordinator()
          coordinator.present(this)
        }
      }
      else -> {
        toggleDeviceScan(allowBluetoothRetries)
      }
    }
  }

  /**
   * Scans and presents the device connection flow.
   *
   *  @param allowBluetoothRetries Whether the scan may retry the connection attempt.
   */
  private suspend fun toggleDeviceScan(allowBluetoothRetries: Boolean) {
    log.debug("toggleDeviceScan: start; connectionState=${aldanexDevice.connectionStateFlow.value}; presenter=${this.javaClass.enclosingClass}")
    // Hide any previous "help" snackbar and, when disconnected,
    // set up a new timer to show the snackbar if a device is not found in 6s.
    connectingHelpTimer?.cancel()
    showConnectingHelpSnackbar.value = false

    // The timer starts only when disconnected. The snackbar appears 6 s after the scan starts and
    // hides at 16 s, unless the timer is cancelled first.
    if (aldanexDevice.connectionStateFlow.value == DeviceConnectionState.Disconnected) {
      connectingHelpTimer = scope.launch {
        delay(6_000)

        // Present the "connecting troubleshooting" snackbar
        showConnectingHelpSnackbar.value = true

        // Dismiss after 10s
        delay(10_000)
        showConnectingHelpSnackbar.value = false
      }
    }

    // Without this, toggling the scan twice would leave two handlers, and each completion would be
    // handled twice.
    connectAttemptSubscription.clear()
    deviceScanCoordinator.onAttemptCompleted
      .subscribeBy { event ->
        scope.launch { onConnectAttemptCompleted(event) }
      }
      .addTo(connectAttemptSubscription)

    // The listener above is already in place when the scan is toggled.
    deviceScanCoordinator.toggleConnect(
        device = aldanexDevice,
        allowsBluetoothRetries = allowBluetoothRetries
    )
  }

  internal fun onConnectAttemptCompleted(event: ConnectAttemptCompletedEvent) {
    // On a final attempt, this hides the snackbar, drops the listener and stops the timer;
    // lastConnectAttempt keeps the previous retrying event.
    if (!event.willRetry) {
      showConnectingHelpSnackbar.value = false
      connectAttemptSubscription.clear()
      connectingHelpTimer?.cancel()
    } else {
      lastConnectAttempt = event
    }
  }


  internal suspend fun presentMeshGroupListActivity() {
    log.debug("presenting presentMeshGroupListActivity")

    // Presented with this activity as the host.
    val coordinator = MeshGroupListCoordinator()
    coordinator.present(this)
  }
}
