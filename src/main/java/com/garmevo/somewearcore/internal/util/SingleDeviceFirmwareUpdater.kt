/*
 * Contract for updating one device's firmware: progress goes to progressValue, and update()
 * suspends until the outcome.
 */
package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.api.FirmwareUpdateResult
import io.reactivex.subjects.BehaviorSubject

interface SingleDeviceFirmwareUpdater {
    val progressValue: BehaviorSubject<Int>
    suspend fun update(): FirmwareUpdateResult
}
