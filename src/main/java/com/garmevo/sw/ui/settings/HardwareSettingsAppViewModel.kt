/*
 * Backs the hardware settings screen by turning the connected device's settings and info streams,
 * plus the status bar's signal quality, into state the UI reads. Each settings emission refreshes
 * node status, the backhaul rate and the radio channel row; each info command decides whether the
 * location backhaul section shows; signal quality sets isSatelliteDisabled. Changes go back
 * through deviceUtil.updateSettings with a Settings built from just the field being changed. Rx
 * subscriptions collect in disposable and are cleared in onCleared, which also stops the NFC bond
 * search.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.aldanex.gen.CommandProto
import com.aldanex.wire.InfoCommand
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.toStateFlow
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.NfcUtils
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.common.Version
import com.garmevo.somewearshared.core.common.isRadioCapable
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.source.FeatureFlagSource
import com.garmevo.somewearshared.util.BaseViewModel
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.device.NfcViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModelImpl
import com.garmevo.uicomponent.ui.device.SignalQuality
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Status bar members are forwarded to statusViewModel by delegation, and its signalQuality stream
 * is also observed in init.
 */
class HardwareSettingsAppViewModel(
    val statusViewModel: DeviceStatusBarViewModel = DeviceStatusBarViewModelImpl(),
    private val featureFlags: FeatureFlagSource? = FeatureFlagSource.instance,
    private val deviceUtil: DeviceUtil,
    private val requestBluetoothPermission: suspend () -> Boolean,
    private val nfcUtils: NfcUtils,
) : BaseViewModel(), DeviceStatusBarViewModel by statusViewModel {

    /**
     * Events the screen emits into actions: plain objects mark a tap, while data classes carry the
     * value that was picked.
     */
    sealed class Action {
        object DidSelectPTTButton : Action()
        object DidSelectDeviceButton : Action()
        object DidToggleTracking : Action()
        object DidSelectLowDataMode : Action()
        object DidToggleHaptics : Action()
        object DidToggleLEDLight : Action()
        object DidSelectSwapRadio : Action()
        object DidSelectPowerMode : Action()
        object DidSelectConnectionMode : Action()
        object DidSelectBleAdvertiseName : Action()
        object DidTapSatelliteSwitch : Action()
        object DidTapMeshSwitch : Action()
        object DidTapAltitudeSwitch : Action()
        object DidTapBackhaulSwitch : Action()
        object DidTapSpeedCourse : Action()
        object DidTapTrackingInterval : Action()
        object DidTapReassignDevice : Action()
        object DidTapPair : Action()
        object DidTapUnpair : Action()
        object DidSelectNfcPair : Action()
        object DidSelectRadioChannel : Action()

        object DidSelectFactoryReset : Action()
        data class DidSelectLocationBackhaulRate(val rateSeconds: Int) : Action()

        // The inline selectors and switches of the settings list: each carries the chosen value.
        data class DidChangePowerMode(val powerMode: CommandProto.SettingsCommand.PowerMode?) : Action()
        data class DidChangeButtonFunction(val index: Int) : Action()
        data class DidChangeConnectionMode(val connectionMode: CommandProto.SettingsCommand.ConnectionMode?) : Action()
        data class DidChangeLowDataMode(val enabled: Boolean) : Action()
        data class DidChangeEnablePttDoubleTap(val enabled: Boolean) : Action()
        object DidSelectJoinChannel : Action()
        object DidSelectLeaveChannel : Action()
        object DidSelectQRCode : Action()
        object DidSelectRenameChannel : Action()
        object DidCloseInfoTooltip : Action()
        object DidSelectSecureMeshLearnMore : Action()
        object DidSelectRadioChannelInfo : Action()
        object DidSelectLowDataInfo : Action()
        object DidSelectPttDoubleTapInfo : Action()
    }

    /**
     * With the default settings of MutableSharedFlow there is no replay, so an action emitted
     * while nothing collects is dropped.
     */
    val actions = MutableSharedFlow<Action>()
    val trackingFrequencySeconds = MutableStateFlow(0)
    val showHiddenVoiceOptions: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val coreContentVersion = mutableStateOf("")
    val isNodeConnected = MutableStateFlow(false)
    val locationBackhaulRateSeconds = MutableStateFlow(0)
    /**
     * Property initializers run in declaration order, so this has to stay below
     * locationBackhaulRateSeconds, which the derived flow reads.
     */
    val locationBackhaulIsEnabled = createLocationBackhaulEnabledFlow()
    /**
     * Stays Hidden until an info command arrives and passes every check in
     * updateLocationBackhaulViewState.
     */
    val locationBackhaulSectionViewState = MutableStateFlow(FeatureViewState.Hidden)
    val defaultLocationBackhaulRateSeconds = 5
    /**
     * Null unless settings exist, the device is a node and both frequencies are present.
     */
    val radioChannelRowState = MutableStateFlow<RadioChannel?>(null)
    /**
     * Starts true and is only updated once the signal quality stream emits.
     */
    val isSatelliteDisabled = MutableStateFlow(true)

    enum class FeatureViewState {
        Visible, NotClickable, Hidden
    }

    /**
     * Declared ahead of isPttDoubleTapEnabled because that initializer hands this container to
     * toFlow.
     */
    val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * The PTT double tap choice is kept on this phone.
     */
    val isPttDoubleTapEnabled =
        AppPreference.withBoolean("HardwareSettings.pttDoubleTapEnabled").toFlow(false, viewModelScope, disposable)

    /**
     * Built on viewModelScope so its coroutines are tied to this view model; the Bluetooth
     * permission request lambda is passed on to it.
     */
    val nfcViewModel =
        NfcViewModel(
            viewModelScope,
            deviceUtil,
            featureFlags,
            nfcUtils,
        ).also { it.requestBluetoothConnectPermission = requestBluetoothPermission }

    val content = MutableStateFlow<HardwareSettingsContent?>(null)

    val gpsHealth = MutableStateFlow<DeviceGpsHealth?>(null)
    val showTurnOffLowDataModePrompt = mutableStateOf(false)

    init {
        onCreate()
        deviceUtil.settings.onEach {
            updateViewModel(it)
            setRadioChannelRowState(it)
        }.launchIn(viewModelScope)
        deviceUtil.infoCommand.onEach {
            updateLocationBackhaulViewState(it)
        }.launchIn(viewModelScope)

        // Moved to the main thread before the value is written, and added to disposable so
        // onCleared can drop it.
        statusViewModel.signalQuality.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            isSatelliteDisabled.value = (it == SignalQuality.Disabled)
        }.addTo(disposable)
    }

    /**
     * Example: a node whose settings have lowSpeedFrequencyHz set but highSpeedFrequencyHz null
     * leaves the row at null; with both set it becomes a RadioChannel of the two values.
     */
    private fun setRadioChannelRowState(settings: SharedDevice.Settings?) {
        if (settings == null || !deviceUtil.isNode()) {
            radioChannelRowState.value = null
            return
        }

        settings.also { settings ->
            if (settings.lowSpeedFrequencyHz == null || settings.highSpeedFrequencyHz == null) {
                radioChannelRowState.value = null
                return
            }

            radioChannelRowState.value =
                RadioChannel(settings.lowSpeedFrequencyHz!!, settings.highSpeedFrequencyHz!!)
        }
    }

    /**
     * A default info command hides the section and returns early, so coreContentVersion keeps its
     * previous value in that case.
     */
    private fun updateLocationBackhaulViewState(info: InfoCommand) {
        if (info.isDefault()) {
            locationBackhaulSectionViewState.value = FeatureViewState.Hidden
            return
        }

        val firmwareVersion = info.firmwareVersion

        val isSiliconWithRadio = info.hardware_flavor.isRadioCapable()
        val firmwareDebuggingLive = featureFlags?.hasFirmwareDebugging?.value

        // The parsed firmware version is compared against the numeric part of the first version
        // that supports location backhaul.
        val firmwareVersionSupported =
            Version.buildOrEmpty(firmwareVersion) >= SupportedFirmwareVersions.firstVersionSupportingLocationBackhaul.numericPart

        coreContentVersion.value = info.network_core_version

        LogModule.logger("HardwareSettingsAppViewModel").trace("featureFlags: $firmwareDebuggingLive, supportsLocationBackhaul: $firmwareVersionSupported, isNode: $isSiliconWithRadio")

        // The checks run in order and any failure hides the section; for example, if featureFlags
        // is null then firmwareDebuggingLive is null, which is not true, so the result is Hidden
        // whatever the firmware.
        locationBackhaulSectionViewState.value =
            when {
                firmwareDebuggingLive != true -> FeatureViewState.Hidden
                firmwareVersionSupported.not() -> FeatureViewState.Hidden
                isSiliconWithRadio.not() -> FeatureViewState.Hidden
                else -> FeatureViewState.Visible
            }
    }

    /**
     * On null settings only isNodeConnected is reset, so locationBackhaulRateSeconds keeps its
     * last value.
     */
    private fun updateViewModel(settings: SharedDevice.Settings?) {
        if (settings == null) {
            isNodeConnected.value = false
            return
        }

        isNodeConnected.value = deviceUtil.isNode()
        // A missing rate becomes 0, which makes locationBackhaulIsEnabled false.
        locationBackhaulRateSeconds.value = settings.locationBackhaulRateSeconds ?: 0
    }

    // Backhaul counts as enabled whenever a non-zero rate is set
    private fun createLocationBackhaulEnabledFlow(): MutableStateFlow<Boolean> {
        // This runs during property initialization and is seeded with the current rate, so the
        // flow has a value before the map emits anything.
        return locationBackhaulRateSeconds
            .map { it != 0 }
            .toStateFlow(viewModelScope, locationBackhaulRateSeconds.value != 0)
    }

    /**
     * viewModelScope is already cancelled when the view model is cleared, so stopping the NFC bond
     * search is launched on the main scope instead.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        Scopes.main().launch {
            nfcViewModel.stopNfcBondSearch()
        }
    }

    fun nfcPair() {
        nfcViewModel.nfcPair()
    }

    /**
     * Suspends, so the caller supplies the coroutine scope; only the backhaul rate is placed in
     * the Settings sent.
     */
    suspend fun changeLocationBackhaulRate(rateSeconds: Int) {
        deviceUtil.updateSettings(SharedDevice.Settings(locationBackhaulRateSeconds = rateSeconds))
    }

    /**
     * Low data mode is read once, before the launch. Turning backhaul off always goes through.
     * Turning it on with low data mode enabled shows the prompt and changes nothing, and a missing
     * flag counts as disabled.
     */
    fun enableBackhaul(shouldEnable: Boolean) {
        val lowDataModeEnabled =
            deviceUtil.settings.value.lowDataModeEnabled ?: false
        viewModelScope.launch {
            if (!shouldEnable || !lowDataModeEnabled) {
                deviceUtil.updateSettings(SharedDevice.Settings(backhaulEnabled = shouldEnable))
            } else {
                showTurnOffLowDataModePrompt.value = true
            }
        }
    }

    fun hideTurnOffLowDataModePrompt() {
        showTurnOffLowDataModePrompt.value = false
    }

    /**
     * The two updates are suspend calls that run one after the other: low data mode is turned off
     * first, then backhaul is enabled. If either call throws, the coroutine ends and the prompt
     * stays open.
     */
    fun turnOffLowDataMode() {
        viewModelScope.launch {
            deviceUtil.updateSettings(SharedDevice.Settings(lowDataModeEnabled = false))
            deviceUtil.updateSettings(
                SharedDevice.Settings(
                    backhaulEnabled = true
                )
            )
            showTurnOffLowDataModePrompt.value = false;
        }
    }

    fun resetLastBond() {
        // Overwrites the preference stored under this key with an empty string.
        AppPreference.withString("BleUtility.mostRecentBond").value = ""
    }
}
