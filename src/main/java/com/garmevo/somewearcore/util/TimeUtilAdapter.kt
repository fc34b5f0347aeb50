package com.garmevo.somewearcore.util

/**
 * Adapter to bridge AldanexCore's [TimeUtil] to AldanexShared's [TimeUtil]
 * without requiring AldanexCore's [TimeUtil] to extend or implement shared interfaces.
 */
class TimeUtilAdapter(private val timeUtil: com.garmevo.somewearcore.util.TimeUtil) :
    com.garmevo.somewearshared.core.util.TimeUtil {
    override fun nowInMillis(): Long {
        // Date.time is milliseconds since the Unix epoch, matching nowInMillis.
        return timeUtil.now().time
    }
}
