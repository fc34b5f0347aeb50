/*
 * Turns a byte stream into one base location followed by its deltas, the reverse of the layout
 * that the encoder in this package writes. The bytes are copied into an okio Buffer. The first
 * record is read as a full location and every later record as a delta, until the buffer is
 * exhausted. Which optional fields each record holds depends on the two flags, so they must match
 * the flags used when the bytes were written. Any record that fails to parse makes the whole
 * decode return null.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.TrackingLocationDelta
import com.aldanex.wire.TrackingLocationDeltaList
import com.aldanex.wire.TrackingLocationDto
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.ProtoReaderUtil
import okio.Buffer
import okio.BufferedSource

/**
 * Holds no state besides the two flags, so one instance can decode any number of byte arrays with
 * the same layout.
 */
class LocationDecoder(
  override val hasAltitude: Boolean,
  override val hasSpeedAndCourse: Boolean,
) : LocationDecoderAdapter {

  /**
   * Decodes the provided bytes into a [TrackingLocationDeltaList]: a base location followed by
   * its deltas. Returns null when the bytes are empty or any entry fails to parse.
   */
  override fun decodeLocationDeltas(bytes: ByteArray): TrackingLocationDeltaList? {
    LoggerModule.provider(LocationDecoder::class.simpleName ?: "").debug(
      "decodeLocationDeltas: start; hasAltitude=$hasAltitude; hasSpeedAndCourse=$hasSpeedAndCourse"
    )
    // An empty array yields null without creating a buffer.
    if (bytes.isEmpty()) {
      return null
    }
    // Stays null only until the first record is read; once it is set, each remaining record is
    // read as a delta.
    var prevLocation: TrackingLocationDto? = null
    val locations = mutableListOf<TrackingLocationDelta>()
    Buffer().use {
      it.write(bytes)

      // A truncated trailing record makes parseDelta fail, so a partial record discards the whole
      // list rather than just its tail.
      while (!it.exhausted()) {
        if (prevLocation == null) {
          // Since use is inline, this return leaves decodeLocationDeltas itself and still closes
          // the buffer.
          prevLocation = parse(it) ?: return null
        } else {
          val locationDelta = parseDelta(it) ?: return null
          locations.add(locationDelta)
        }
      }
    }

    // Non-empty input either sets prevLocation in the first pass or has already returned null.
    return prevLocation?.let { TrackingLocationDeltaList(it, locations) }
  }

  /**
   * Catches any Exception from performParse, logs it and turns it into null, which the caller uses
   * to abort the whole decode.
   */
  private fun parse(source: BufferedSource): TrackingLocationDto? {
    run {
      return try {
        performParse(source)
      } catch (e: Exception) {
        LoggerModule.provider(LocationDecoder::class.simpleName ?: "").error("parse: error", e)
        null
      }
    }
  }

  /**
   * Same error handling as parse, applied to a delta record.
   */
  private fun parseDelta(source: BufferedSource): TrackingLocationDelta? {
    run {
      return try {
        performParseDelta(source)
      } catch (e: Exception) {
        LoggerModule.provider(LocationDecoder::class.simpleName ?: "").error("parse: error", e)
        null
      }
    }
  }

  /**
   * The field order here must stay the same as the order in LocationEncoder.addBaseLocation, since
   * records carry no tags or lengths.
   */
  private fun performParse(source: BufferedSource): TrackingLocationDto {
    var longitude = 0
    var latitude = 0
    var timestamp = 0
    var altitude = 0
    var speedOverGround = 0
    var courseOverGround = 0
    val protoReader = ProtoReaderUtil(source)
    longitude = protoReader.readSignedVarint32()
    latitude = protoReader.readSignedVarint32()

    // Checks that four bytes remain before the fixed-width timestamp is read, so short input fails
    // with a clear message that parse catches.
    if (!source.request(4)) {
      throw Exception("too few bytes to call ProtoUtil.getFixed32Bytes")
    }
    timestamp = protoReader.readFixed32()

    // Altitude is read as a zigzag varint only when the flag is set; otherwise it keeps its
    // default of 0.
    if (hasAltitude) {
      altitude = protoReader.readSignedVarint32()
    }

    // In the base record, speed and course are plain unsigned varints, matching the encoder's raw
    // writes.
    if (hasSpeedAndCourse) {
      speedOverGround = protoReader.readVarint32()
      courseOverGround = protoReader.readVarint32()
    }

    return TrackingLocationDto(
      longitude = longitude,
      latitude = latitude,
      timestamp = timestamp,
      altitude = altitude,
      speedOverGround = speedOverGround,
      courseOverGround = courseOverGround,
    )
  }

  /**
   * In a delta record every field, including the timestamp, speed and course, is a signed zigzag
   * varint, because a difference can be negative.
   */
  private fun performParseDelta(source: BufferedSource): TrackingLocationDelta {
    val longitudeDelta: Int
    val latitudeDelta: Int
    val timestampDelta: Int
    var altitudeDelta = 0
    var speedOverGroundDelta = 0
    var courseOverGroundDelta = 0
    val protoReader = ProtoReaderUtil(source)
    longitudeDelta = protoReader.readSignedVarint32()
    latitudeDelta = protoReader.readSignedVarint32()
    timestampDelta = protoReader.readSignedVarint32()

    if (hasAltitude) {
      altitudeDelta = protoReader.readSignedVarint32()
    }

    if (hasSpeedAndCourse) {
      speedOverGroundDelta = protoReader.readSignedVarint32()
      courseOverGroundDelta = protoReader.readSignedVarint32()
    }

    return TrackingLocationDelta(
      longitudeDelta = longitudeDelta,
      latitudeDelta = latitudeDelta,
      timestampDelta = timestampDelta,
      altitudeDelta = altitudeDelta,
      speedOverGroundDelta = speedOverGroundDelta,
      courseOverGroundDelta = courseOverGroundDelta,
    )
  }
}
