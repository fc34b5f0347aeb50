package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

// Firmware version row; shows the update progress text while an update is running.
internal class DeviceSectionFirmwareVersionItem(
    private val isUpdatingFirmware: Boolean,
    private val activity: HardwareSettingsActivity,
    private val firmwareVersion: String,
    private val aldanexDeviceConnected: Boolean
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        // Progress shows only through the value text.
        // The row is disabled while a Aldanex device is connected.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
            title = LocalContext.current.getString(R.string.hotspot_firmware_title),
            subtitle = if (isUpdatingFirmware) {
                        // During an update the progress text replaces the version, so
                        // firmwareVersion is hidden until isUpdatingFirmware is false.
                        activity.getString(R.string.device_update_progress)
                    } else {
                        firmwareVersion
                    },
            disabled = aldanexDeviceConnected)
        Views.SeparatorLine()
    }
}
