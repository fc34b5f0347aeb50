/*
 * Checks the extension functions that turn a device bridge's connect results into scan and USB
 * link results, and turn disconnect reasons into error codes and back. Skip becomes success, and
 * MultipleDevicesFound maps differently for each target. An error code that names a known error
 * maps to that error. Any other code falls to a fixed default.
 */
package com.garmevo.somewearcore.api

import com.garmevo.somewearshared.core.internal.util.DeviceBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the bridges' connect results and disconnect codes become the results the app sees. */
class DeviceBridgeMappersTest {
    /**
     * Wraps a raw code string in a bridge Error, the form in which a bridge reports its failures.
     */
    private fun error(code: String) = DeviceBridge.ConnectResult.Error(DeviceBridge.ErrorCode(code))

    @Test
    fun scanResultKeepsItsErrorAndFallsBackToScanError() {
        assertEquals(ToggleScanResult.Success, DeviceBridge.ConnectResult.Skip.toToggleScanResult())
        assertEquals(ToggleScanResult.MultipleDevicesFound, DeviceBridge.ConnectResult.MultipleDevicesFound.toToggleScanResult())
        assertEquals(ToggleScanError.BluetoothDisabled.toResult(), error("BluetoothDisabled").toToggleScanResult())
        // BleBridge reports a failed direct connect under a code that names no scan error
        assertEquals(ToggleScanError.ScanError.toResult(), error("Failed to connect to device").toToggleScanResult())
    }

    @Test
    fun everyScanErrorSurvivesTheBridge() {
        // Each scan error goes to a result, then to a bridge connect result, then back. An enum
        // value whose code did not map back to itself would fail this loop.
        ToggleScanError.values().forEach { code ->
            assertEquals(code.toResult(), code.toResult().toBridgeConnectResult().toToggleScanResult())
        }
    }

    @Test
    fun usbResultNamesTheWrongDeviceAndFallsBackToNoDeviceFound() {
        assertEquals(CreateUsbLinkResult.Success, DeviceBridge.ConnectResult.Skip.toUsbResult())
        assertEquals(
            CreateUsbLinkResult.Error(CreateUsbLinkError.IncorrectDeviceDetected),
            DeviceBridge.ConnectResult.MultipleDevicesFound.toUsbResult(),
        )
        // AldanexUsbLink's answer for a device that never speaks the hotspot protocol
        assertEquals(CreateUsbLinkResult.Error(CreateUsbLinkError.IncorrectDeviceDetected), error("IncorrectDeviceDetected").toUsbResult())
        // A code that names no USB link error ends up as NoDeviceFound.
        assertEquals(CreateUsbLinkResult.Error(CreateUsbLinkError.NoDeviceFound), error("Failed to connect to USB link").toUsbResult())
    }

    @Test
    fun disconnectCodesComeBackAsTheirReasonOrNothing() {
        assertEquals(BleUtilityReason.DueToFirmwareUpdate, BleUtilityReason.DueToFirmwareUpdate.toErrorCode().toBleReason())
        assertEquals(UsbBridgeReason.DeviceUnplugged, UsbBridgeReason.DeviceUnplugged.toErrorCode().toUsbReason())
        // A USB reason's code read as a BLE reason gives null, so a code from one bridge is never
        // taken for a reason of the other.
        assertNull(UsbBridgeReason.DeviceUnplugged.toErrorCode().toBleReason())
    }
}
