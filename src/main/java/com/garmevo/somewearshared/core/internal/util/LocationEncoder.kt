/*
 * Converts a list of locations into a base location plus deltas, then serialises that list into a
 * byte array capped at a size limit. The base record uses a fixed 32-bit timestamp, and the other
 * signed fields are zigzag varints. The two flags decide whether altitude and speed/course are
 * written, and the decoder must use the same flags to read the bytes back.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.TrackingLocationDelta
import com.aldanex.wire.TrackingLocationDeltaList
import com.aldanex.wire.TrackingLocationDto
import com.squareup.wire.ProtoWriter
import okio.Buffer

class LocationEncoder(
  override val hasAltitude: Boolean,
  override val hasSpeedAndCourse: Boolean,
) : LocationEncoderAdapter {

  /**
   * Every delta is taken against the first location, not the previous one: longitudes 100, 105 and
   * 103 give deltas 5 and -3 relative to 100 as 5 and 3. An empty list gives null, and a single
   * location gives a base with no deltas.
   */
  override fun encodeLocationDeltas(locations: List<TrackingLocationDto>): TrackingLocationDeltaList? {
    if (locations.isEmpty()) return null

    val firstLoc = locations.first()
    val deltas = locations.subList(1, locations.size).map { loc ->
      TrackingLocationDelta(
        longitudeDelta = (loc.longitude - firstLoc.longitude),
        latitudeDelta = (loc.latitude - firstLoc.latitude),
        timestampDelta = (loc.timestamp - firstLoc.timestamp),
        altitudeDelta = (loc.altitude - firstLoc.altitude),
        speedOverGroundDelta = (loc.speedOverGround - firstLoc.speedOverGround),
        courseOverGroundDelta = (loc.courseOverGround - firstLoc.courseOverGround),
      )
    }
    return TrackingLocationDeltaList(
      baseLocation = firstLoc,
      deltas = deltas,
    )
  }

  /**
   * The base record is always included, even if it alone exceeds maxSize. Deltas are then added in
   * order until the first one that does not fit. For example, with maxSize 20, a 10-byte base and
   * 4-byte deltas, totals of 14 and 18 are kept, the third delta (22) stops the loop, and count is
   * 3.
   */
  @Suppress("MagicNumber")
  override fun encodeToByteArray(
    locationDeltaList: TrackingLocationDeltaList,
    maxSize: Int,
  ): LocationEncoderAdapter.EncodeResult {
    var result = byteArrayOf()
    // With no base location, nothing is written and the result carries a null array and a count of
    // 0.
    val firstLoc = locationDeltaList.baseLocation ?: return LocationEncoderAdapter.EncodeResult(
      byteArray = null, count = 0
    )
    var count = 0
    Buffer().use { buffer ->
      val writer = ProtoWriter(buffer)

      // Since the writer is bound to the buffer, readByteArray drains the base bytes out so the
      // buffer then holds only the next delta.
      addBaseLocation(firstLoc, writer)
      count++
      result += buffer.readByteArray()

      for (delta in locationDeltaList.deltas) {
        // Emptying the buffer first makes buffer.size measure just this one delta.
        buffer.clear()
        addDelta(delta, writer)
        // Limit to maxSize bytes
        if ((result.size + buffer.size) > maxSize) {
          break
        }
        count++
        result += buffer.readByteArray()
      }
    }
    return LocationEncoderAdapter.EncodeResult(result, count)
  }

  // Signed values are zigzag-encoded before being written as varints.
  private fun addBaseLocation(
    base: TrackingLocationDto,
    writer: ProtoWriter,
  ) {
    // Zigzag maps small magnitudes of either sign to small unsigned values: -3 becomes (-1) xor
    // (-6) = 5, and 3 becomes 0 xor 6 = 6.
    writer.writeVarint32((base.longitude shr 31) xor (base.longitude shl 1))
    writer.writeVarint32((base.latitude shr 31) xor (base.latitude shl 1))
    // Always written as 4 bytes, which the decoder's four-byte check relies on.
    writer.writeFixed32(base.timestamp)
    if (hasAltitude) {
      writer.writeVarint32((base.altitude shr 31) xor (base.altitude shl 1))
    }
    if (hasSpeedAndCourse) {
      // Written as plain varints without zigzag, so negative values here would not decode to what
      // was written.
      writer.writeVarint32(base.speedOverGround)
      writer.writeVarint32(base.courseOverGround)
    }
  }

  /**
   * All fields, including the timestamp, are zigzag-encoded, in the same order performParseDelta
   * reads them.
   */
  private fun addDelta(
    delta: TrackingLocationDelta,
    writer: ProtoWriter,
  ) {
    with(delta) {
      writer.writeVarint32((longitudeDelta shr 31) xor (longitudeDelta shl 1))
      writer.writeVarint32((latitudeDelta shr 31) xor (latitudeDelta shl 1))
      writer.writeVarint32((timestampDelta shr 31) xor (timestampDelta shl 1))

      if (hasAltitude) {
        writer.writeVarint32((altitudeDelta shr 31) xor (altitudeDelta shl 1))
      }
      if (hasSpeedAndCourse) {
        writer.writeVarint32((speedOverGroundDelta shr 31) xor (speedOverGroundDelta shl 1))
        writer.writeVarint32((courseOverGroundDelta shr 31) xor (courseOverGroundDelta shl 1))
      }
    }
  }


}
