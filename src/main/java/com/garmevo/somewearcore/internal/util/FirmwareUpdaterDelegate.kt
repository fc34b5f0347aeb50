package com.garmevo.somewearcore.internal.util

/**
 * Receives progress and the final result from a FirmwareUpdater.
 */
interface FirmwareUpdaterDelegate {

    /**
     * Triggered when the [firmwareUpdater] has completed its work.
     */
    fun firmwareUpdaterDidComplete(firmwareUpdater: FirmwareUpdater, result: FirmwareUpdaterResult)

    /**
     * Triggered when the [firmwareUpdater] updates with the latest progress.
     */
    fun firmwareUpdaterDidUpdate(firmwareUpdater: FirmwareUpdater, progress: Int)
}
