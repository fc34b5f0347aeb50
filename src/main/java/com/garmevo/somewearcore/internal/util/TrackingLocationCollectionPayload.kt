/*
 * Unpacks a tracking collection that can hold locations from several users into per-location
 * payloads. parse hands the raw bytes to the shared UserTrackingDeltaSerializer and stores the
 * resulting MTTrackingLocation list together with the original bytes. toLocationPayloads then
 * converts each entry inside protoTransform and sorts the results newest first.
 */
package com.garmevo.somewearcore.internal.util

import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.somewearcore.util.LocationMapper
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.internal.util.MTTrackingLocation
import com.garmevo.somewearshared.core.internal.util.UserTrackingDeltaSerializer
import com.garmevo.somewearcore.util.CoordinateMapper

internal class TrackingLocationCollectionPayload private constructor(
    val locations: List<MTTrackingLocation>,
    override val serializedData: ByteArray,
    val info: PayloadInfo
) : DevicePayload(
    info = info,
    packageType = PackageProto.Package.PackageType.TrackingLocationCollection,
    priority = DevicePayload.Priority.Tracking
){

    /**
     * Every result shares this payload's info but carries its own sourceUserId. Altitude, speed
     * and course stay null when the source value is null; otherwise they pass through the matching
     * LocationMapper converter.
     */
    fun toLocationPayloads(): List<TrackingLocationPayload> =
        locations.map { location ->
            protoTransform {
                TrackingLocationPayload(
                    coordinate = location.toCoordinate(),
                    timestamp = location.timestamp.protoTimeSecondsAsDateElseNow(),
                    altitude = location.altitude?.let(LocationMapper::altitudeFloatFromDtoValue),
                    speedOverGround = location.speedOverGround?.let(LocationMapper::speedOverGroundFloatFromDtoValue),
                    courseOverGround = location.courseOverGround?.let(LocationMapper::courseOverGroundFloatFromDtoValue),
                    info = info,
                    sourceUserId = location.userId
                )
            }
        }.sortedByDescending(TrackingLocationPayload::timestamp)


    companion object: Log() {
        fun parse(
            deltaData: ByteArray,
            info: PayloadInfo
        ): TrackingLocationCollectionPayload {
            // Unlike the delta payload, this parse has no null path. Whatever
            // deserializeDeltaCollection returns becomes the locations list, and the package type
            // stays TrackingLocationCollection.
            return UserTrackingDeltaSerializer.instance
                .deserializeDeltaCollection(deltaData).run {
                    TrackingLocationCollectionPayload(
                        locations = this,
                        serializedData = deltaData,
                        info = info
                    )
                }
        }
    }
}

/**
 * Passes the location's latitude and longitude unchanged to CoordinateMapper's degree-minute DTO
 * conversion.
 */
internal fun MTTrackingLocation.toCoordinate() = CoordinateMapper.coordinateFromDegreeMinuteDto(
    latitude = latitude,
    longitude = longitude
)
