/*
 * Turns a switch's Boolean callback into a launch of SpeedCourseEmitter in scope, ignoring the
 * checked value.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpeedCourseTap(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) : (Boolean) -> Unit {
    override fun invoke(new: Boolean) {
        scope.launch { SpeedCourseEmitter(activity)() }
    }
}
