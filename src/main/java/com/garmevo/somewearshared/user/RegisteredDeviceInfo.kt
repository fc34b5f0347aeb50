package com.garmevo.somewearshared.user

import com.garmevo.somewearshared.core.util.Registration
import com.garmevo.somewearshared.device.SharedDevice

/**
 * This is registration info from the two valid sources: device connect, or device registration.
 */
data class RegisteredDeviceInfo(
    val connectedDevice: SharedDevice.DeviceIdentifiers = SharedDevice.DeviceIdentifiers(),
    val connectedDeviceRegistration: Registration = Registration(),
    val remoteDevice: SharedDevice.DeviceIdentifiers = SharedDevice.DeviceIdentifiers()) {

    /**
     * Prefers the connected device's serial and falls back to the remote one. Empty serials count
     * as absent. For example, "" and "A1" gives "A1", and two empty serials give null.
     */
    val serial: String? get() = connectedDevice.serial.takeIf { it.isNotEmpty() } ?: remoteDevice.serial.takeIf { it.isNotEmpty() }

}
