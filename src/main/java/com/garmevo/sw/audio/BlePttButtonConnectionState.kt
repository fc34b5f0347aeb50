/*
 * Connection lifecycle of the button, published through its connection state flow.
 */
package com.garmevo.sw.audio

enum class BlePttButtonConnectionState {
    Disconnected,
    Connecting,
    Connected,
}
