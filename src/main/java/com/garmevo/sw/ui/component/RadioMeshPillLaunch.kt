/*
 * Adapts a suspending click handler to a plain () -> Unit callback by starting it in the given
 * scope.
 */
package com.garmevo.sw.ui.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RadioMeshPillLaunch(
    private val scope: CoroutineScope,
    private val onClick: suspend () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine and returns at once, so quick repeated taps can
        // overlap.
        scope.launch { onClick() }
    }
}
