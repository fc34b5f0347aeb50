/*
 * Defines the decoding contract and a replaceable factory for decoders. Callers get instances
 * through build, either from the two flags directly or from a package type. The mutable provider
 * is shared state: assigning it changes what every later build call returns.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Package.PackageType
import com.aldanex.wire.TrackingLocationDeltaList

interface LocationDecoderAdapter {

  val hasAltitude: Boolean
  val hasSpeedAndCourse: Boolean

  /**
   * Decodes the provided bytes into a [TrackingLocationDeltaList].
   */
  fun decodeLocationDeltas(bytes: ByteArray): TrackingLocationDeltaList?

  companion object {
    // The provider that build uses unless instanceProvider is reassigned.
    val defaultFactory: (hasAltitude: Boolean, hasSpeedAndCourse: Boolean) -> LocationDecoderAdapter =
      { hasAltitude: Boolean, hasSpeedAndCourse: Boolean ->
        LocationDecoder(hasAltitude, hasSpeedAndCourse)
      }

    // Replacing this lambda routes every build call, including the type-based one, to another
    // implementation.
    var instanceProvider: (hasAltitude: Boolean, hasSpeedAndCourse: Boolean) -> LocationDecoderAdapter =
      defaultFactory

    fun build(hasAltitude: Boolean, hasSpeedAndCourse: Boolean): LocationDecoderAdapter {
      return instanceProvider(hasAltitude, hasSpeedAndCourse)
    }

    // Maps each tracking package type to its optional-field flags; null or any other type gives a
    // decoder with neither altitude nor speed and course.
    fun build(type: PackageType? = null): LocationDecoderAdapter {
      return when (type) {
        PackageType.TrackingAltitudeDelta -> build(hasAltitude = true, hasSpeedAndCourse = false)
        PackageType.TrackingSpeedCourseDelta -> build(hasAltitude = false, hasSpeedAndCourse = true)
        PackageType.TrackingAltitudeSpeedCourseDelta -> build(
          hasAltitude = true,
          hasSpeedAndCourse = true
        )

        else -> build(hasAltitude = false, hasSpeedAndCourse = false)
      }
    }
  }
}
