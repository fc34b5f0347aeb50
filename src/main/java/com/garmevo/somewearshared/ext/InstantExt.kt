/*
 * Converts epoch seconds or milliseconds to kotlinx-datetime Instants; the Int seconds overload
 * widens to Long and delegates.
 */
package com.garmevo.somewearshared.ext

import kotlinx.datetime.Instant

fun Long.secondsToInstant(): Instant {
  return Instant.fromEpochSeconds(this, 0)
}

fun Int.secondsToInstant(): Instant {
  return this.toLong().secondsToInstant()
}

fun Long.millisToInstant(): Instant {
  return Instant.fromEpochMilliseconds(this)
}
