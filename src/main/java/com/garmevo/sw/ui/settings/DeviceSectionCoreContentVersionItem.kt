package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views

// Firmware content version row of the device section.
internal class DeviceSectionCoreContentVersionItem(private val coreContentVersion: String, private val aldanexDeviceConnected: Boolean) {

    @Composable
    operator fun invoke(item: LazyItemScope) {

        // Shows coreContentVersion as given, with no loading state; disabled while a Aldanex
        // device is connected.
        SettingsViews.SettingsRow(
            type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
            title = LocalContext.current.getString(R.string.aldanex_firmware_content_version),
            subtitle = coreContentVersion,
            disabled = aldanexDeviceConnected)
        // This row is always drawn, so its separator is too.
        Views.SeparatorLine()
    }
}
