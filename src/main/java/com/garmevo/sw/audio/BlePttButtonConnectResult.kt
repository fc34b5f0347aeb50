/*
 * Outcomes a coordinator connect attempt reports, including expected cancellation.
 */
package com.garmevo.sw.audio

enum class BlePttButtonConnectResult {
    Success,
    BluetoothDisabled,
    ExpectedCancellation,
    Error
}
