/*
 * Manages a single Bluetooth LE push-to-talk button link at a time. It exposes the link's
 * connection state, button presses and unexpected-disconnect reasons as flows. connect first tears
 * down any existing session through disconnect and checks Bluetooth permissions. It then publishes
 * Connecting, creates a PrymeBlePttButtonLink, forwards that link's press and disconnect events,
 * and awaits bondedConnect. The fields connectionSession, relevantDeviceInfo and
 * connectionSessionScope together describe the current session, and every teardown path cancels
 * the scope and clears both fields.
 */
package com.garmevo.sw.audio

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.bluetoothheadset.BluetoothDeviceInfo
import com.garmevo.somewearcore.extension.DedicatedFlow
import com.garmevo.somewearcore.extension.toStateFlow
import com.garmevo.somewearcore.util.BluetoothPermissionResult
import com.garmevo.somewearcore.util.BluetoothPermissionsChecker
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.utils.ble.CreatePrymeButtonLinkResult
import com.garmevo.sw.utils.ble.PrymeBlePttButtonLink

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BlePttButtonImpl(private val context: Context) : BlePttButton {
    companion object : Log()

    /**
     * Non-null from link creation in connect until a teardown clears it; disconnect returns false
     * when it is null.
     */
    private var connectionSession: PrymeBlePttButtonLink? = null
    /**
     * Device of the current session, which disconnect uses to publish a Disconnected state naming
     * the right device.
     */
    private var relevantDeviceInfo: BluetoothDeviceInfo? = null

    override val onUnexpectedDisconnect = MutableSharedFlow<PrymeBlePttButtonLink.ConnectionTerminatedReason>()
    override val didPress = MutableSharedFlow<Boolean>()

    override val state = DedicatedFlow<BlePttState?>(null)
    /**
     * A null state, as before the first connect, maps to Disconnected, and the state flow also
     * starts from Disconnected.
     */
    override val connectionState = state.flow.map { it?.connectionState ?: BlePttButtonConnectionState.Disconnected }
        .toStateFlow(Scopes.deviceConnection(), BlePttButtonConnectionState.Disconnected)

    /**
     * Replaced with a fresh scope on each connect, so cancelling it stops only that session's
     * press forwarding.
     */
    private var connectionSessionScope = Scopes.deviceConnection()

    /**
     * Written only after bondedConnect returns Success, so a failed or cancelled attempt never
     * overwrites the stored address.
     */
    override val lastConnectedDeviceAddress = UserIdentityPreference.withString("BlePttButton.address")

    private val bluetoothPermissionsChecker = BluetoothPermissionsChecker(context)

    suspend fun connect(device: BluetoothDevice): BlePttButtonConnectResult {
        // if a connection session already exists, first tear down and wait until the disconnection is confirmed
        connectionSession?.also { existing ->
            log.warn("connect: a connectionSession already exists. Tearing it down...; existing.relevantDeviceInfo=${relevantDeviceInfo}; new=${device}")
            // If the old link does not confirm its disconnection, the new attempt ends with Error
            // and the old session's fields are left as they were.
            if (!disconnect())
                return BlePttButtonConnectResult.Error
            else
                log.warn("connect: starting new session; new=${device}")
        }

        // Ensure BT permissions are met
        if (bluetoothPermissionsChecker.check() != BluetoothPermissionResult.Success)
            return BlePttButtonConnectResult.BluetoothDisabled

        // Confirm new connection intent and state
        val deviceInfo = BluetoothDeviceInfo(device.name, device.address).apply { relevantDeviceInfo = this }
        // Published before the link is created, so observers see Connecting for as long as
        // bondedConnect suspends.
        state.value = BlePttState(deviceInfo, BlePttButtonConnectionState.Connecting)

        // Initialize the new connectionSession and observe inbound events from it
        PrymeBlePttButtonLink(context, device)
            .also { connectionSession = it }
            .run {
                // use a new scope for this connection session
                connectionSessionScope = Scopes.deviceConnection()

                // re-emit button press events
                didPress
                    .distinctUntilChanged()
                    .onEach { didPressEvent -> this@BlePttButtonImpl.didPress.emit(didPressEvent) }
                    .launchIn(connectionSessionScope)

                // handle unexpected disconnects coming from the link
                onUnexpectedDisconnect { reason ->
                    Scopes.deviceConnection().launch {
                        // The Disconnected state and the reason are emitted before the session
                        // fields are cleared, so collectors react while the session still looks
                        // current.
                        this@BlePttButtonImpl.state.value = BlePttState(deviceInfo, BlePttButtonConnectionState.Disconnected)
                        this@BlePttButtonImpl.onUnexpectedDisconnect.emit(reason)
                        connectionSessionScope.cancel()
                        connectionSession = null
                        relevantDeviceInfo = null
                    }
                }

                // handle the next step of the connection process
                when (bondedConnect()) {
                    // On Success the link and its press forwarding stay alive until disconnect or
                    // an unexpected disconnect ends them.
                    CreatePrymeButtonLinkResult.Success -> {
                        this@BlePttButtonImpl.state.value = BlePttState(deviceInfo, BlePttButtonConnectionState.Connected)
                        lastConnectedDeviceAddress.value = device.address
                        return BlePttButtonConnectResult.Success
                    }
                    // Tears down the same way as disconnect but returns ExpectedCancellation; the
                    // state carries a new BluetoothDeviceInfo built from the same name and
                    // address.
                    CreatePrymeButtonLinkResult.ExpectedCancellation -> {
                        val disconnectedDeviceInfo = BluetoothDeviceInfo(device.name, device.address)
                        this@BlePttButtonImpl.state.value = BlePttState(disconnectedDeviceInfo, BlePttButtonConnectionState.Disconnected)
                        connectionSessionScope.cancel()
                        relevantDeviceInfo = null
                        connectionSession = null
                        return BlePttButtonConnectResult.ExpectedCancellation
                    }
                    else -> {
                        // Any other bondedConnect result gets the same teardown as the branch
                        // above but is reported as Error.
                        val disconnectedDeviceInfo = BluetoothDeviceInfo(device.name, device.address)
                        this@BlePttButtonImpl.state.value = BlePttState(disconnectedDeviceInfo, BlePttButtonConnectionState.Disconnected)
                        connectionSessionScope.cancel()
                        relevantDeviceInfo = null
                        connectionSession = null
                        return BlePttButtonConnectResult.Error
                    }
                }
            }
    }

    /**
     * Returns false when there is no session or when the link does not confirm the disconnect; in
     * the second case nothing is cleared.
     */
    suspend fun disconnect(): Boolean {
        val session = connectionSession ?: return false
        val disconnectSuccessful = session.disconnect()

        if (disconnectSuccessful) {
            // If relevantDeviceInfo is null, state is left unchanged, but the scope is still
            // cancelled and the session is still cleared.
            relevantDeviceInfo?.also { info -> state.value = BlePttState(info, BlePttButtonConnectionState.Disconnected) }
            connectionSessionScope.cancel()
            connectionSession = null
            relevantDeviceInfo = null
        }

        return disconnectSuccessful
    }
}
