package com.garmevo.somewearshared.core.api

import com.aldanex.wire.AltitudeRequestCommand
import com.garmevo.somewearshared.core.util.TimeUtil
import kotlinx.datetime.Instant

/** The device asks for motion sensor data (altitude) as of [timestamp]. */
data class MotionSensorDataRequest(val timestamp: Instant)

// A command without a timestamp is stamped with the current time.
fun AltitudeRequestCommand.toMotionSensorDataRequest(): MotionSensorDataRequest =
    MotionSensorDataRequest(
        timestamp = if (timestamp > 0) Instant.fromEpochSeconds(timestamp.toLong(), 0) else TimeUtil.instance.now(),
    )
