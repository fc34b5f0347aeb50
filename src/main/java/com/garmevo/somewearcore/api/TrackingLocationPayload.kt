/*
 * Carries one tracking location fix as a TrackingLocation device payload with tracking priority,
 * and converts it to and from the TrackingLocationDto protobuf. The secondary constructors build
 * outbound payloads and create their PayloadInfo via buildOutbound. Inbound bytes go through
 * parse, which decodes the proto and maps its fields back to floats and a Date. Either way,
 * construction builds the DTO through createRawPayload, and serializedData encodes it lazily.
 */
package com.garmevo.somewearcore.api

import com.google.gson.annotations.SerializedName
import com.aldanex.gen.PackageProto
import com.aldanex.gen.TrackingSessionProto.TrackingLocationDto
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.CoordinateMapper
import com.garmevo.somewearcore.util.LocationMapper
import com.garmevo.somewearcore.util.ProtoTransform
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearcore.util.toCoordinate
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import java.util.Date

class TrackingLocationPayload(
    val coordinate: Coordinate?,
    @SerializedName("_timestamp") override val timestamp: Date,
    val altitude: Float?,
    val speedOverGround: Float?,
    val courseOverGround: Float?,
    info: PayloadInfo,
    override var sourceUserId: Long
) : DevicePayload(info, PackageProto.Package.PackageType.TrackingLocation, priority = DevicePayload.Priority.Tracking) {

    /**
     * The same sourceUserId feeds both buildOutbound and the primary constructor, so the info and
     * the property start out equal.
     */
    constructor(
        coordinate: Coordinate?,
        timestamp: Date,
        altitude: Float?,
        speedOverGround: Float?,
        courseOverGround: Float?,
        sourceUserId: Long,
        parcelId: Int? = null
    ) : this(
        coordinate,
        timestamp,
        altitude,
        speedOverGround,
        courseOverGround,
        PayloadInfo.buildOutbound(
            parcelId = parcelId,
            sourceUserId = sourceUserId,
        ),
        sourceUserId
    )

    /**
     * Shorthand for fixes with no motion data, where speed and course are passed as null.
     */
    constructor(
        coordinate: Coordinate?,
        timestamp: Date,
        altitude: Float?,
        sourceUserId: Long,
        parcelId: Int? = null
    ) : this(
        coordinate,
        timestamp,
        altitude,
        speedOverGround = null,
        courseOverGround = null,
        sourceUserId,
        parcelId
    )

    /**
     * Built eagerly during construction, so a null coordinate is already stored here as latitude
     * 0.0 and longitude 0.0.
     */
    private val trackingLocationDto = createRawPayload(
        coordinate = coordinate,
        timestamp = timestamp,
        altitude = altitude,
        speedOverGround = speedOverGround,
        courseOverGround = courseOverGround
    )
    /**
     * Lazy, so encoding happens only if serializedData is read, and then once per instance.
     */
    override val serializedData: ByteArray by lazy {
        trackingLocationDto.toByteArray()
    }

    companion object : Log() {

        fun parse(
            trackingLocationData: ByteArray,
            info: PayloadInfo
        ): TrackingLocationPayload? {
            // Bytes that parseFrom rejects yield null here, so this overload returns null instead
            // of throwing.
            val trackingLocationDto = tryOrNull {
                TrackingLocationDto.parseFrom(trackingLocationData)
            } ?: return null

            return parse(trackingLocationDto, info)
        }
        fun parse(
            location: TrackingLocationDto,
            info: PayloadInfo
        ): TrackingLocationPayload = protoTransform {
            val coordinate = location.toCoordinate()
            // A missing coordinate is only logged, and the payload is still built with coordinate
            // null.
            if (coordinate == null) {
                val logger: Logger = LoggerModule.provider(ProtoTransform::class.simpleName ?: "")
                logger.error("parse: invalid coordinate; timestamp=${location.timestamp}")
            }
            val altitude = LocationMapper.altitudeFloatFromDtoValue(location.altitude)
            val speedOverGround =
                LocationMapper.speedOverGroundFloatFromDtoValue(location.speedOverGround)
            val courseOverGround =
                LocationMapper.courseOverGroundFloatFromDtoValue(location.courseOverGround)
            val timestamp = location.timestamp.protoTimeSecondsAsDateElseNow()
            // Inbound payloads keep the given info and take sourceUserId from it, instead of
            // building new outbound info.
            TrackingLocationPayload(
                coordinate = coordinate,
                timestamp = timestamp,
                altitude = altitude,
                speedOverGround = speedOverGround,
                courseOverGround = courseOverGround,
                info = info,
                sourceUserId = info.sourceUserId
            )
        }

        fun createRawPayload(
            coordinate: Coordinate?,
            timestamp: Date,
            altitude: Float?,
            speedOverGround: Float?,
            courseOverGround: Float?
        ): TrackingLocationDto = protoTransform {
            TrackingLocationDto.newBuilder().build {
                // A null coordinate becomes 0.0 on both axes, so it is sent as position 0,0 rather
                // than left unset.
                latitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate?.latitude.valOrZero())
                longitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate?.longitude.valOrZero())
                this.timestamp = timestamp.asProtoTimeSeconds()
                this.altitude = LocationMapper.altitudeDtoValueFromFloat(altitude)
                this.speedOverGround = LocationMapper.speedOverGroundDtoValueFromFloat(speedOverGround)
                this.courseOverGround = LocationMapper.courseOverGroundDtoValueFromFloat(courseOverGround)
            }
        }
    }
}

/**
 * For example, a null latitude becomes 0.0, while a non-null value is returned unchanged.
 */
fun Double?.valOrZero() = this ?: 0.0
