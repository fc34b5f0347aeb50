/*
 * Declares boolean per-identity preferences for hidden and debug options such as voice, sound
 * clip, mesh and backhaul settings. The companion extends Singleton and supplies
 * DebugUserRecordsImpl through instanceProvider. Because instanceProvider is a var, it can be
 * reassigned.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearcore.util.UserIdentityPreference

interface DebugUserRecords {
    val showHiddenVoiceOptions: UserIdentityPreference<Boolean>
    val showPhonakHeadset: UserIdentityPreference<Boolean>
    val showSoundClipTools: UserIdentityPreference<Boolean>
    val showMeshTools: UserIdentityPreference<Boolean>
    val enableBackhaulMessages: UserIdentityPreference<Boolean>
    val backhaulMessagesByDefault: UserIdentityPreference<Boolean>
    val groupChatIsRadioOnly: UserIdentityPreference<Boolean>

    companion object : Singleton<DebugUserRecords>() {
        override var instanceProvider: () -> DebugUserRecords = { DebugUserRecordsImpl() }
    }
}
