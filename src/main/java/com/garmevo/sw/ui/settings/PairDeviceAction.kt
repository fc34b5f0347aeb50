/*
 * Exposes the view model's pairing call as a suspending invocable object.
 */
package com.garmevo.sw.ui.settings

class PairDeviceAction(
    private val fragment: SettingsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.pairDevice()
    }
}
