package com.garmevo.somewearshared.core.api

import com.garmevo.somewearshared.core.util.TimeUtil

import kotlinx.datetime.Instant

/**
 * copy() runs the constructor again, so the copy gets a fresh lastUpdatedDate.
 */
data class HealthActivityPeripheral(
    val id: String,
    val connectionState: PeripheralConnectionState,
) {
    // Set at construction time; not part of equality.
    val lastUpdatedDate: Instant = TimeUtil.instance.now()
}
