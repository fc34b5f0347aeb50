/*
 * Draws the speed course switch row and its separator inside a lazy list item, but only when
 * speedCourse content is present. Toggling the switch goes through SpeedCourseTap, which launches
 * SpeedCourseEmitter in the given scope.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.CoroutineScope

/**
 * All inputs are fixed when the row is built, so showing new state needs a new row.
 */
internal class SpeedCourseRow(
    private val speedCourse: HardwareSettingsContent.BooleanItem?,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        with(itemScope) {
            // A null speedCourse skips both the switch and the separator, so the item draws
            // nothing.
            if (speedCourse != null) {
                // Disabled while aldanexDeviceConnected is true. isOn mirrors speedCourse.state
                // as passed in, so it changes only when new content arrives.
                SettingsViews.SwitchRow(
                    type = SettingsViews.SwitchRowTypes.TitleSwitch,
                    title = LocalContext.current.getString(R.string.swui_advanced_settings_speed_title),
                    checked = speedCourse.state,
                    disabled = aldanexDeviceConnected,
                    onCheckedChange = SpeedCourseTap(scope, activity),
                )
                // The separator is drawn only together with the switch.
                Views.SeparatorLine()
            }
        }
    }
}
