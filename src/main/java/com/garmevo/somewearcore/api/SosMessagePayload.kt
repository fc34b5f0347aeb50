/*
 * Represents an SOS message as a device payload, in both directions. The constructors store the
 * fields and eagerly build a protobuf DTO, whose bytes serializedData returns. parse goes the
 * other way: it decodes bytes into a DTO and rebuilds a payload around the supplied PayloadInfo,
 * returning null when decoding throws. Timestamps travel as whole epoch seconds, and coordinates
 * as degree-minute DTOs through CoordinateMapper.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.PackageProto
import com.aldanex.gen.SosMessageProto
import com.garmevo.somewearcore.extension.takeIfValidId
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.extension.verbose
import com.garmevo.somewearcore.util.CoordinateMapper
import com.garmevo.somewearshared.core.api.PayloadInfo
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.LoggerModule
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The private constructor takes a ready PayloadInfo, so parse can attach inbound info. Every
 * instance is sent with Sos priority.
 */
class SosMessagePayload private constructor(
  val isSandbox: Boolean,
  val type: SosMessageProto.SosMessageDto.SosMessageType,
  override val timestamp: Date,
  val coordinate: Coordinate?,
  val sessionId: String,
  info: PayloadInfo,
  ) : DevicePayload(info, PackageProto.Package.PackageType.SosMessage, priority = DevicePayload.Priority.Sos) {
  /**
   * Builds an outbound message by wrapping sourceUserId in PayloadInfo.buildOutbound.
   */
  constructor(
    isSandbox: Boolean,
    type: SosMessageProto.SosMessageDto.SosMessageType,
    timestamp: Date,
    coordinate: Coordinate?,
    sessionId: String,
    sourceUserId: Long,
  ) : this(
    isSandbox = isSandbox,
    type = type,
    timestamp = timestamp,
    coordinate = coordinate,
    sessionId = sessionId,
    info = PayloadInfo.buildOutbound(
      sourceUserId = sourceUserId,
    )
  )

  /**
   * Built once from the constructor values, so serializedData returns the same bytes on every
   * call.
   */
  private val sosMessageDto = createRawPayload(isSandbox, type, timestamp, coordinate, sessionId)

  companion object : Log() {

    /**
     * Builds the [SosMessageProto.SosMessageDto] for the given values.
     */
    fun createRawPayload(
      isSandbox: Boolean,
      type: SosMessageProto.SosMessageDto.SosMessageType,
      timestamp: Date,
      coordinate: Coordinate?,
      sessionId: String,
    ): SosMessageProto.SosMessageDto {
      with(SosMessageProto.SosMessageDto.newBuilder()) {
        sandbox = isSandbox
        this.type = type
        // The date is reduced to seconds and narrowed to an Int for the DTO field.
        this.timestamp = timestamp.toSeconds().toInt()
        // sessionId must be numeric text, because toLong throws NumberFormatException otherwise.
        this.sessionId = sessionId.toLong()
        // With no coordinate, latitude and longitude stay unset in the builder.
        coordinate?.let {
          latitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(it.latitude)
          longitude = CoordinateMapper.degreeMinuteDtoFromDecimalCoordinate(it.longitude)
        }
        return build()
      }
    }

    fun parse(sosMessageData: ByteArray, info: PayloadInfo): SosMessagePayload? {
      val sosMessage = try {
        SosMessageProto.SosMessageDto.parseFrom(sosMessageData)
      } catch (e: Exception) {
        LoggerModule.provider(SosMessagePayload.Companion::class.simpleName ?: "").debug(
          "parse: failed to create SosMessagePayload - could not parse sosMessageData byte " +
              "array; parcelId=${info.parcelId}; timestamp=${info.statusTimestamp}; " +
              "sourceUserId=${info.sourceUserId}"
        )
        // A decoding failure is only logged at debug level; callers receive null rather than an
        // exception.
        return null
      }

      // If the timestamp is missing, default to the current date.
      val timestamp = if (sosMessage.timestamp == 0) {
        val newDate = Date()
        LoggerModule.provider(SosMessagePayload.Companion::class.simpleName ?: "")
          .debug("parse: missing timestamp. Will assign new one of ${newDate.verbose}")
        newDate.toSeconds()
      } else {
        sosMessage.timestamp.toLong()
      }

      // Seconds are scaled back to milliseconds for Date, so 1700000000 becomes 1700000000000.
      val date = Date(TimeUnit.MILLISECONDS.convert(timestamp, TimeUnit.SECONDS))
      val coordinate = CoordinateMapper.coordinateFromDegreeMinuteDto(
        sosMessage.latitude,
        sosMessage.longitude
      )

      // A missing coordinate is only logged; the payload is still returned with a null coordinate.
      if (coordinate == null) LoggerModule.provider(SosMessagePayload.Companion::class.simpleName ?: "").debug(
        "parse: missing coordinate; parcelId=${info.parcelId}; timestamp=${info.statusTimestamp}; " +
            "sourceUserId=${info.sourceUserId}"
      )

      return SosMessagePayload(
        isSandbox = sosMessage.sandbox,
        type = sosMessage.type,
        timestamp = date,
        coordinate = coordinate,
        sessionId = sosMessage.sessionId.toString(),
        info = info,
      )
    }
  }

  override val serializedData: ByteArray get() {
    return sosMessageDto.toByteArray()
  }

  override val traceId: String get() {
    // Combines epoch seconds, the SosMessage type number and the source user id, using 0 when
    // takeIfValidId yields null. For example, a time of 1700000000500 ms gives the prefix
    // "1700000000_".
    val epochSecond = timestamp.time / 1000
    return "${epochSecond}_${PackageProto.Package.PackageType.SosMessage.number}_${sourceUserId.takeIfValidId() ?: 0L}"
  }
}
