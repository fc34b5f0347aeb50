/*
 * Stands in for a real batch firmware update scanner. A scan waits one second on the shared
 * default scope, then pushes seven hard-coded devices advertising the batch DFU service onto
 * discoveredDeviceStream, and only then resumes the caller with true. Every scan emits the same
 * seven devices again, so consumers see repeats across scans.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearcore.internal.util.DiscoveredDevice
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.Scopes
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class BatchFirmwareUpdateScannerSimulator : BatchFirmwareUpdateScanner {
    /**
     * A PublishSubject replays nothing, so a subscriber must attach before the one-second delay
     * ends or it misses every fake device of that scan.
     */
    override val discoveredDeviceStream = PublishSubject.create<DiscoveredDevice>()

    /**
     * The work runs in a job launched on Scopes.default(), which is not tied to the caller's
     * coroutine. Cancelling the caller does not stop the delay or the emissions. The continuation
     * resumes only after all seven devices have been pushed.
     */
    override suspend fun scan(scanTimeoutMs: Long): Boolean = suspendCancellableCoroutine { continuation ->
        Scopes.default().launch {
            // simulate a short scan before reporting the fake devices.
            delay(1000L)
            fakeDevices()
            continuation.resume(true)
        }
    }

    /**
     * Emits in list order, synchronously on the launched coroutine's thread. Five devices carry
     * 2.1.1 and two carry 3.4.3, so consumers see mixed versions. The !! throws if
     * FirmwareVersion.build returns null for a string.
     */
    private fun fakeDevices() {
        listOf(
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:AA",
                firmwareVersion = FirmwareVersion.build("2.1.1")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434064301550"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A1",
                firmwareVersion = FirmwareVersion.build("2.1.1")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434063154410"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A2",
                firmwareVersion = FirmwareVersion.build("2.1.1")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434064102830"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A3",
                firmwareVersion = FirmwareVersion.build("2.1.1")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434064106820"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A4",
                firmwareVersion = FirmwareVersion.build("2.1.1")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434063957460"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A5",
                firmwareVersion = FirmwareVersion.build("3.4.3")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434063118410"),
            ),
            DeviceAdvertisingBatchDfuService(
                deviceAddress = "AA:AA:AA:AA:AA:A6",
                firmwareVersion = FirmwareVersion.build("3.4.3")!!,
                deviceId = SharedDevice.DeviceIdentifiers("300434064305590"),
            ),
        ).forEach {
            discoveredDeviceStream.onNext(it)
        }
    }

    override fun stopScan() {

    }
}
