/*
 * Exposes a Bluetooth LE push-to-talk button as mutable flows, so holders can both emit and
 * collect presses and connection changes.
 */
package com.garmevo.sw.audio

import com.garmevo.somewearcore.extension.DedicatedFlow
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.sw.utils.ble.PrymeBlePttButtonLink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface BlePttButton {
    val didPress: MutableSharedFlow<Boolean>
    val connectionState: MutableStateFlow<BlePttButtonConnectionState>
    val lastConnectedDeviceAddress: UserIdentityPreference<String>
    val onUnexpectedDisconnect: MutableSharedFlow<PrymeBlePttButtonLink.ConnectionTerminatedReason>
    /**
     * The value type is nullable, so a state may be absent.
     */
    val state: DedicatedFlow<BlePttState?>
}
