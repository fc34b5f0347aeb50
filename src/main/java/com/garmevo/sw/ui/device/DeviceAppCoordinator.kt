/*
 * Connects the device status bar on app screens to device, mesh and account state. Taps on the
 * pills lead to device pairing, hardware settings, the mesh group list or a BLE selector. While
 * the screen is resumed, it also sends mesh and registration updates to the view model and to
 * dialogs. configure must run first: it stores the view model, the snackbar placement and the
 * presenter, sets up the pair coordinator and subscribes to presenter lifecycle events. Each
 * resume starts a fresh main scope for the collectors, a pause cancels that scope, and a destroy
 * drops references through reset.
 */
package com.garmevo.sw.ui.device

import android.content.Intent
import android.view.View

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.util.provider
import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.ble.BleSelectorActivity
import com.garmevo.sw.ui.radio.MeshGroupListCoordinator
import com.garmevo.sw.ui.settings.HardwareSettingsCoordinator
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.uicomponent.ui.device.DeviceStatusBarCoordinator
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * When parentIsDeviceScreen is true, a device tap always toggles scanning, whatever the connection
 * state.
 */
class DeviceAppCoordinator(private val parentIsDeviceScreen: Boolean = false) :
    DeviceStatusBarCoordinator(AldanexDevice.instance),
    HasAuthUtil,
    HasSharedConnectivityUtil,
    HasDeviceSource,
    HasUserContextUtil,
    HasUserRecords,
    HasMeshSource {
    private var viewModel: DeviceStatusBarViewModel? = null
    private val devicePairCoordinator =
        provider { DevicePairCoordinator() }
    private var snackbarPlacement: SnackbarPlacement? = null
    /**
     * This scope is replaced on every resume, because the scope cancelled on pause cannot start
     * new collectors.
     */
    private var foregroundScope = Scopes.main()

    fun configure(
        presenter: ViewPresenter,
        deviceStatusBarViewModel: DeviceStatusBarViewModel,
        snackbarContainerView: View,
    ) {
        // This overload wraps a plain container view in a SnackbarPlacement with its flag set to
        // false.
        configure(
            presenter,
            deviceStatusBarViewModel,
            SnackbarPlacement(snackbarContainerView, false)
        )
    }

    fun configure(
        presenter: ViewPresenter,
        deviceStatusBarViewModel: DeviceStatusBarViewModel,
        snackbarContainerView: SnackbarPlacement?,
    ) {
        super.configure(deviceStatusBarViewModel, presenter)
        devicePairCoordinator.value.configure(presenter)
        this.viewModel = deviceStatusBarViewModel
        this.snackbarPlacement = snackbarContainerView

        // Capture the lifecycle events so that we can control when to do our work
        presenter.lifecycleObserver.subscribe { event ->
            when (event) {
                LifecycleEvent.OnResume -> {
                    // A new scope is needed here because launchIn on the scope cancelled by the
                    // previous pause would start nothing.
                    foregroundScope = Scopes.main()
                    subscribeToMeshStatusUpdates()
                    subscribeToHotspotRegistrationUpdates()
                }
                // Cancelling the scope stops both collectors, so no counts or dialogs are produced
                // while the screen is paused.
                LifecycleEvent.OnPause -> foregroundScope.cancel()
                // The lifecycle subscription stays in place; reset only clears the presenter, the
                // snackbar placement and the disposables.
                LifecycleEvent.OnDestroy -> reset()
                else -> {}
            }
        }

        this.presenter = presenter
    }

    private fun subscribeToHotspotRegistrationUpdates() {
        deviceUtil.inboundRegistrationUpdate.onEach { registrationDiff ->
            log.debug("inboundRegistrationUpdate: registrationDiff=$registrationDiff")

            // The dialog is shown only for Enterprise profile users when the diff carries a new
            // interval; a diff with a null newIntervalSeconds is logged and otherwise ignored.
            val isEnterpriseProfileSwitch =
                userContextUtil.userContext.value.profile == IdentityProfile.Enterprise &&
                        registrationDiff.newIntervalSeconds != null

            if (isEnterpriseProfileSwitch) {
                // This value cannot be null here, because the flag above requires it.
                val newIntervalSeconds = registrationDiff.newIntervalSeconds!!
                presenter?.let {
                    Dialogs.presentEnterpriseUserProfileChangedTrackingInterval(it.context, newIntervalSeconds)
                }
            }
        }.launchIn(foregroundScope)
    }

    private fun subscribeToMeshStatusUpdates() {
        meshSource.meshUsersForActiveWorkspace.onEach { item ->
            viewModel?.meshGroupMembersInRange?.onNext(item.filter { it.inRange }.count())
        }.launchIn(foregroundScope)
    }

    override fun reset() {
        super.reset()
        disposable.clear()
        presenter = null
        snackbarPlacement = null
    }

    override fun didTapDevicePill() {
        log.debug("didTapDevicePill: tapped from app; presenter=${presenter}")
        // A device pill tap and pairing started from settings both take the same path, with
        // Bluetooth retries allowed.
        toggleDeviceConnection(true)
    }

    override fun didTapRadioMeshPill() {
        log.debug("didTapRadioMeshPill: tapped from app; presenter=${presenter}")
        presentMeshGroupListActivity()
    }

    fun didTapPairingFromSettings() {
        log.debug("didTapPairingFromSettings: tapped from app; presenter=${presenter}")
        toggleDeviceConnection(true)
    }

    override fun didLongPressOnDevicePill() {
        log.debug("didLongPressOnDevicePill: tapped from app; presenter=${presenter}")
        val context = presenter?.context
        // With no presenter there is no context, so nothing is started.
        context?.startActivity(
            Intent(
                context,
                BleSelectorActivity::class.java
            )
        )
    }

    private  fun toggleDeviceConnection(allowBluetoothRetries: Boolean) {
        presenter?.launch {
            // The presenter is checked again because reset may clear it after the coroutine was
            // launched and before it runs.
            if (presenter == null) {
                return@launch
            }

            // On the device screen, a tap always scans; elsewhere, it scans when the device is not
            // Connected and opens hardware settings when it is.
            if (parentIsDeviceScreen) {
                devicePairCoordinator.value.toggleDeviceScan(
                    snackbarPlacement,
                    allowBluetoothRetries
                )
            } else if (aldanexDevice.connectionStateFlow.value != DeviceConnectionState.Connected) {
                devicePairCoordinator.value.toggleDeviceScan(
                    snackbarPlacement,
                    allowBluetoothRetries
                )
            } else {
                presenter?.let {
                    HardwareSettingsCoordinator().present(it.context)
                }
            }
        }
    }

    private  fun presentMeshGroupListActivity() {
        presenter?.launch {
            if (presenter == null) {
                return@launch
            }
            log.debug("presenting presentMeshGroupListActivity")
            presenter?.let {
                MeshGroupListCoordinator().present(it.context)
            }
        }
    }

    companion object : Log()
}
