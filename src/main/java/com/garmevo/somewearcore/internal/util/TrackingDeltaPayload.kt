/*
 * Turns a compact delta-encoded tracking message into individual location payloads. The companion
 * parse runs the raw bytes through the supplied decoder, reads the decoder's output again as a
 * delta-list proto and keeps the original bytes as serializedData. Construction then picks the
 * package type from the decoder's altitude and speed/course flags. toLocationPayloads rebuilds
 * absolute points from the base location plus each delta and returns them newest first.
 */
package com.garmevo.somewearcore.internal.util

import com.aldanex.gen.PackageProto
import com.aldanex.gen.TrackingSessionProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.TrackingLocationPayload
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.internal.util.LocationDecoderAdapter
import com.garmevo.somewearshared.core.util.IdProvider

internal class TrackingDeltaPayload private constructor(
    private val deltas: TrackingSessionProto.TrackingLocationDeltaList,
    override val serializedData: ByteArray,
    info: PayloadInfo,
    private val locationDecoder: LocationDecoderAdapter,
) : DevicePayload(
    info = info,
    packageType = PackageProto.Package.PackageType.TrackingDelta,
    priority = DevicePayload.Priority.Tracking
){


    /**
     * The superclass is always given plain TrackingDelta, so the type is refined here once the
     * decoder's flags are available.
     */
    init {
        updatePackageType()
    }

    private fun updatePackageType() {
        // Starts from the base type so that the branches below only ever upgrade it and the case
        // with neither flag keeps TrackingDelta.
        packageType = PackageProto.Package.PackageType.TrackingDelta
        // Having both flags takes precedence over either one alone. For example, altitude present
        // without speed/course gives TrackingAltitudeDelta, and neither flag gives TrackingDelta.
        if (locationDecoder.hasAltitude && locationDecoder.hasSpeedAndCourse) {
            packageType =
                PackageProto.Package.PackageType.TrackingAltitudeSpeedCourseDelta
        } else if (locationDecoder.hasAltitude) {
            packageType = PackageProto.Package.PackageType.TrackingAltitudeDelta
        } else if (locationDecoder.hasSpeedAndCourse) {
            packageType = PackageProto.Package.PackageType.TrackingSpeedCourseDelta
        }
    }

    /**
     * Each delta is added to the base location, not to the previous point. A base timestamp of
     * 1000 with deltas 10 and 20 yields 1000, 1010 and 1020, which are returned as 1020, 1010,
     * 1000. The base itself is emitted unchanged as the first entry.
     */
    fun toLocationPayloads(parcelIdProvider: IdProvider): List<TrackingLocationPayload> {
        val initialLocation = deltas.baseLocation

        val deltaList = deltas.deltasList

        // For inbound payloads, nextId is drawn once per location in base-then-delta order before
        // sorting. Any location that TrackingLocationPayload.parse returns null for is dropped.
        return (listOf(initialLocation) +
                deltaList.map { locationDelta ->
                    TrackingSessionProto.TrackingLocationDto.newBuilder()
                        .setLongitude(
                            initialLocation.longitude +
                                    locationDelta.longitudeDelta
                        )
                        .setLatitude(
                            initialLocation.latitude +
                                    locationDelta.latitudeDelta
                        )
                        .setTimestamp(
                            initialLocation.timestamp +
                                    locationDelta.timestampDelta
                        ).also { builder ->
                            if (locationDecoder.hasAltitude) {
                                // The optional fields are set only when the decoder reports them
                                // as present. Otherwise the built DTO keeps the proto default for
                                // them.
                                builder.setAltitude(
                                    initialLocation.altitude +
                                            locationDelta.altitudeDelta
                                )
                            }

                            if (locationDecoder.hasSpeedAndCourse) {
                                builder.setSpeedOverGround(
                                    initialLocation.speedOverGround +
                                            locationDelta.speedOverGroundDelta
                                )

                                builder.setCourseOverGround(
                                    initialLocation.courseOverGround +
                                            locationDelta.courseOverGroundDelta
                                )
                            }
                        }
                        .build()
                }).mapNotNull { location ->
                    TrackingLocationPayload.parse(
                        location = location,
                        info = routingInfo.copy(
                            // Outbound locations are identified by their timestamp, others get a new parcel id
                            parcelId = if(isOutbound) location.timestamp else parcelIdProvider.nextId()
                        )
                    )
                }
                .sortedByDescending(TrackingLocationPayload::timestamp)
    }



    companion object: Log() {
        fun parse(
            deltaData: ByteArray,
            info: PayloadInfo,
            locationDecoder: LocationDecoderAdapter
        ): TrackingDeltaPayload? {
            // Yields null when the decoder returns null. A decoded result is re-encoded and parsed
            // as a TrackingLocationDeltaList, while serializedData keeps the original input bytes.
            return locationDecoder.decodeLocationDeltas(deltaData)?.run {
                TrackingSessionProto.TrackingLocationDeltaList.parseFrom(encode()).run {
                    TrackingDeltaPayload(
                        deltas = this,
                        serializedData = deltaData,
                        info = info,
                        locationDecoder = locationDecoder
                    )
                }
            }
        }
    }
}
