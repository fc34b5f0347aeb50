/*
 * Turns a device's reported settings into a screen-ready snapshot of hardware toggles and choices,
 * and adds Compose readers for each toggle's on state, title and firmware-update caption.
 * buildFromSettings picks one of two builders depending on whether the firmware is radio capable.
 * The radio path fills every field and marks every toggle supported. The base path fills only a
 * few fields and gates altitude and speed/course on the firmware version. A null field means the
 * screen has no such setting for this device, and the extension properties read a null item as
 * off, with a placeholder title and no caption. Values the device leaves missing fall back to
 * per-setting defaults, which are not always off.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aldanex.gen.CommandProto
import com.aldanex.wire.SettingsCommand
import com.garmevo.somewearcore.extension.toProtoButtonFunction
import com.garmevo.somewearcore.extension.toProtoPowerMode
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews

/**
 * A field is null when the builder that ran has nothing for it. buttonFunction and powerMode hold
 * CommandProto types, converted from the wire SettingsCommand values the radio builder reads.
 */
data class HardwareSettingsContent(
    val altitude: BooleanItem?,
    val backhaul: BooleanItem?,
    val mesh: BooleanItem?,
    val speedAndCourse: BooleanItem?,
    val satellite: BooleanItem?,
    val ledEnabled: BooleanItem?,
    val connectionMode: CommandProto.SettingsCommand.ConnectionMode?,
    val hardwareSupportsUsb: Boolean?,
    val firmwareFlavorSupportsUsb: Boolean?,
    val buttonFunction: CommandProto.SettingsCommand.ButtonFunction?,
    val hapticsEnabled: BooleanItem?,
    val powerMode: CommandProto.SettingsCommand.PowerMode?,
    val bleAdvertiseName: Boolean?,
    val lowDataEnabled: BooleanItem?,
) {
    /**
     * One toggle as the screen shows it. state is the on value after the builder's default for a
     * missing device value has been applied. firmwareSupportsThis being false is the only case in
     * which caption returns a firmware-update message.
     */
    data class BooleanItem(
        val name: BooleanSettingName,
        val state: Boolean,
        val firmwareSupportsThis: Boolean,
    )

    /**
     * Keys used by title to pick a label. LowPowerMode is the key carried by the low-data item,
     * and title maps it to the low data mode string.
     */
    enum class BooleanSettingName {
        Altitude,
        Backhaul,
        Mesh,
        Satellite,
        EnableLed,
        EnableHaptics,
        LowPowerMode,
        SpeedAndCourse,
    }

    companion object {
        /**
         * Radio capability is checked first. For radio-capable firmware the hardwareSupportsUsb
         * and firmwareFlavorSupportsUsb arguments are ignored, and both fields report true.
         */
        fun buildFromSettings(
            firmwareVersion: FirmwareVersion,
            deviceSettings: SharedDevice.Settings,
            hardwareSupportsUsb: Boolean,
            firmwareFlavorSupportsUsb: Boolean,
        ): HardwareSettingsContent {
            if (firmwareVersion.isRadioCapable()) {
                return radioHardwareSettings(
                    deviceSettings,
                )
            }

            return baseHardwareSettings(
                firmwareVersion,
                hardwareSupportsUsb,
                firmwareFlavorSupportsUsb,
                deviceSettings,
            )
        }

        /**
         * Only altitude, speed and course, the LED and connection mode are filled; every other
         * setting stays null. A feature counts as supported when the firmware's numeric part is at or
         * above the first supporting version, so an exact match counts.
         */
        private fun baseHardwareSettings(
            firmwareVersion: FirmwareVersion,
            hardwareSupportsUsb: Boolean,
            firmwareFlavorSupportsUsb: Boolean,
            currentDeviceSettings: SharedDevice.Settings,
        ): HardwareSettingsContent {
            // The device's connection mode is passed on only when both the hardware and the
            // firmware flavor allow USB. If either is false, null goes to toProtoMode instead.
            val usbCommandLineConnectionMode =
                if (hardwareSupportsUsb && firmwareFlavorSupportsUsb) {
                    currentDeviceSettings.connectionMode
                } else {
                    null
                }

            // Suppose the device's numeric part is one below that of
            // firstVersionSupportingAltitude. The altitude item then gets firmwareSupportsThis
            // false and shows the update caption, while its state still reflects the device value
            // or false.
            return HardwareSettingsContent(
                altitude =
                    BooleanItem(
                        name = BooleanSettingName.Altitude,
                        state = currentDeviceSettings.includeAltitude ?: false,
                        firmwareSupportsThis =
                            firmwareVersion.numericPart >=
                                SupportedFirmwareVersions.firstVersionSupportingAltitude.numericPart,
                    ),
                backhaul = null,
                mesh = null,
                speedAndCourse =
                    BooleanItem(
                        name = BooleanSettingName.SpeedAndCourse,
                        state = currentDeviceSettings.includeSpeedAndCourse ?: false,
                        firmwareSupportsThis =
                            firmwareVersion.numericPart >=
                                SupportedFirmwareVersions.firstVersionSupportingSpeedAndCourse.numericPart,
                    ),
                satellite = null,
                // The LED row shows for every device; as on radio hardware, a missing value counts as on.
                ledEnabled =
                    BooleanItem(
                        name = BooleanSettingName.EnableLed,
                        state = currentDeviceSettings.ledDisabled?.not() ?: true,
                        firmwareSupportsThis = true,
                    ),
                connectionMode = usbCommandLineConnectionMode.toProtoMode(),
                hardwareSupportsUsb = hardwareSupportsUsb,
                firmwareFlavorSupportsUsb = firmwareFlavorSupportsUsb,
                buttonFunction = null,
                hapticsEnabled = null,
                powerMode = null,
                bleAdvertiseName = null,
                lowDataEnabled = null,
            )
        }

        /**
         * Every toggle built here is marked supported, so none of them ever gets an update
         * caption. Defaults for missing values differ per setting: backhaul, altitude,
         * speed/course, haptics and low data read as off, while satellite, LED and name
         * advertising read as on.
         */
        private fun radioHardwareSettings(
            currentDeviceSettings: SharedDevice.Settings,
        ): HardwareSettingsContent {
            val backhaul =
                BooleanItem(
                    name = BooleanSettingName.Backhaul,
                    state = currentDeviceSettings.backhaulEnabled ?: false,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            // Mesh is on whenever radioMode does not report itself disabled. It has no fallback of
            // its own.
            val mesh =
                BooleanItem(
                    name = BooleanSettingName.Mesh,
                    state = !currentDeviceSettings.radioMode.isDisabled(),
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            // satelliteDisabled is inverted, so a missing flag leaves satellite on, unlike
            // backhaul and altitude, which default to off.
            val satellite =
                BooleanItem(
                    name = BooleanSettingName.Satellite,
                    state = currentDeviceSettings.satelliteDisabled?.not() ?: true,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            val altitude =
                BooleanItem(
                    name = BooleanSettingName.Altitude,
                    state = currentDeviceSettings.includeAltitude ?: false,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            val ledEnabled =
                BooleanItem(
                    name = BooleanSettingName.EnableLed,
                    state = currentDeviceSettings.ledDisabled?.not() ?: true,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            val hapticsEnabled =
                BooleanItem(
                    name = BooleanSettingName.EnableHaptics,
                    // Haptics count as disabled when the device does not report them
                    state = !(currentDeviceSettings.hapticsDisabled ?: true),
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            val lowDataModeEnabled =
                BooleanItem(
                    name = BooleanSettingName.LowPowerMode,
                    state = currentDeviceSettings.lowDataModeEnabled ?: false,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )
            // A device that reports no button1 assignment is shown as ButtonFunctionNone after
            // conversion to the proto type.
            val buttonFunction =
                currentDeviceSettings.button1 ?: SettingsCommand.ButtonFunction.ButtonFunctionNone
            val backhaulIntervalSecs =
                currentDeviceSettings.locationBackhaulRateSeconds
                    ?: false

            val connectionMode = currentDeviceSettings.connectionMode
            // A missing radio power mode is shown as PowerModeMedium.
            val powerMode =
                currentDeviceSettings.radioPowerMode
                    ?: SettingsCommand.PowerMode.PowerModeMedium
            // true here means the device name is advertised over BLE, because the device reports
            // the inverse flag; a missing flag therefore counts as advertising.
            val bleAdvertiseName =
                currentDeviceSettings.bleAdvertiseDeviceNameDisabled?.not()
                    ?: true // default to off (enabled)
            val speedAndCourse =
                BooleanItem(
                    name = BooleanSettingName.SpeedAndCourse,
                    state = currentDeviceSettings.includeSpeedAndCourse ?: false,
                    firmwareSupportsThis = true, // All radio-capable supports this
                )

            // Unlike the base builder, connection mode is passed through without any USB check,
            // because USB support is taken as given here.
            return HardwareSettingsContent(
                altitude = altitude,
                backhaul = backhaul,
                mesh = mesh,
                speedAndCourse = speedAndCourse,
                satellite = satellite,
                ledEnabled = ledEnabled,
                connectionMode = connectionMode.toProtoMode(),
                hardwareSupportsUsb = true, // All radio-capable supports this
                firmwareFlavorSupportsUsb = true, // All radio-capable supports this
                buttonFunction = buttonFunction.toProtoButtonFunction(),
                hapticsEnabled = hapticsEnabled,
                powerMode = powerMode.toProtoPowerMode(),
                bleAdvertiseName = bleAdvertiseName,
                lowDataEnabled = lowDataModeEnabled,
            )
        }
    }
}

/**
 * The settings screen's reading of an item: a setting the device does not report shows as off,
 * titled "--".
 */
val HardwareSettingsContent.BooleanItem?.enabled: Boolean get() = this?.state ?: false

val HardwareSettingsContent.BooleanItem?.title: String
    /**
     * The label is resolved from string resources during composition, keyed on the item's name. A
     * null item, meaning the device has no such setting, falls through to the null branch.
     */
    @Composable get() = when (this?.name) {
        HardwareSettingsContent.BooleanSettingName.Altitude -> stringResource(R.string.altitude)
        HardwareSettingsContent.BooleanSettingName.Backhaul -> stringResource(R.string.swui_backhaul)
        HardwareSettingsContent.BooleanSettingName.Mesh -> stringResource(R.string.swui_mesh_radio)
        // Satellite reuses the button-function satellite string rather than a label of its own.
        HardwareSettingsContent.BooleanSettingName.Satellite -> stringResource(R.string.swui_button_function_satellite)
        HardwareSettingsContent.BooleanSettingName.EnableLed -> stringResource(R.string.led)
        HardwareSettingsContent.BooleanSettingName.EnableHaptics -> stringResource(R.string.swui_advanced_settings_haptics)
        HardwareSettingsContent.BooleanSettingName.LowPowerMode -> stringResource(R.string.swui_low_data_mode_title)
        HardwareSettingsContent.BooleanSettingName.SpeedAndCourse -> stringResource(R.string.swui_advanced_settings_speed_title)
        null -> SettingsViews.disabledTextContent
    }

/** Names the firmware update a setting needs. */
val HardwareSettingsContent.BooleanItem?.caption: String?
    @Composable get() = if (this?.firmwareSupportsThis == false) stringResource(R.string.swui_settings_update_firmware_message) else null

