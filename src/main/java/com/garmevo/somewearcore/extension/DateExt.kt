/*
 * Converts between java.util.Date, protobuf Timestamp, java.time Instant and kotlinx Instant, and
 * measures whole-second differences, using Date's millisecond count as the common form.
 */
package com.garmevo.somewearcore.extension

import com.aldanex.gen.TimestampProto.Timestamp
import com.garmevo.somewearcore.util.TimeUtil
import java.time.Instant
import java.util.Date
import kotlinx.datetime.Instant as KInstant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant

fun Date.toSeconds(): Long = time/1_000

/**
 * Splits milliseconds into whole seconds and leftover nanos, so 1500 ms gives seconds 1 and nanos
 * 500000000; Timestamp.toDate reverses this and drops any sub-millisecond nanos.
 */
fun Date.toTimestamp(): Timestamp = Timestamp.newBuilder().setSeconds(time/1_000).setNanos(((time % 1_000) * 1_000_000).toInt()).build()
fun Timestamp.toDate(): Date = Date(seconds * 1_000 + nanos/1_000_000)
fun Date.secondsFrom(date: Date): Long = (time-date.time)/1_000
fun Date.secondsFromNow(): Long = secondsFrom(TimeUtil.instance.now())
val Date.verbose: String get() = "$this - ($time)"

fun Instant.toDate(): Date = Date.from(this)
fun KInstant.toDate(): Date = toJavaInstant().toDate()
fun Date.toKotlinInstant(): KInstant = toInstant().toKotlinInstant()
