/*
 * Turns epoch-second counts into Date values; the proto variants map 0 to null instead of to the
 * epoch.
 */
package com.garmevo.somewearcore.util

import java.util.Date

fun Int.secondsToDate(): Date {
  // 1000L makes the multiplication Long, which avoids Int overflow.
  return Date(this * 1000L)
}

fun Int.protoSecondsToDate(): Date? {
  return this.toLong().protoSecondsToDate()
}

fun Long.protoSecondsToDate(): Date? {
  return if (this == 0L) {
    null
  } else {
    this.secondsToDate()
  }
}

fun Long.secondsToDate(): Date {
  return Date(this * 1000)
}

fun Date.asProtoTimeSeconds(): Int {
  return protoTransform<Int> { this@asProtoTimeSeconds.asProtoTimeSeconds() }
}
