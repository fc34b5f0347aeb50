/*
 * A link to a peripheral is in one of four states, and only Connected carries an id and only
 * UnexpectedDisconnect an error code.
 */
package com.garmevo.somewearshared.core.api

sealed class PeripheralConnectionState {

    object Disconnected : PeripheralConnectionState()
    object Connecting : PeripheralConnectionState()
    data class Connected(val id: String) : PeripheralConnectionState()
    data class UnexpectedDisconnect(val errorCode: Int) : PeripheralConnectionState()
}
