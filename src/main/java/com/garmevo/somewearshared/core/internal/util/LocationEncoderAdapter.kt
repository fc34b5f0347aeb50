/*
 * Defines the encoding contract, its result type and a replaceable factory for encoders. Callers
 * first turn locations into a delta list with encodeLocationDeltas, then pass that list to
 * encodeToByteArray with a byte limit. The mutable provider is shared state that decides what
 * every build call returns.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.TrackingLocationDeltaList
import com.aldanex.wire.TrackingLocationDto

interface LocationEncoderAdapter {

  val hasAltitude: Boolean
  val hasSpeedAndCourse: Boolean

  fun encodeLocationDeltas(locations: List<TrackingLocationDto>): TrackingLocationDeltaList?

  /**
   * Encode LocationDeltaList into a ByteArray
   * @param maxSize is the byte limit beyond which no further deltas are added.
   */
  fun encodeToByteArray(
    locationDeltaList: TrackingLocationDeltaList,
    maxSize: Int,
  ): EncodeResult

  /**
   * byteArray is null only when there was no base location; count is the number of records
   * written, the base included.
   */
  data class EncodeResult(
    val byteArray: ByteArray?,
    val count: Int,
  )

  companion object {
    val defaultFactory: (hasAltitude: Boolean, hasSpeedAndCourse: Boolean) -> LocationEncoderAdapter =
      { hasAltitude: Boolean, hasSpeedAndCourse: Boolean ->
        LocationEncoder(hasAltitude, hasSpeedAndCourse)
      }

    /**
     * Reassigning this changes the implementation that every later build call returns.
     */
    var instanceProvider: (hasAltitude: Boolean, hasSpeedAndCourse: Boolean) -> LocationEncoderAdapter =
      defaultFactory

    fun build(
      hasAltitude: Boolean,
      hasSpeedAndCourse: Boolean,
    ): LocationEncoderAdapter {
      return instanceProvider(hasAltitude, hasSpeedAndCourse)
    }
  }
}
