package com.garmevo.sw.ui.map

import android.location.Location
import com.garmevo.somewearshared.util.Position

/**
 * Only latitude and longitude are copied; other Location fields keep their defaults.
 */
internal fun Position.toAndroidMockLocation(): Location {
  return Location("aldanex").also {
    it.latitude = latitude
    it.longitude = longitude
  }
}
