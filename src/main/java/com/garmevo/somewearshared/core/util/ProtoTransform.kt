/*
 * Converts between app values and proto fields where zero or empty means absent: ids travel as
 * Longs, times as epoch seconds, and coordinates as integers scaled by a million. The conversions
 * are extension members of ProtoTransform, so they are in scope only inside a block run through
 * protoTransform. Suspending code goes through protoTransformSuspending instead, which reaches
 * just asProtoId, by delegating to a ProtoTransform<Unit> made for the purpose.
 */
package com.garmevo.somewearshared.core.util

import com.garmevo.somewearshared.core.common.Coordinate
import kotlinx.datetime.Instant
import kotlin.math.pow

public class ProtoTransform<T>(
    public val block: ProtoTransform<T>.() -> T,
) : ProtoTransformInterface {
    public fun transform(): T =
        block.invoke(this)

    /**
     * Null or non-numeric strings become 0, the proto default: "42" gives 42 and "abc" gives 0,
     * the same as "0" itself.
     */
    public override fun String?.asProtoId(): Long = this
        ?.toLongOrNull()
        ?: 0L

    // Ids that cannot be parsed (zero) are dropped
    public fun List<String>.asProtoIds(): List<Long> =
        this
            .mapNotNull { it.asProtoId().takeUnless { it == 0.toLong() } }

    /**
     * Null maps to 0, which protoTimeSecondsAsDate reads back as null.
     */
    public fun Instant?.asProtoTimeSeconds(): Int =
        if (this == null) 0 else epochSeconds.toInt()

    public fun Int.protoTimeSecondsAsDate(): Instant? = toLong().protoTimeSecondsAsDate()
    public fun Long.protoTimeSecondsAsDate(): Instant? {
        val long = this@protoTimeSecondsAsDate
        // Zero and negative seconds count as unset and give null rather than the epoch.
        if (long <= 0) return null
        return Instant.fromEpochSeconds(long, 0)
    }

    public fun Long.protoIdAsNullableString(): String? = if (this == 0.toLong()) null else toString()

    /**
     * Falls back to the current time from TimeUtil when the seconds are unset.
     */
    public fun Int.protoTimeSecondsAsDateElseNow(): Instant =
        protoTimeSecondsAsDate() ?: TimeUtil.instance.now()

    public fun Long.protoTimeSecondsAsDateElseNow(): Instant =
        protoTimeSecondsAsDate() ?: TimeUtil.instance.now()

    public fun List<Long>.protoIdsAsStringList(): List<String> =
        mapNotNull { it.protoIdAsNullableString() }

    public fun String.protoStringAsNullable(): String? =
        takeIf { it.isNotEmpty() }

    public fun Long.protoAsNullableLong(): Long? =
        takeIf { it != 0.toLong() }

    public fun Int.protoAsNullableInt(): Int? =
        takeIf { it != 0 }

    /**
     * Divides each value by coordinateMultiplier, so 37774929 becomes 37.774929; the result is
     * null whenever Coordinate.build returns null.
     */
    public fun protoCoordinateMultipliedAsDecimal(
        latitudeDdMultiplied: Int,
        longitudeDdMultiplied: Int,
    ): Coordinate? =
        Coordinate.build(
            latitudeDdMultiplied.toDouble() / ProtoTransform.coordinateMultiplier,
            longitudeDdMultiplied.toDouble() / ProtoTransform.coordinateMultiplier,
        )

    /**
     * toInt truncates toward zero, so digits past the sixth decimal place are dropped:
     * -122.4194159 becomes -122419415.
     */
    public fun Coordinate.asProtoCoordinateMultiplied(): ProtoCoordinateMultiplied =
        ProtoCoordinateMultiplied(
            latitudeDdMultiplied = (latitude * ProtoTransform.coordinateMultiplier).toInt(),
            longitudeDdMultiplied = (longitude * ProtoTransform.coordinateMultiplier).toInt(),
        )

    public data class ProtoCoordinateMultiplied(
        val latitudeDdMultiplied: Int,
        val longitudeDdMultiplied: Int,
    )

    public companion object {
        private const val DefaultProtoCoordinatePrecision: Int = 6
        // 10^6, which keeps six decimal places of degrees.
        public val coordinateMultiplier: Double =
            10.0.pow(DefaultProtoCoordinatePrecision)
    }
}

/**
 * The block is stored in the receiver and also run directly here, so calling transform() on that
 * receiver would run it a second time.
 */
public fun <T> protoTransform(block: ProtoTransform<T>.() -> T): T {
    return block(ProtoTransform(block))
}

public suspend fun <T> protoTransformSuspending(
    block: suspend ProtoTransformSuspending<T>.() -> T,
): T {
    // This ProtoTransform has an empty block and only supplies the asProtoId implementation.
    val transformMethods = ProtoTransform<Unit> {}
    return block(ProtoTransformSuspending(block, transformMethods))
}
