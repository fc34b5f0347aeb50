/*
 * Runs the hardware settings screen by turning view model actions into device settings writes,
 * confirmation dialogs and child screens. Once the screen is shown, `onPresented` starts
 * collectors in the view model's scope that push device settings, tracking frequency and GPS
 * health into the view model. It then collects the view model's `actions` flow and sends each one
 * through `handleAction`. Most handlers read the current toggle state from `content`, may ask the
 * user to confirm, and then send one partial `SharedDevice.Settings` through `deviceUtil` or
 * `aldanexDevice`. Each flow collector ends with the view model scope, and the one Rx subscription
 * is cleared after the view model container is destroyed.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.aldanex.gen.CommandProto
import com.aldanex.gen.MediaProto
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toProtoButtonFunction
import com.garmevo.somewearcore.extension.toProtoPowerMode
import com.garmevo.somewearcore.extension.toWire
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.api.EnterpriseUserProfile
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.DeviceSetupActivity
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.TrackingSourceToggleResult
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.ui.component.MinutePickerDialogFragment
import com.garmevo.sw.ui.component.TrackingIntervalDialogFragment
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.radio.BluetoothButtonsCoordinator
import com.garmevo.sw.ui.settings.HardwareSettingsAppViewModel.Action
import com.garmevo.sw.ui.tracking.DetailedTrackingIntervalCoordinator
import com.garmevo.sw.ui.tracking.PersonalTrackingFollowerCoordinator
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.device.RadioChannelPicker
import com.garmevo.uicomponent.extension.toDisplayString
import com.garmevo.uicomponent.ui.CoreDialogs
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.attachSingleChoiceList
import com.garmevo.uicomponent.util.toFullContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Coordinator for `HardwareSettingsActivity` and `HardwareSettingsAppViewModel`. The `Has…`
 * interfaces give it the device, feature flag, user and connectivity sources that its handlers
 * read from and write to.
 */
class HardwareSettingsCoordinator :
    DefaultCoordinator<HardwareSettingsActivity, HardwareSettingsAppViewModel, Unit>(
        HardwareSettingsActivity::class,
        HardwareSettingsAppViewModel::class,
        Unit::class,
    ),
    HasAnalyticsRecorder,
    HasFeatureFlags,
    HasIntegratedGpsUnit,
    HasLifecycleContainerRegistry,
    HasAldanexDevice,
    HasTrackingSource,
    HasUserRecords,
    HasUserSource,
    HasDeviceUtil,
    HasSharedConnectivityUtil,
    HasDeviceScanCoordinator,
    HasDebugUserRecords {
    /**
     * Used only by the debug tracking interval picker. It starts false, so the first debug picker
     * shows the enterprise default interval, and later pickers show the device's current interval.
     */
    private var isDebugGpsSecondsModeOn: Boolean = false

    /**
     * Holds the Rx subscription to `showHiddenVoiceOptions`. It is cleared after the view model
     * container is destroyed, because that subscription is not tied to the view model scope.
     */
    private val disposable = CompositeDisposable()

    /**
     * Handles pairing for this screen. It is configured in `onPresented` before any action can
     * reach `DidTapPair`.
     */
    private val deviceAppCoordinator = DeviceAppCoordinator()

    /**
     * Sets up every collector before the action collector starts, so the view has content and
     * tracking frequency to show when the first action arrives.
     */
    override suspend fun onPresented() {
        // Configuration is skipped when no view model is attached yet. In that case `DidTapPair`
        // reaches an unconfigured coordinator.
        viewModelContainer.value?.let {
            deviceAppCoordinator.configure(
                    requireActivity().toViewPresenter(),
                    it,
                    null,
            )
        }

        // Each settings emission rebuilds the whole screen content. A null emission clears it.
        deviceUtil.settings
                .onEach { updateViewForNewSettings(it) }
                .launchIn(requireViewModel().viewModelScope)

        // The feature flag is read once, here. The tracking frequency source does not switch if
        // the flag changes while the screen is open.
        if (featureFlags.hasPhoneTracking.value) {
            // With phone tracking, the interval shown is the phone GPS unit's polling interval in
            // seconds.
            integratedGpsUnit.pollingInterval.flow
                    .onEach { updatedInterval ->
                        requireViewModel().trackingFrequencySeconds.value = updatedInterval.gpsIntervalSec
                    }
                    .launchIn(requireViewModel().viewModelScope)
        } else {
            // Without phone tracking, the interval shown is the device's GPS seconds.
            aldanexDevice.trackingFrequency
                    .onEach { trackingFrequency ->
                        requireViewModel().trackingFrequencySeconds.value = trackingFrequency.gpsSeconds
                    }
                    .launchIn(requireViewModel().viewModelScope)
        }

        // Starts with `false`, so the hidden voice options stay hidden until the record says
        // otherwise.
        debugUserRecords.showHiddenVoiceOptions
                .toBehaviorSubject(false)
                .subject
                .subscribeBy(onNext = {
                    requireViewModel().showHiddenVoiceOptions.onNext(it)
                }).addTo(disposable)

        // Does nothing unless firmware debugging is enabled.
        subscribeToGpsHealth()

        // `onEach` waits for `handleAction` to return, so an action whose handler awaits a dialog
        // holds later actions until that dialog closes.
        requireViewModel().actions
                .onEach { handleAction(it) }
                .launchIn(requireViewModel().viewModelScope)

        // Releases the Rx subscription, which the view model scope does not cancel.
        viewModelContainer.afterDestroy {
            disposable.clear()
        }
    }

    /**
     * Null settings clear the content.
     */
    private fun updateViewForNewSettings(newSettings: SharedDevice.Settings?) {
        // Firmware version and line-in capability are read at the moment the settings arrive. A
        // later change to either one alone does not rebuild the content.
        newSettings?.let { settings ->
            val version = deviceUtil.firmwareVersion.value
            val hasLineIn = deviceUtil.infoCommand.value.has_line_in_capability
            // Only the base firmware flavor counts as basic. Every other flavor builds the
            // non-basic content.
            val isBasic = version.firmwareFlavor == FirmwareFlavor.FirmwareFlavorBase
            val content = HardwareSettingsContent.buildFromSettings(version, settings, hasLineIn, isBasic)
            requireViewModel().content.value = content
        } ?: run {
            requireViewModel().content.value = null
        }

    }

    /**
     * Every branch acts on the state shown in `content`, not on a fresh device read. A toggle
     * whose state is null does nothing.
     */
    private suspend fun handleAction(action: HardwareSettingsAppViewModel.Action) {
        when (action) {
            // Relies on `deviceAppCoordinator` having been configured in `onPresented`.
            Action.DidTapPair -> deviceAppCoordinator.didTapPairingFromSettings()
            // As on the map: a personal user with no tracking viewers is asked to add one in the people list.
            Action.DidToggleTracking -> if (trackingSource.toggleTracking() == TrackingSourceToggleResult.NoViewers && Dialogs.presentNoTrackingViewers(requireActivity())) {
                // `canJumpToUser` always returns false, so the follower screen cannot jump to a
                // user from here.
                PersonalTrackingFollowerCoordinator(canJumpToUser = { false }).presentUntilFinished(requireActivity())
            }
            Action.DidTapTrackingInterval -> presentTrackingIntervalScreen()
            // Passes the opposite of the shown LED state. A shown state of true leads to a request
            // to disable the LED.
            Action.DidToggleLEDLight -> requireViewModel().content.value?.ledEnabled?.state?.let {
                changeLEDAllowedState(!it)
            }
            Action.DidSelectPowerMode -> showPowerModePicker()
            Action.DidSelectDeviceButton -> showButtonFunctionPicker()
            Action.DidSelectConnectionMode -> showConnectionModePicker()
            // Opens the channel picker and writes the chosen frequencies.
            Action.DidSelectRadioChannel -> selectedRadioChannelRow()
            Action.DidSelectFactoryReset -> presentFactoryResetScreen()
            Action.DidTapUnpair -> {
                // Same toggle the scan screen uses to connect or disconnect the current device.
                deviceScanCoordinator.toggleConnect(aldanexDevice)
            }
            Action.DidSelectPTTButton -> presentPTTButtonScreen()
            Action.DidSelectSwapRadio -> showRadioDataTypesPicker()
            Action.DidToggleHaptics -> toggleHaptics()
            Action.DidSelectLowDataMode -> presentDataModeActivity()
            // Does nothing when no view model is attached.
            Action.DidSelectNfcPair -> viewModelContainer.value?.nfcPair()
            Action.DidTapReassignDevice -> presentReassignDeviceScreen()
            Action.DidSelectBleAdvertiseName -> toggleBleAdvertiseName()
            is Action.DidSelectLocationBackhaulRate -> viewModelContainer.value?.changeLocationBackhaulRate(action.rateSeconds)
            Action.DidTapAltitudeSwitch -> {
                val state = requireViewModel().content.value?.altitude?.state
                val hasFirmware = requireViewModel().content.value?.altitude?.firmwareSupportsThis
                // Only an explicit false opens the firmware update dialog. When content is null,
                // `state` is null too, so nothing happens.
                if (hasFirmware == false) {
                    val activity = activityContainer.value ?: return
                    CoreDialogs.presentFirmwareUpdateRequiredForSetting(activity)
                } else state?.let { includeAltitude(!it) }
            }
            Action.DidTapSpeedCourse -> {
                val state = requireViewModel().content.value?.speedAndCourse?.state
                val hasFirmware = requireViewModel().content.value?.speedAndCourse?.firmwareSupportsThis
                // Same rule as altitude: only an explicit false means the firmware lacks support.
                if (hasFirmware == false) {
                    val activity = activityContainer.value ?: return
                    CoreDialogs.presentFirmwareUpdateRequiredForSetting(activity)
                } else state?.let { includeCourseSpeed(!it) }
            }
            Action.DidTapBackhaulSwitch -> {
                // The shown backhaul state goes to the check in `handleBackhaulTapped`.
                requireViewModel().content.value?.backhaul?.state?.let { handleBackhaulTapped(it) }
            }
            Action.DidTapSatelliteSwitch -> {
                // Unlike altitude, missing content counts as unsupported firmware, so null content
                // opens the update dialog instead of toggling.
                val state = requireViewModel().content.value?.satellite?.state ?: false
                // When content is present, `changeSatelliteAllowedState` gets the current allowed
                // state, and true leads to disabling.
                val hasFirmware = requireViewModel().content.value?.satellite?.firmwareSupportsThis ?: false
                if (!hasFirmware) {
                    val activity = activityContainer.value ?: return
                    CoreDialogs.presentFirmwareUpdateRequiredForSetting(activity)
                } else changeSatelliteAllowedState(state)
            }
            is Action.DidChangePowerMode -> action.powerMode?.let {
                deviceUtil.updateSettings(SharedDevice.Settings(radioPowerMode = it.toWire()))
            }
            // The selector's index is the button function's number.
            is Action.DidChangeButtonFunction -> CommandProto.SettingsCommand.ButtonFunction.forNumber(action.index)?.let {
                deviceUtil.updateSettings(SharedDevice.Settings(button1 = it.toWire()))
            }
            is Action.DidChangeConnectionMode -> changeConnectionMode(action.connectionMode)
            // As on the data mode screen, turning low data mode on turns backhaul off.
            is Action.DidChangeLowDataMode -> deviceUtil.updateSettings(
                if (action.enabled) SharedDevice.Settings(backhaulEnabled = false, lowDataModeEnabled = true)
                else SharedDevice.Settings(lowDataModeEnabled = false)
            )
            is Action.DidChangeEnablePttDoubleTap -> requireViewModel().isPttDoubleTapEnabled.value = action.enabled
            // Join and rename both open the same channel picker as the channel row.
            Action.DidSelectJoinChannel, Action.DidSelectRenameChannel -> selectedRadioChannelRow()
            Action.DidSelectRadioChannelInfo, Action.DidSelectSecureMeshLearnMore ->
                activityContainer.value?.let { Dialogs.presentMeshRangeExplanation(it) }
            // The info buttons open the same screens as their rows.
            Action.DidSelectLowDataInfo -> presentDataModeActivity()
            Action.DidSelectPttDoubleTapInfo -> presentPTTButtonScreen()
            // The channel row offers no leave or QR code control, and its tooltip closes itself.
            Action.DidSelectLeaveChannel, Action.DidSelectQRCode, Action.DidCloseInfoTooltip -> Unit
            // The mesh toggle maps to the radio mode. A shown state of true writes
            // `RadioModeDisabled`, and false writes `RadioModeEnabled`.
            Action.DidTapMeshSwitch -> {
                val state = requireViewModel().content.value?.mesh?.state
                state?.let {
                    deviceUtil.updateSettings(
                            SharedDevice.Settings(radioMode = if (it) SettingsCommand.RadioMode.RadioModeDisabled else SettingsCommand.RadioMode.RadioModeEnabled)
                    )
                }
            }
        }
    }

    /**
     * Turning speed and course on needs the user's confirmation. Anything other than true,
     * including a dismissed dialog, cancels. Turning it off is written at once.
     */
    private suspend fun includeCourseSpeed(newState: Boolean) {
        if (newState) {
            // Enabling without an attached activity does nothing, because the confirmation cannot
            // be shown.
            val activity = activityContainer.value ?: return
            val response = CoreDialogs.confirmIncludeSpeedAndCourse(activity)
            if (response != true) return
        }
        deviceUtil.updateSettings(
                SharedDevice.Settings(
                        includeSpeedAndCourse = newState
                )
        )
    }

    /**
     * Does nothing until the view model has a channel row state to start the picker from.
     */
    private suspend fun selectedRadioChannelRow() {
        val currentRadioChannel = requireViewModel().radioChannelRowState.value ?: return
        val newChannel = RadioChannelPicker.presentPicker(currentRadioChannel, requireActivity().toFullContext())

        // Both frequencies come from the picked channel. If the picker returns null, null is
        // passed for both.
        deviceUtil.updateSettings(
                SharedDevice.Settings(
                        lowSpeedFrequencyHz = newChannel?.lowSpeedFrequencyHz,
                        highSpeedFrequencyHz = newChannel?.highSpeedFrequencyHz
                )
        )
    }

    /**
     * `currentState` is the shown allowed state, and it is written unchanged as
     * `satelliteDisabled`. True (allowed) becomes disabled, and false (disabled) becomes enabled.
     */
    private suspend fun changeSatelliteAllowedState(currentState: Boolean) {
        // going from disabled to enabled, just set it
        if (currentState) {
            val activity = activityContainer.value ?: return
            // Offline matters because, with satellite off and no connection, backhaul would have
            // no path left.
            val notConnected = connectivityUtil.isNotConnected()

            // disabling it while backhaul is enabled and offline, prompt to disable backhaul as well
            if (deviceUtil.settingsCommand.value.backhaul_enabled.toBoolean() && notConnected) {
                val response = CoreDialogs.presentShouldDisableBackhaul(activity)

                // Accepting disables satellite and backhaul in one write and skips the second
                // confirmation. Declining falls through to the normal satellite confirmation.
                if (response == true) {
                    deviceUtil.updateSettings(
                            SharedDevice.Settings(satelliteDisabled = true, backhaulEnabled = false)
                    )
                    return
                }
            }

            // Disabling satellite always needs this confirmation unless the backhaul prompt above
            // already handled it.
            val response = CoreDialogs.confirmDisableSatelliteTx(activity)
            if (response != true) return
        }
        deviceUtil.updateSettings(
            SharedDevice.Settings(satelliteDisabled = currentState)
        )
    }

    /**
     * Debug only: GPS health reaches the view model only when firmware debugging is on at
     * presentation.
     */
    private fun subscribeToGpsHealth() {
        if (!featureFlags.hasFirmwareDebugging.value) {
            return
        }

        deviceUtil.gpsHealth
            .onEach { requireViewModel().gpsHealth.value = it }
            .launchIn(requireViewModel().viewModelScope)
    }

    private suspend fun presentDataModeActivity() {
        val activity = activityContainer.value ?: return
        // Launched rather than awaited, so the action collector is free while the data mode screen
        // is open.
        requireViewModel().viewModelScope.launch {
            DataModeCoordinator().present(activity)
        }
    }

    /**
     * `isAllowed` is the new state. Disabling the LED needs confirmation, and enabling is written
     * at once.
     */
    private suspend fun changeLEDAllowedState(isAllowed: Boolean) {
        // Enabling the LED, just do it
        if (!isAllowed) {
            val activity = activityContainer.value ?: return
            val response = CoreDialogs.confirmDisableLED(activity)
            if (response != true) return
        }
        // The device field is inverted. For example, allowing the LED writes `ledDisabled =
        // false`.
        deviceUtil.updateSettings(
            SharedDevice.Settings(
                ledDisabled = !isAllowed
            )
        )
    }

    /**
     * A null haptics value counts as already disabled, so the toggle enables haptics. For example,
     * null gives `!(true)`, which writes `hapticsDisabled = false`, while false writes true.
     */
    private suspend fun toggleHaptics() {
        val currentState = deviceUtil.settings.value.hapticsDisabled
        val shouldDisable = !(currentState ?: true)
        log.debug("toggleHaptics: shouldDisable=$shouldDisable")
        deviceUtil.updateSettings(SharedDevice.Settings(hapticsDisabled = shouldDisable))
    }

    /**
     * Unlike haptics, null here counts as not disabled, so the first toggle writes
     * `bleAdvertiseDeviceNameDisabled = true`.
     */
    private suspend fun toggleBleAdvertiseName () {
        val currentState = deviceUtil.settings.value.bleAdvertiseDeviceNameDisabled ?: false
        val shouldDisable = !currentState
        deviceUtil.updateSettings(SharedDevice.Settings(bleAdvertiseDeviceNameDisabled = shouldDisable))
    }

    /**
     * Both flags are force-unwrapped, so a null value throws here. The debug picker takes priority
     * over the enterprise screen, which takes priority over the consumer picker.
     */
    private suspend fun presentTrackingIntervalScreen() {
        log.debug("presentTrackingIntervalScreen: start")

        val isUserEnterprise = userSource.isWorkspaceUser.value!!
        val showGpsSeconds = userRecords.isGpsIntervalVisible.value!!

        when {
            showGpsSeconds -> presentDebugTrackingIntervalScreen()
            isUserEnterprise -> presentEnterpriseTrackingIntervalScreen()
            else -> presentConsumerTrackingIntervalScreen()
        }
    }

    /**
     * The consumer picker edits one number: the chosen seconds become both the sending and the GPS
     * interval. For example, choosing 300 writes `TrackingFrequency(300, 300)`.
     */
    private fun presentConsumerTrackingIntervalScreen() {
        val picker = requireActivity().supportFragmentManager
        val currentFrequency = aldanexDevice.trackingFrequency.value
        val currentGpsSeconds = currentFrequency.gpsSeconds

        val dialogFragment = MinutePickerDialogFragment.build(currentGpsSeconds)

        // The dialog calls back without a coroutine, so the write is launched in the view model's
        // scope.
        dialogFragment.didSelectSeconds = { selectedSeconds ->
            requireViewModel().scope.launch {
                // Compares against the value captured when the dialog opened. Choosing that same
                // value writes nothing.
                if (currentGpsSeconds == selectedSeconds) return@launch
                aldanexDevice.updateTrackingFrequency(
                    TrackingFrequency(sendingSeconds = selectedSeconds, gpsSeconds = selectedSeconds)
                )
            }
        }
        dialogFragment.show(picker, "MinutePickerDialogFragment")
    }

    /**
     * Same flow as speed and course: enabling altitude needs confirmation, and disabling is
     * written at once.
     */
    private suspend fun includeAltitude(newState: Boolean) {
        if (newState) {
            val activity = activityContainer.value ?: return
            val response = CoreDialogs.confirmIncludeAltitude(activity)
            if (response != true) return
        }
        deviceUtil.updateSettings(
            SharedDevice.Settings(
                includeAltitude = newState
            )
        )
    }


    // region backhaul data
    private suspend fun handleBackhaulTapped(currentState: Boolean) {
        // Enabling is blocked only when there is no connectivity and satellite is disabled at the
        // same time. Either path alone is enough to enable backhaul.
        val newState = !currentState
        val noConnectivity = !connectivityUtil.hasConnectivity.value
        val satDisabled = deviceUtil.settingsCommand.value.sat_disabled.toBoolean()

        // trying to enable it, and no backhaul provider, return
        if (newState && noConnectivity && satDisabled) {
            val activity = activityContainer.value ?: return
            CoreDialogs.presentCannotEnableBackhaul(activity)
            return
        }

        // Allowed changes go to the view model, which performs the backhaul change.
        requireViewModel().enableBackhaul(newState)
    }

    /**
     * Debug picker for editing the sending and GPS intervals separately.
     */
    private fun presentDebugTrackingIntervalScreen() {
        // The toggle is read before the field is overwritten. The field is then set to the
        // visibility flag, which is true on this path.
        val selectedEditGpsSeconds = !isDebugGpsSecondsModeOn
        isDebugGpsSecondsModeOn = userRecords.isGpsIntervalVisible.value!!

        val picker = requireActivity().supportFragmentManager
        val currentFrequency = aldanexDevice.trackingFrequency.value
        val defaultValue: TrackingFrequency

        // Starting value: the enterprise default on the first debug open or when the device
        // frequency is empty, otherwise the device's current frequency.
        when {
            selectedEditGpsSeconds -> {
                log.debug("Turned on GPS Seconds debug mode;")
                defaultValue = EnterpriseUserProfile.defaultTrackingFrequency
            }
            currentFrequency.isEmpty() -> {
                log.debug("Current frequency is empty")
                defaultValue = EnterpriseUserProfile.defaultTrackingFrequency
            }
            else -> {
                log.debug("currentFrequency=$currentFrequency")
                defaultValue = currentFrequency
            }
        }

        // The info line always shows the device's current GPS seconds, even when the fields start
        // from the default.
        val dialogInfo = "\nCurrent GPS Interval: ${currentFrequency.gpsSeconds} sec"

        val dialogFragment = TrackingIntervalDialogFragment.build(
            defaultValue.sendingSeconds,
            defaultValue.gpsSeconds,
            dialogInfo
        )
        // The dialog returns the GPS interval first and the send interval second. They are mapped
        // to the matching named fields.
        dialogFragment.didUpdateInterval = { gpsInterval, sendInterval ->
            requireViewModel().scope.launch {
                aldanexDevice.updateTrackingFrequency(
                    TrackingFrequency(sendingSeconds = sendInterval, gpsSeconds = gpsInterval)
                )
            }
        }
        dialogFragment.show(picker, "MinutePickerDialogFragment")
    }

    /**
     * Awaits the detailed interval screen. A null result means nothing was chosen, and nothing is
     * written.
     */
    private suspend fun presentEnterpriseTrackingIntervalScreen() {
        val activity = requireActivity()
        val detailedTrackingIntervalCoordinator = DetailedTrackingIntervalCoordinator()
        val newDetail = detailedTrackingIntervalCoordinator.present(activity)
        log.debug("chose detailed tracking interval: $newDetail")
        if (newDetail != null) {
            updateTrackingFrequency(newDetail)
        }
    }

    /**
     * Returns the launched job so callers can wait for or cancel the write.
     */
    internal fun updateTrackingFrequency(frequency: TrackingFrequency): Job =
        requireViewModel().scope.launch {
            aldanexDevice.updateTrackingFrequency(frequency)
        }

    /**
     * The picker offers only low, medium and high. A current mode outside that list, or none at
     * all, starts the selection on low.
     */
    private suspend fun showPowerModePicker() {
        val activity = activityContainer.value ?: return
        val currentPowerMode = deviceUtil.settings.value.radioPowerMode?.toProtoPowerMode()
        log.debug("showPowerModePicker: currentPowerMode=$currentPowerMode")

        val modes: List<CommandProto.SettingsCommand.PowerMode> = listOf(
                CommandProto.SettingsCommand.PowerMode.PowerModeLow,
                CommandProto.SettingsCommand.PowerMode.PowerModeMedium,
                CommandProto.SettingsCommand.PowerMode.PowerModeHigh
        )

        val items: Array<String> = modes.mapNotNull { it.toDisplayString(activity) }.toTypedArray()

        // `indexOf` returns -1 for a missing or unlisted mode, which is mapped to index 0.
        val currentModeIndex = modes.indexOf(currentPowerMode).let {
            if (it == -1) 0 else it
        }

        val dialog = DialogPresenter.builder(activity)
            .setTitle(R.string.swui_settings_power_mode_picker_title)
            .attachSingleChoiceList(
                items = items,
                positiveId = R.string.swui_settings_change,
                negativeId = android.R.string.cancel,
                initialSelection = currentModeIndex
            )

        // A null result or -1 from the dialog ends without a write.
        val selectedIndex = dialog.show() ?: return
        if (selectedIndex == -1) return

        // Guards against an index outside the mode list.
        val selectedMode = modes.getOrNull(selectedIndex) ?: return

        log.debug("showPowerModePicker: user selected; selectedMode=${selectedMode}")

        deviceUtil.updateSettings(SharedDevice.Settings(radioPowerMode = selectedMode.toWire()))
    }

    /**
     * Same picker pattern as power mode, over four button functions. An unlisted current function
     * starts the selection on none.
     */
    private suspend fun showButtonFunctionPicker() {
        val activity = activityContainer.value ?: return
        val currentButtonFunction = deviceUtil.settings.value.button1?.toProtoButtonFunction()
        log.debug("showButtonFunctionPicker: currentButtonFunction=$currentButtonFunction")

        val modes: List<CommandProto.SettingsCommand.ButtonFunction> = listOf(
            CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionNone,
            CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSat,
            CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionTracking,
            CommandProto.SettingsCommand.ButtonFunction.ButtonFunctionSensor
        )

        val items: Array<String> = modes.mapNotNull { it.toDisplayString(activity) }.toTypedArray()

        val currentFunctionIndex = modes.indexOf(currentButtonFunction).let {
            if (it == -1) 0 else it
        }

        val dialog = DialogPresenter.builder(activity)
            .setTitle(R.string.swui_settings_button_function_picker_title)
            .attachSingleChoiceList(
                items = items,
                positiveId = R.string.swui_settings_change,
                negativeId = android.R.string.cancel,
                initialSelection = currentFunctionIndex
            )

        val selectedIndex = dialog.show() ?: return
        if (selectedIndex == -1) return

        val selectedMode = modes.getOrNull(selectedIndex) ?: return

        log.debug("showConnectionModePicker: user selected; selectedFunction=${selectedMode}")
        // Writes only `button1`. No other button setting changes.
        deviceUtil.updateSettings(SharedDevice.Settings(button1 = selectedMode.toWire()))
    }

    /**
     * Only the base firmware flavor may change the connection mode. Other flavors get a dialog
     * explaining that the flavor must be switched.
     */
    private suspend fun showConnectionModePicker() {
        val activity = activityContainer.value ?: return

        if (deviceUtil.firmwareVersion.value.firmwareFlavor != FirmwareFlavor.FirmwareFlavorBase) {
            Dialogs.presentSwitchFlavorForConnectionMode(activity)
            return
        }

        // Reads the wire connection mode from `aldanexDevice`, so the list holds wire values and
        // the choice is written without conversion.
        val currentConnectionMode = aldanexDevice.settings.value.connectionMode
        log.debug("showConnectionModePicker: currentConnectionMode=$currentConnectionMode")

        val modes: List<SettingsCommand.ConnectionMode> = listOf(
            SettingsCommand.ConnectionMode.Bluetooth,
            SettingsCommand.ConnectionMode.LineIn
        )

        val items: Array<String> = modes.map { it.toDisplayString(activity) }.toTypedArray()

        // If the current mode is not Bluetooth or line-in, the selection starts on Bluetooth.
        val currentModeIndex = modes.indexOf(currentConnectionMode).let {
            if (it == -1) 0 else it
        }

        val dialog = DialogPresenter.builder(activity)
            .setTitle(R.string.swui_settings_connection_mode)
            .attachSingleChoiceList(
                items = items,
                positiveId = R.string.swui_settings_connection_mode_change,
                negativeId = android.R.string.cancel,
                initialSelection = currentModeIndex
            )

        val selectedIndex = dialog.show() ?: return
        if (selectedIndex == -1) return

        val selectedMode = modes.getOrNull(selectedIndex) ?: return

        log.debug("showConnectionModePicker: user selected; selectedConnectionMode=${selectedMode}")
        aldanexDevice.updateSettings(
            SharedDevice.Settings(
                connectionMode = selectedMode
            )
        )
    }

    // The inline connection mode selector: like the picker, only the base firmware flavor may change it.
    private suspend fun changeConnectionMode(connectionMode: CommandProto.SettingsCommand.ConnectionMode?) {
        // The flavor check comes before the null check, so a null mode on a non-base flavor still
        // shows the flavor dialog.
        val activity = activityContainer.value ?: return
        if (deviceUtil.firmwareVersion.value.firmwareFlavor != FirmwareFlavor.FirmwareFlavorBase) {
            Dialogs.presentSwitchFlavorForConnectionMode(activity)
            return
        }
        connectionMode ?: return
        // Converts the selector's proto value to the wire form before writing.
        aldanexDevice.updateSettings(SharedDevice.Settings(connectionMode = connectionMode.toWire()))
    }

    private suspend fun showRadioChannelPicker(context: Context) {
    }

    /**
     * Launched so the action collector is not held while the factory reset screen is open.
     */
    private fun presentFactoryResetScreen() {
        requireViewModel().viewModelScope.launch {
            val activity = requireActivity()
            val coordinator = FactoryResetSettingsCoordinator()
            coordinator.present(activity)
        }
    }

    private fun presentReassignDeviceScreen() {
        requireViewModel().viewModelScope.launch {
            val activity = requireActivity()
            // Starts device setup first, then finishes the settings activity so it is not left
            // behind setup.
            activity.startActivity(Intent(activity, DeviceSetupActivity::class.java))
            requireActivity().finish()
        }
    }

    private fun presentPTTButtonScreen() {
        requireViewModel().viewModelScope.launch {
            val coordinator = BluetoothButtonsCoordinator()
            coordinator.present(requireActivity())
        }
    }

    /**
     * Index 0 is the non-voice data option, which maps to `swapRadios = true`, and index 1 maps to
     * false.
     */
    private suspend fun showRadioDataTypesPicker() {
        val activity = activityContainer.value ?: return
        val currentState = deviceUtil.settings.value.swapRadios
        log.debug("showRadioDataTypesPicker: excludesVoiceData=${currentState}")

        val modes: List<String> = listOf(
            activity.getString(R.string.swui_settings_radio_non_voice_data_long),
            activity.getString(R.string.swui_settings_radio_voice_only_data)
        )

        // A null `swapRadios` starts the selection on index 0.
        val enabledCurrentState = currentState ?: true
        val currentModeIndex = if (enabledCurrentState) { 0 } else { 1 }

        val picker = DialogPresenter.builder(activity)
            .setTitle(R.string.swui_settings_radio_data_types_picker_title)
            .attachSingleChoiceList(
                items = modes.toTypedArray(),
                positiveId = R.string.swui_settings_change,
                negativeId = android.R.string.cancel,
                initialSelection = currentModeIndex
            )
        val selectedIndex = picker.show() ?: return
        if (selectedIndex == -1) return
        log.debug("showRadioDataTypesPicker: user selected; selectedIndex=$selectedIndex")
        // Picking the option already selected ends without asking for confirmation.
        if (selectedIndex == currentModeIndex) return
        val excludesVoiceData = selectedIndex == 0

        // The change is written only after the user explicitly confirms. Anything else leaves the
        // setting unchanged.
        val shouldChangeRadioApp = CoreDialogs.confirmChangeRadioDataType(activity)
        if (shouldChangeRadioApp == true) {
            deviceUtil.updateSettings(
                SharedDevice.Settings(
                    swapRadios = excludesVoiceData
                )
            )
        }

    }

    /**
     * Gives display names for the two codecs with string resources. Any other codec shows its enum
     * constant name.
     */
    fun MediaProto.AudioCodec.toDisplayName(context: Context): String {
        val resId = when (this) {
            MediaProto.AudioCodec.AudioCodecTwo3200 -> R.string.ptt_codec_codec2
            MediaProto.AudioCodec.AudioCodecOpus -> R.string.ptt_codec_opus
            else -> null
        }

        return if (resId != null) context.getString(resId) else this.name
    }

    companion object : Log()
}
