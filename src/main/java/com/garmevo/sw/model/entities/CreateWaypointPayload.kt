/*
 * Device payload that carries a new waypoint and converts it to and from the CreateWaypoint
 * protobuf message. Outgoing payloads come from build, which attaches fresh outbound info.
 * Incoming ones come from parse, which decodes received bytes along with their info. In both cases
 * the constructor builds the proto message right away, and serializedData encodes it to bytes only
 * when first read.
 */
package com.garmevo.sw.model.entities

import com.aldanex.gen.PackageProto
import com.aldanex.gen.WaypointProto
import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.util.CoordinateMapper
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.common.tryOrNull
import java.util.Date

/**
 * The coordinate parameter is nullable, but the constructor passes coordinate!! to
 * createRawPayload, so every instance needs a non-null coordinate.
 */
class CreateWaypointPayload(
    val coordinate: Coordinate?,
    override val timestamp: Date,
    val name: String,
    val workspaceIds: List<String>,
    val viewerIds: List<String>,
    val viewerEmails: List<String>,
    val viewerPhoneNumbers: List<String>,
    val notes: String?,
    private val payloadInfo: PayloadInfo
) : DevicePayload(payloadInfo, PackageProto.Package.PackageType.CreateWaypoint, priority = DevicePayload.Priority.Waypoint) {

    companion object {
        /**
         * Latitude and longitude are each turned from decimal degrees into a degree-minute
         * message, the timestamp into proto seconds and id lists into proto ids. Emails and phone
         * numbers are copied in as plain strings. A null notes is stored as the empty string,
         * because generated proto setters reject null.
         */
        fun createRawPayload(
            coordinate: Coordinate,
            timestamp: Date,
            name: String,
            workspaceIds: List<String>,
            viewerIds: List<String>,
            viewerEmails: List<String>,
            viewerPhoneNumbers: List<String>,
            notes: String?
        ): WaypointProto.CreateWaypoint {
            return protoTransform {
                WaypointProto.CreateWaypoint
                    .newBuilder().build {
                        setLatitude(CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate.latitude))
                        setLongitude(CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(coordinate.longitude))
                        setTimestamp(timestamp.asProtoTimeSeconds())
                        setName(name)
                        addAllWorkspaceIds(workspaceIds.asProtoIds())
                        addAllViewerIds(viewerIds.asProtoIds())
                        addAllViewerEmails(viewerEmails)
                        addAllViewerPhoneNumbers(viewerPhoneNumbers)
                        setNotes(notes ?: "")
                    }
            }
        }

        /**
         * Entry point for outgoing waypoints; its non-null coordinate meets the constructor's
         * requirement.
         */
        fun build(
            coordinate: Coordinate,
            timestamp: Date,
            name: String,
            workspaceIds: List<String>,
            viewerIds: List<String>,
            viewerEmails: List<String>,
            viewerPhoneNumbers: List<String>,
            notes: String?
        ): CreateWaypointPayload =
            CreateWaypointPayload(
                coordinate = coordinate,
                timestamp = timestamp,
                name = name,
                workspaceIds = workspaceIds,
                viewerIds = viewerIds,
                viewerEmails = viewerEmails,
                viewerPhoneNumbers = viewerPhoneNumbers,
                notes = notes,
                payloadInfo = PayloadInfo.buildOutbound()
            )

        fun parse(packageData: ByteArray, info: PayloadInfo): CreateWaypointPayload? {
            // parseFrom throws on malformed bytes; that call is wrapped in tryOrNull, and a null
            // result ends parse with null through the safe call. Inside run, names such as
            // latitude and name refer to the decoded message's fields.
            return tryOrNull { WaypointProto.CreateWaypoint.parseFrom(packageData) }?.run {
                protoTransform {
                    CreateWaypointPayload(
                        coordinate = CoordinateMapper.coordinateFromDegreeMinuteDto(latitude, longitude),
                        timestamp = timestamp.protoTimeSecondsAsDateElseNow(),
                        name = name,
                        workspaceIds = workspaceIdsList.protoIdsAsStringList(),
                        viewerIds = viewerIdsList.protoIdsAsStringList(),
                        viewerEmails = viewerEmailsList,
                        viewerPhoneNumbers = viewerPhoneNumbersList,
                        notes = notes.protoStringAsNullable(),
                        payloadInfo = info
                    )
                }
            }
        }
    }

    /**
     * Built in the constructor, so a parsed payload also converts its decoded fields back into a
     * new message.
     */
    private val createWaypoint: WaypointProto.CreateWaypoint =
        createRawPayload(coordinate!!, timestamp, name, workspaceIds, viewerIds, viewerEmails, viewerPhoneNumbers, notes)

    /**
     * Encoded once on first access and the same array is returned after that.
     */
    override val serializedData: ByteArray by lazy { createWaypoint.toByteArray() }
}
