@file:JvmName("HealthActivitySourceKt")

package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.HealthActivity

/**
 * Throws NullPointerException when the entity has no workspace; a missing owner only leaves userId
 * null.
 */
internal fun HealthActivity.toHealthActivityModel(): HealthActivityModel {
    return HealthActivityModel(
        id = id,
        timestamp = timestamp,
        heartRate = heartRate,
        workspaceId = workspace?.workspaceId!!,
        breathingRate = breathingRate,
        breathingRateConfidence = breathingRateConfidence,
        coreTemperature = coreTemperature,
        heartRateConfidence = heartRateConfidence,
        posture = posture,
        userId = owner?.id)
}
