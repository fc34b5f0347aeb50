/*
 * A click handler that launches a coroutine in the given scope and returns immediately. If that
 * scope is already cancelled, the emission does not run.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class ConnectionModeLaunch(
    private val scope: CoroutineScope,
    private val activity: HardwareSettingsActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        scope.launch {
            ConnectionModeEmitter(activity).emit()
        }
    }
}
