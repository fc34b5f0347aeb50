/*
 * Immutable record of one heart-rate reading with its realmId, timestamp, owning contact and
 * channel payload status.
 */
package com.garmevo.somewearcore.health

import com.garmevo.somewearcore.contact.ContactEntity
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import java.util.Date

internal data class HealthActivityEntity(
    val realmId: String,
    val timestamp: Date,
    val owner: ContactEntity,
    val heartRate: Int,
    val channelStatus: DevicePayloadStatus
)
