/*
 * Supplies bytes by running base64Decode on the held string, decoding again on every call.
 */
package com.garmevo.somewearcore.audio

import com.garmevo.somewearcore.extension.base64Decode

internal class DeviceDataDecoder(private val encodedDeviceData: String) : () -> ByteArray {
    override fun invoke()
    = encodedDeviceData.base64Decode()
}
