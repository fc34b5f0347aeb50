/*
 * Value record for one health reading (heart rate, breathing, core temperature and posture, with
 * confidences) tied to a workspace and optionally a user; the extension in HealthActivitySource
 * builds it from a stored entity.
 */
package com.garmevo.sw.model.sources

import java.util.Date

/**
 * Only breathingRate is var, so it alone can change after construction; equality and copy still
 * cover all ten fields.
 */
data class HealthActivityModel(
    val id: String,
    val timestamp: Date,
    val heartRate: Int?,
    val workspaceId: String,
    var breathingRate: Int?,
    val breathingRateConfidence: Int?,
    val coreTemperature: Float?,
    val heartRateConfidence: Int?,
    val posture: Int?,
    val userId: String?
) {
    // Quotes the string ids, unlike the generated data class form
    override fun toString(): String =
        "HealthActivityModel(id='$id', timestamp=$timestamp, heartRate=$heartRate, workspaceId='$workspaceId', " +
            "breathingRate=$breathingRate, breathingRateConfidence=$breathingRateConfidence, " +
            "coreTemperature=$coreTemperature, heartRateConfidence=$heartRateConfidence, posture=$posture, " +
            "userId=$userId)"
}
