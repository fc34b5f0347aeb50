/*
 * Serializable forecast request holding a coordinate, which needs a contextual serializer, and a
 * seconds value that dateTime converts into a local date-time on each read.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.utils.extensions.toInstant
import com.garmevo.sw.utils.extensions.toLocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.threeten.bp.LocalDateTime

@Serializable
internal data class ForecastRequestInfo(
    @Contextual val coordinate: Coordinate,
    val seconds: Long
) {
    val dateTime: LocalDateTime
        get() = seconds.toInstant().toLocalDateTime()
}
