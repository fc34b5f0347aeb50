package com.garmevo.somewearshared.user

import com.aldanex.wire.DeviceDto
import com.aldanex.wire.DeviceRecord
import com.garmevo.somewearshared.device.SharedDevice

/**
 * Only imei and serial are carried across in each direction.
 */
fun SharedDevice.DeviceIdentifiers.toRecord() = DeviceRecord(imei = imei, serial = serial)
fun SharedDevice.DeviceIdentifiers.toDto() = DeviceDto(imei = imei, serial = serial)
fun DeviceDto.toIdentifiers() = SharedDevice.DeviceIdentifiers(imei = imei, serial = serial)
fun DeviceRecord.toIdentifiers() = SharedDevice.DeviceIdentifiers(imei = imei, serial = serial)
