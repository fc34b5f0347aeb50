/*
 * Keeps the UI state for a device's hardware settings screen in state flows, derived from the
 * settingsCommand, infoCommand, peripheral and firmwareVersion flows of deviceUtil and from the
 * device identifiers. The init block starts the collectors in viewModelScope. They recompute each
 * row whenever an input emits. User actions launch coroutines that send a change through
 * deviceUtil and change no row state directly, so the rows update only when the device flows emit
 * the new settings. settingsViewState is written both by updateRows and addSerialToViewState, and
 * each copies the current value, so neither overwrites the other's fields.
 */
package com.garmevo.uicomponent.device

import com.aldanex.wire.InfoCommand
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.common.isNode
import com.garmevo.somewearshared.core.extension.isDefault
import com.garmevo.somewearshared.core.internal.util.CompositeMetadata
import com.garmevo.somewearshared.core.internal.util.toBoolean
import com.garmevo.somewearshared.core.internal.util.toOptionalBool
import com.garmevo.somewearshared.core.util.ButtonFunction
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.Peripheral
import com.garmevo.somewearshared.core.util.toButtonFunction
import com.garmevo.somewearshared.core.util.toProto
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class HardwareSettingsViewModel(
    private val viewModelScope: CoroutineScope,
    private val deviceUtil: DeviceUtil,
    val nfcViewModel: NfcViewModel,
    val aldanexDevice: AldanexDevice
) {
    /**
     * Built synchronously from the current settings value, so the rows exist before any collector
     * runs; serial starts at the state class's own default until identifiers emit.
     */
    val settingsViewState: MutableStateFlow<FeatureSettingsViewState> =
        MutableStateFlow(createRows(deviceUtil.settingsCommand.value))

    val firmwareVersion = deviceUtil.firmwareVersion

    /**
     * Stays Disconnected until both settings and info have non-default values.
     */
    val connectionModeRowState: MutableStateFlow<ConnectionModeRowState> =
        MutableStateFlow(ConnectionModeRowState.Disconnected)

    /**
     * Null means the row is hidden: the settings are still default or the device is not a node.
     */
    val radioTransmissionStrengthState: MutableStateFlow<SettingsCommand.PowerMode?> =
        MutableStateFlow(null)

    val radioChannelRowState: MutableStateFlow<RadioChannel?> =
        MutableStateFlow(null)

    /**
     * Every connection state other than Connected maps to false.
     */
    val isConnected: Flow<Boolean> =
        deviceUtil.connectionState.map { it == DeviceConnectionState.Connected }

    val sensorRowState: MutableStateFlow<SensorRowState> =
        MutableStateFlow(SensorRowState.Hidden)

    /**
     * Holds an empty version until info arrives, and again whenever the reported string fails to
     * parse.
     */
    val networkCoreVersion: MutableStateFlow<FirmwareVersion> =
        MutableStateFlow(FirmwareVersion.buildEmpty())

    val buttonFunctionRowState: MutableStateFlow<ButtonFunctionRowState> =
        MutableStateFlow(ButtonFunctionRowState.Hidden)

    private fun setNetworkCoreVersion(networkCoreVersion: String) {
        // build returns null for an unparsable string; falling back to buildEmpty keeps the flow
        // non-null.
        val version = FirmwareVersion.build(networkCoreVersion)
        this.networkCoreVersion.value = version ?: FirmwareVersion.buildEmpty()
    }

    private fun setButtonFunctionRowState(settingsCommand: SettingsCommand) {
        // Uses the same gate as the radio channel and transmission strength rows: default settings
        // or a non-node device hide the row.
        if (settingsCommand.isDefault() || !deviceUtil.isNode()) {
            this.buttonFunctionRowState.value = ButtonFunctionRowState.Hidden
            return
        }
        this.buttonFunctionRowState.value = ButtonFunctionRowState.Enabled(settingsCommand.button_1.toButtonFunction())
    }

    private fun setRadioChannelRowState(settingsCommand: SettingsCommand) {
        if (settingsCommand.isDefault() || !deviceUtil.isNode()) {
            this.radioChannelRowState.value = null
            return
        }
        // Pairs the low-speed and the high-speed frequency in that order; updateDeviceRadioChannel
        // sends them back as one update.
        val channel = RadioChannel(settingsCommand.low_speed_frequency_hz, settingsCommand.high_speed_frequency_hz)
        this.radioChannelRowState.value = channel
    }

    private fun setTransmissionStrength(settingsCommand: SettingsCommand) {
        if (settingsCommand.isDefault() || !deviceUtil.isNode()) {
            this.radioTransmissionStrengthState.value = null
            return
        }
        CompositeMetadata.log.debug("setTransmissionStrength: ${settingsCommand.radio_power_mode}")
        val transmissionStrength = settingsCommand.radio_power_mode
        this.radioTransmissionStrengthState.value = transmissionStrength
    }

    private fun setConnectionModeRowState(settingsCommand: SettingsCommand, infoCommand: InfoCommand) {
        // Default commands are treated as no data yet.
        if (settingsCommand.isDefault() || infoCommand.isDefault()) {
            this.connectionModeRowState.value = ConnectionModeRowState.Disconnected
            return
        }
        // Reads the capability from deviceUtil's current info value rather than the infoCommand
        // argument; without line-in capability the mode is never shown, whatever the settings say.
        if (!deviceUtil.infoCommand.value.has_line_in_capability) {
            connectionModeRowState.value = ConnectionModeRowState.ChangingModeUnsupported
            return
        }
        // An unmapped mode returns null and leaves the previous row state in place, for example
        // Disconnected.
        val mode = settingsCommand.connection_mode.toConnectionModeRowState()
        if (mode != null) {
            connectionModeRowState.value = mode
        }
    }

    /**
     * Maps LineIn to Usb and Bluetooth to Bluetooth; every other mode gives null.
     */
    private fun SettingsCommand.ConnectionMode.toConnectionModeRowState(): ConnectionModeRowState? {
        return when (this) {
            SettingsCommand.ConnectionMode.Bluetooth -> ConnectionModeRowState.Bluetooth
            SettingsCommand.ConnectionMode.LineIn -> ConnectionModeRowState.Usb
            else -> null
        }
    }

    fun updateDeviceConnectionMode(mode: SettingsCommand.ConnectionMode) {
        viewModelScope.launch {
            deviceUtil.updateConnectionMode(mode)
        }
    }

    fun updateMeshTransmissionStrength(state: SettingsCommand.PowerMode) {
        viewModelScope.launch {
            // Only radioPowerMode is given to Settings; the new value reaches
            // radioTransmissionStrengthState only when settingsCommand re-emits.
            deviceUtil.updateSettings(
                SharedDevice.Settings(
                    radioPowerMode = state
                )
            )
        }
    }

    fun updateButtonFunction(buttonFunction: ButtonFunction) {
        viewModelScope.launch {
            deviceUtil.updateSettings(
                SharedDevice.Settings(
                    button1 = buttonFunction.toProto()
                )
            )
        }
    }

    /**
     * Both frequencies go in a single update, so the channel changes as one pair.
     */
    fun updateDeviceRadioChannel(channel: RadioChannel) {
        viewModelScope.launch {
            deviceUtil.updateSettings(
                SharedDevice.Settings(
                    lowSpeedFrequencyHz = channel.lowSpeedFrequencyHz,
                    highSpeedFrequencyHz = channel.highSpeedFrequencyHz
                )
            )
        }
    }

    /**
     * Launched without waiting, and no local state is reset; the rows follow whatever the device
     * flows emit next.
     */
    fun sendFactoryReset() {
        viewModelScope.launch {
            deviceUtil.firmwareFactoryReset()
        }
    }

    init {
        // combine emits once both flows have a value, and again on each change of either. All five
        // setters run on every emission, so a change to info alone also recomputes the rows
        // derived from settings.
        deviceUtil.settingsCommand.combine(deviceUtil.infoCommand) { settingsCommand, infoCommand ->
            setConnectionModeRowState(settingsCommand, infoCommand)
            setTransmissionStrength(settingsCommand)
            setRadioChannelRowState(settingsCommand)
            setButtonFunctionRowState(settingsCommand)
            setNetworkCoreVersion(infoCommand.network_core_version)
        }.launchIn(viewModelScope)

        // An empty peripheral becomes null, so a supported node with no sensor still gets
        // Enabled(null).
        deviceUtil.peripheral.combine(deviceUtil.firmwareVersion) { peripheral, firmwareVersion ->
            setSensorRowState(if (peripheral.isEmpty()) null else peripheral, firmwareVersion)
        }.launchIn(viewModelScope)

        // A separate collector from the combine above: the switch rows update on each settings
        // emission even before any info value exists.
        deviceUtil.settingsCommand.onEach {
            updateRows(it)
        }.launchIn(viewModelScope)

        // Each identifiers emission overwrites only the serial field.
        aldanexDevice.identifiers.onEach {
            addSerialToViewState(it.serial)
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the Job so a caller can wait for the update to be sent or cancel it.
     */
    fun handleActivityAction(action: SettingsAction?): Job = viewModelScope.launch {
        val tag = CoroutineScope::class.simpleName ?: ""
        LoggerModule.provider(tag).debug("handleAction: $action")
        // Each tap flips the current state of the row on the device
        when (action) {
            SettingsAction.DidTapBackhaul -> {
                // True only when the row is SwitchOff: SwitchOff sends backhaulEnabled = true,
                // while SwitchOn or Hidden sends false.
                val tappedState = settingsViewState.value.backhaulState == FeatureSettingsViewState.FeatureRowState.SwitchOff
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        backhaulEnabled = tappedState.toOptionalBool().toBoolean()
                    )
                )
            }
            SettingsAction.DidTapRadio -> {
                // SwitchOff sends RadioModeEnabled; SwitchOn or Hidden sends RadioModeDisabled.
                val tappedState = settingsViewState.value.radioState == FeatureSettingsViewState.FeatureRowState.SwitchOff
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        radioMode = if (tappedState) SettingsCommand.RadioMode.RadioModeEnabled else SettingsCommand.RadioMode.RadioModeDisabled
                    )
                )
            }
            SettingsAction.DidTapSatellite -> {
                // The device flag is inverted. SwitchOn sends satelliteDisabled = true, while
                // SwitchOff or DefaultOn sends false.
                val tappedState = settingsViewState.value.satelliteState == FeatureSettingsViewState.FeatureRowState.SwitchOn
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        satelliteDisabled = tappedState.toOptionalBool().toBoolean()
                    )
                )
            }
            SettingsAction.DidTapLed -> {
                // SwitchOn sends ledDisabled = true, which turns the LED off; SwitchOff sends
                // false.
                val tappedState = settingsViewState.value.ledState == FeatureSettingsViewState.FeatureRowState.SwitchOn
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        ledDisabled = tappedState.toOptionalBool().toBoolean()
                    )
                )
            }
            SettingsAction.DidTapVibration -> {
                // Same inversion as the LED: SwitchOn sends hapticsDisabled = true.
                val tappedState = settingsViewState.value.vibrationState == FeatureSettingsViewState.FeatureRowState.SwitchOn
                deviceUtil.updateSettings(
                    SharedDevice.Settings(
                        hapticsDisabled = tappedState.toOptionalBool().toBoolean()
                    )
                )
            }
            // A null action still launches and logs but sends nothing.
            null -> Unit
        }
    }

    /**
     * Callback invoked when a Bluetooth connect permission is needed to continue.
     */
    var requestBluetoothPermission: (suspend () -> Boolean)? = null
        set(value) {
            field = value
            // Forwards every assignment to nfcViewModel, so setting the callback here also sets
            // the one the NFC flow uses.
            nfcViewModel.requestBluetoothConnectPermission = value
        }

    private fun setSensorRowState(peripheral: Peripheral?, firmwareVersion: FirmwareVersion) {
        // An empty firmware version hides the row before the flavor or the version is checked.
        if (firmwareVersion.isEmpty()) {
            this.sensorRowState.value = SensorRowState.Hidden
            return
        }
        // Only the numeric parts are compared, and the hardware flavor is checked separately. A
        // node whose numeric part equals the threshold's already shows the row.
        if (firmwareVersion.hardwareFlavor.isNode() && firmwareVersion.numericPart >= SupportedFirmwareVersions.firstNodeVersionSupportingHealthPeripheral.numericPart) {
            this.sensorRowState.value = SensorRowState.Enabled(peripheral)
        } else {
            this.sensorRowState.value = SensorRowState.Hidden
        }
    }

    /**
     * Each action names the row that was tapped; handleActivityAction turns it into the opposite
     * setting.
     */
    sealed class SettingsAction {
        object DidTapBackhaul : SettingsAction()
        object DidTapRadio : SettingsAction()
        object DidTapSatellite : SettingsAction()
        object DidTapLed : SettingsAction()
        object DidTapVibration : SettingsAction()
    }

    /**
     * Copies only the five switch fields from a fresh build, so the serial already stored
     * survives.
     */
    fun updateRows(settings: SettingsCommand) {
        val state = createRows(settings)
        settingsViewState.value = settingsViewState.value.copy(
            backhaulState = state.backhaulState,
            satelliteState = state.satelliteState,
            radioState = state.radioState,
            ledState = state.ledState,
            vibrationState = state.vibrationState
        )
    }

    /**
     * Leaves the switch rows as they are.
     */
    fun addSerialToViewState(serial: String) {
        settingsViewState.value = settingsViewState.value.copy(serial = serial)
    }

    /**
     * serial is not passed and stays at the state class's default, so this result is used directly
     * only for the initial value.
     */
    private fun createRows(settings: SettingsCommand) =
        FeatureSettingsViewState(
            backhaulState = getBackhaulRowState(settings),
            satelliteState = getSatelliteRowState(settings),
            radioState = getRadioRowState(settings),
            ledState = getLedState(settings),
            vibrationState = getVibrationState(settings)
        )

    private fun getSatelliteRowState(settings: SettingsCommand): FeatureSettingsViewState.FeatureRowState =
        when {
            settings.isDefault() -> FeatureSettingsViewState.FeatureRowState.Hidden
            // For a node the switch shows the inverse of sat_disabled. A non-node gets DefaultOn,
            // which a tap treats like SwitchOff and answers with satelliteDisabled = false.
            deviceUtil.isNode() -> if (settings.sat_disabled.toBoolean()) FeatureSettingsViewState.FeatureRowState.SwitchOff else FeatureSettingsViewState.FeatureRowState.SwitchOn
            else -> FeatureSettingsViewState.FeatureRowState.DefaultOn
        }

    private fun getBackhaulRowState(settings: SettingsCommand): FeatureSettingsViewState.FeatureRowState {
        if (settings.isDefault()) {
            return FeatureSettingsViewState.FeatureRowState.Hidden
        }
        // Non-node devices never show backhaul, even with non-default settings.
        if (!deviceUtil.isNode()) {
            return FeatureSettingsViewState.FeatureRowState.Hidden
        }
        if (settings.backhaul_enabled.toBoolean()) {
            return FeatureSettingsViewState.FeatureRowState.SwitchOn
        } else {
            return FeatureSettingsViewState.FeatureRowState.SwitchOff
        }
    }

    private fun getRadioRowState(settings: SettingsCommand): FeatureSettingsViewState.FeatureRowState =
        when {
            settings.isDefault() -> FeatureSettingsViewState.FeatureRowState.Hidden
            deviceUtil.isNode() ->
                when (settings.radio_mode) {
                    // RadioModeNone counts as on, so a device reporting no mode shows SwitchOn,
                    // and a tap sends RadioModeDisabled.
                    SettingsCommand.RadioMode.RadioModeNone,
                    SettingsCommand.RadioMode.RadioModeEnabled -> FeatureSettingsViewState.FeatureRowState.SwitchOn
                    else -> FeatureSettingsViewState.FeatureRowState.SwitchOff
                }
            else -> FeatureSettingsViewState.FeatureRowState.Hidden
        }

    /**
     * The LED and vibration rows have no default or node gate, so they show a switch even while
     * settings are still default.
     */
    private fun getLedState(settings: SettingsCommand) = when (settings.led_disabled.toBoolean()) {
        true -> FeatureSettingsViewState.FeatureRowState.SwitchOff
        false -> FeatureSettingsViewState.FeatureRowState.SwitchOn
    }

    private fun getVibrationState(settings: SettingsCommand) = when (settings.haptics_disabled.toBoolean()) {
        true -> FeatureSettingsViewState.FeatureRowState.SwitchOff
        false -> FeatureSettingsViewState.FeatureRowState.SwitchOn
    }

    /**
     * Usb stands for the device's LineIn mode, and ChangingModeUnsupported for a device without
     * line-in capability.
     */
    enum class ConnectionModeRowState {
        Bluetooth, Usb, ChangingModeUnsupported, Disconnected
    }

    sealed class SensorRowState {
        /**
         * A null peripheral means a supported node with no sensor attached.
         */
        data class Enabled(val peripheral: Peripheral?): SensorRowState()
        data object Hidden: SensorRowState()
    }

    sealed class ButtonFunctionRowState {
        /**
         * Holds the function read from button_1 of the current settings.
         */
        data class Enabled(val function: ButtonFunction): ButtonFunctionRowState()
        data object Hidden: ButtonFunctionRowState()
    }
}
