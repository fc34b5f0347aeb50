package com.garmevo.sw.utils.ble

import com.aldanex.wire.PeripheralCommand
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearshared.core.api.HealthActivityPeripheral
import com.garmevo.somewearshared.core.api.PeripheralConnectionState
import com.garmevo.somewearshared.core.extension.takeIfValidId
import com.garmevo.somewearshared.core.internal.util.SharedCommand

/**
 * Returns null when the id is invalid or the connection state is not one of the handled values.
 */
internal fun SharedCommand.Peripheral.toHealthActivityPeripheral(): HealthActivityPeripheral? {

    val peripheralId = this.data.id.takeIfValidId()?.toString()
    val connectionState = this.data.connection_state
    // An error code of 0 means no error, so it becomes null.
    val errorCode = this.data.error_code
        .takeIf { it != 0 }

    val log = LogModule.logger(DeviceSettingsClient::class.java)
    log.debug("peripheralCommand; peripheralId=$peripheralId; connectionState=$connectionState; errorCode=$errorCode")

    if (peripheralId == null) {
        log.debug("unable to create peripheral - missing id")
        return null
    }

    val state = when {
        // A non-zero error code takes priority over the reported connection state.
        errorCode != null -> PeripheralConnectionState.UnexpectedDisconnect(errorCode)
        connectionState == PeripheralCommand.ConnectionState.Connected -> PeripheralConnectionState.Connected(peripheralId)
        connectionState == PeripheralCommand.ConnectionState.Disconnected -> PeripheralConnectionState.Disconnected
        connectionState == PeripheralCommand.ConnectionState.Connecting -> PeripheralConnectionState.Connecting
        else -> {
            log.error("unexpected peripheral command state"); null
        }
    }

    // An unrecognised state yields no peripheral rather than a partial one.
    return state?.let { HealthActivityPeripheral(id = peripheralId, connectionState = it) }
}
