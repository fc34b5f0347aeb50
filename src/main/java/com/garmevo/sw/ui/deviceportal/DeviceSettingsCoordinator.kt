package com.garmevo.sw.ui.deviceportal

import com.aldanex.gen.DeviceProto
import com.aldanex.gen.PeripheralProto
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toTimestamp
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.core.api.HealthActivityPeripheral
import com.garmevo.somewearshared.core.api.PeripheralConnectionState
import java.util.Optional

/**
 * Utility functions to help convert between data types used internally by the device settings coordinator
 */

internal fun DeviceProto.DeviceEventResponseList.toPeripheralCache(): Map<String, PeripheralViewModel.HealthPeripheralConnected> {
	val result = mutableMapOf<String, PeripheralViewModel.HealthPeripheralConnected>()

	// TODO: Do we expect to receive more responses than devices?
	// Uses the first peripheral of each event to build the peripheral state cache, skipping empty ones
	eventsList.forEach {
		// Only the first peripheral of each event is kept. Events with no peripherals add nothing.
		val peripheralResponse = it.status.peripherals.peripheralsList.firstOrNull() ?: return@forEach
		// A response equal to the default instance has every field unset, so it is treated as
		// empty and skipped.
		if (peripheralResponse == peripheralResponse.defaultInstanceForType) return@forEach
		val peripheralConnected = PeripheralViewModel.HealthPeripheralConnected(peripheralResponse.id, it.status.timestamp.toDate())
		// Keyed by device serial. A later event for the same serial overwrites the earlier entry.
		result[it.status.serial] = peripheralConnected
	}

	return result
}

/**
 * This is the inverse of toPeripheralCache. Each entry becomes one event holding a single
 * peripheral with only its id, plus serial and timestamp, so those three fields survive a round
 * trip.
 */
internal fun Map<String, PeripheralViewModel.HealthPeripheralConnected>.toDeviceEventResponseList(): DeviceProto.DeviceEventResponseList {
	return DeviceProto.DeviceEventResponseList.newBuilder().build {
		addAllEvents(
			keys.mapNotNull {
				val peripheralConnected = this@toDeviceEventResponseList[it] ?: return@mapNotNull null

				return@mapNotNull DeviceProto.DeviceEventResponse.newBuilder().build {
					status = DeviceProto.DeviceStatusResponse.newBuilder().build {
						peripherals = PeripheralProto.PeripheralResponseList.newBuilder().build {
							addPeripherals(
								PeripheralProto.PeripheralResponse.newBuilder().build {
									id = peripheralConnected.peripheralId
								}
							)
						}
						serial = it
						timestamp = peripheralConnected.timestamp.toTimestamp()
					}
				}
			}
		)
	}
}

/**
 * An empty Optional and both disconnect states all map to NotFound. Only Connected carries an id
 * and date.
 */
internal fun Optional<HealthActivityPeripheral>.toViewModel(): PeripheralViewModel {
	return if (isPresent) {
		val peripheral = get()
		when (peripheral.connectionState) {
			is PeripheralConnectionState.Disconnected -> PeripheralViewModel.HealthPeripheralNotFound
			is PeripheralConnectionState.UnexpectedDisconnect -> PeripheralViewModel.HealthPeripheralNotFound
			is PeripheralConnectionState.Connecting -> PeripheralViewModel.HealthPeripheralConnecting
			is PeripheralConnectionState.Connected -> PeripheralViewModel.HealthPeripheralConnected(peripheral.id, peripheral.lastUpdatedDate.toDate())
		}
	}
	else {
		PeripheralViewModel.HealthPeripheralNotFound
	}
}
