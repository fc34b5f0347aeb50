/*
 * Contract for a scanner that publishes found devices on a subject, with a suspending timed scan
 * and a stop call.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.internal.util.DiscoveredDevice
import io.reactivex.subjects.PublishSubject

interface BatchFirmwareUpdateScanner {

    val discoveredDeviceStream: PublishSubject<DiscoveredDevice>

    suspend fun scan(scanTimeoutMs: Long): Boolean

    fun stopScan()
}
