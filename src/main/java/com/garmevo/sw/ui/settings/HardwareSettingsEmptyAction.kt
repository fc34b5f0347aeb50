/*
 * A no-argument function object whose invocation does nothing and returns Unit.
 */
package com.garmevo.sw.ui.settings

object HardwareSettingsEmptyAction : Function0<Unit> {
    override fun invoke() {}
}
