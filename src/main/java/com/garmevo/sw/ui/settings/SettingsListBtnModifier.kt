/*
 * A no-argument callable that launches SettingsListBtnModifierAction for the fragment as a
 * coroutine in the given scope.
 */
package com.garmevo.sw.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsListBtnModifier(private val scope: CoroutineScope, private val fragment: SettingsFragment) : Function0<Unit> {
  override operator fun invoke() {
    scope.launch(block = SettingsListBtnModifierAction(fragment))
  }
}
