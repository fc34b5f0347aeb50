/*
 * A suspend action object that opens team management through the fragment when invoked.
 */
package com.garmevo.sw.ui.settings

private class SettingsListTeamAction(
    private val fragment: SettingsFragment
): suspend () -> Unit {
    override suspend operator fun invoke() {
        fragment.presentTeamManagementActivity()
    }
}
