/*
 * Builds the boolean feature toggles for advanced app settings from a device's firmware version
 * and settings. buildFromSettings picks one of two builders. Radio-capable firmware gets backhaul,
 * altitude, satellite, cell and mesh items. Other firmware gets only altitude and speed-and-course
 * items, each gated by a minimum firmware version. Items a hardware kind does not offer are left
 * null rather than given a default, so callers can hide them.
 */
package com.garmevo.sw.ui.settings

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice

data class AdvancedAppFeatureSettingsContent(
    val altitude: BooleanItem?,
    val speedAndCourse: BooleanItem?,
    val backhaul: BooleanItem?,
    val satelliteEnabled: BooleanItem?,
    val cell: BooleanItem?,
    val mesh: BooleanItem?) {

    /**
     * One toggle row: state is the current value, and firmwareSupportsThis tells whether the
     * device's firmware can use it.
     */
    data class BooleanItem(
        val name: BooleanSettingName,
        val state: Boolean,
        val firmwareSupportsThis: Boolean)

    /**
     * Entries marked Radio only are filled in only by the radio builder.
     */
    enum class BooleanSettingName {
        Backhaul, //Radio only
        SpeedAndCourse,
        Altitude,
        Satellite, //Radio only
        Cell, //Radio only
        Mesh, //Radio only
    }

    companion object: Log() {
        fun buildFromSettings(
            firmwareVersion: FirmwareVersion,
            deviceSettings: SharedDevice.Settings,
            hasCellConnection: Boolean
        ): AdvancedAppFeatureSettingsContent {
            // Radio-capable firmware skips the version checks entirely; hasCellConnection is used
            // only on that branch.
            return if (firmwareVersion.isRadioCapable()) {
                radioHardwareSettings(deviceSettings, hasCellConnection)
            } else {
                baseHardwareSettings(firmwareVersion, deviceSettings)
            }
        }

        private fun baseHardwareSettings(
            firmwareVersion: FirmwareVersion,
            currentDeviceSettings: SharedDevice.Settings
        ): AdvancedAppFeatureSettingsContent {
            val altitudeDisplayName = BooleanSettingName.Altitude
            // A missing includeAltitude reads as off. Support compares numeric parts with >=, so
            // firmware whose numericPart equals the first supporting version counts as supported.
            val altitudeItem = BooleanItem(
                name = altitudeDisplayName,
                state = currentDeviceSettings.includeAltitude ?: false,
                firmwareVersion.numericPart >= SupportedFirmwareVersions.firstVersionSupportingAltitude.numericPart
            )
            val speedAndCourseDisplayName = BooleanSettingName.SpeedAndCourse
            val speedAndCourseItem = BooleanItem(
                name = speedAndCourseDisplayName,
                state = currentDeviceSettings.includeSpeedAndCourse ?: false,
                firmwareVersion.numericPart >= SupportedFirmwareVersions.firstVersionSupportingSpeedAndCourse.numericPart
            )

            // Radio-only items are null, so this layout has exactly two non-null entries.
            return AdvancedAppFeatureSettingsContent(
                altitude = altitudeItem,
                speedAndCourse = speedAndCourseItem,
                satelliteEnabled = null,
                backhaul = null,
                cell = null,
                mesh = null
            )
        }

        /**
         * Every item here reports firmwareSupportsThis as true, since no version gate applies to
         * radio hardware.
         */
        private fun radioHardwareSettings(
            currentDeviceSettings: SharedDevice.Settings, hasCellConnection: Boolean
        ): AdvancedAppFeatureSettingsContent {
            val backhaulDisplayName = BooleanSettingName.Backhaul
            val backhaulItem = BooleanItem(
                name = backhaulDisplayName,
                state = currentDeviceSettings.backhaulEnabled ?: false,
                firmwareSupportsThis = true
            )
            val altitudeDisplayName = BooleanSettingName.Altitude
            val altitudeItem = BooleanItem(
                name = altitudeDisplayName,
                state = currentDeviceSettings.includeAltitude ?: false,
                firmwareSupportsThis = true
            )
            //NOTE: There's no 'speed and course' item for radio hardware.
            val satelliteEnabledDisplayName = BooleanSettingName.Satellite
            // The setting stores a disabled flag while the item shows enabled, so it is inverted:
            // null becomes false, which gives state true and shows satellite as on.
            val satelliteDisabledByGear = currentDeviceSettings.satelliteDisabled ?: false
            val satelliteItem = BooleanItem(
                name = satelliteEnabledDisplayName,
                state = !satelliteDisabledByGear,
                firmwareSupportsThis = true
            )
            val cellDisplayName = BooleanSettingName.Cell
            // Cell state mirrors the live connection passed in, not a stored device setting.
            val cellItem = BooleanItem(
                name = cellDisplayName,
                state = hasCellConnection,
                firmwareSupportsThis = true
            )
            val meshDisplayName = BooleanSettingName.Mesh
            val meshItem = BooleanItem(
                name = meshDisplayName,
                state = true, //Always reported as on
                firmwareSupportsThis = true
            )
            return AdvancedAppFeatureSettingsContent(
                altitude = altitudeItem,
                speedAndCourse = null,
                cell = cellItem,
                satelliteEnabled = satelliteItem,
                backhaul = backhaulItem,
                mesh = meshItem
            )
        }
    }
}
