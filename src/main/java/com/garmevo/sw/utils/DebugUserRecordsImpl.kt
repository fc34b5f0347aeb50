/*
 * Holds the debug toggles, each a boolean user identity preference bound to a fixed "Debug." key
 * with a default of false, except the radio-only group chat toggle, which defaults to true. Each
 * property is built once per instance and exposed through the DebugUserRecords interface. Several
 * keys differ from their property names, such as showSoundClipTools under the audio quality key,
 * so the key strings, not the names, identify the stored values.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean

class DebugUserRecordsImpl : DebugUserRecords {
    override val groupChatIsRadioOnly = UserIdentityPreference.Companion.withBoolean("Debug.groupChatChannel")
        .defaultValue { true }

    override val showMeshTools = UserIdentityPreference.Companion.withBoolean("Debug.showMeshTools")
        .defaultValue { false }

    override val showSoundClipTools = UserIdentityPreference.Companion.withBoolean("Debug.showAudioQualityTools")
        .defaultValue { false }

    override val showPhonakHeadset = UserIdentityPreference.Companion.withBoolean("Debug.phonakHeadset")
        .defaultValue { false }

    override val enableBackhaulMessages = UserIdentityPreference.Companion.withBoolean("Debug.backhaulMessages")
        .defaultValue { false }

    override val showHiddenVoiceOptions =
        UserIdentityPreference.Companion.withBoolean("Debug.showHiddenVoiceSettings").defaultValue { false }

    override val backhaulMessagesByDefault =
        UserIdentityPreference.Companion.withBoolean("Debug.backhaulMessagesByDefault").defaultValue { false }
}
