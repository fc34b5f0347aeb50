/*
 * Converts between protobuf-style values and domain values: proto defaults such as 0, empty
 * strings or non-positive times become null, and the reverse conversions produce those defaults.
 * protoTransform builds a ProtoTransform around a block and runs that block with the instance as
 * receiver, which puts these extensions in scope. protoTransformSuspending runs a suspending block
 * instead, on a ProtoTransformSuspending that delegates asProtoId to a ProtoTransform<Unit>.
 */
package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.common.Coordinate
import java.util.Date
import kotlin.math.pow

internal open class ProtoTransform<T>(val block: ProtoTransform<T>.() -> T) :
    ProtoTransformInterface {

    companion object {
        private const val DefaultProtoCoordinatePrecision = 6
        /**
         * Equals 10^6, so 37.123456 degrees is carried as the integer 37123456.
         */
        val coordinateMultiplier = 10.0.pow(DefaultProtoCoordinatePrecision)
    }

    fun transform(): T {
        return block()
    }

    override fun String?.asProtoId(): Long {
        // A null string, or one that does not parse as a Long, yields 0, the proto default id.
        val nonNullValue = this ?: return 0L
        return nonNullValue.toLongOrNull() ?: 0
    }

    fun List<String>.asProtoIds(): List<Long> {
        // Ids that are missing or fail to parse (returned as 0) are dropped rather than kept as
        // zeros.
        return mapNotNull { it.asProtoId().takeIf { id -> id != 0L } }
    }

    /**
     * Milliseconds are truncated to whole seconds and narrowed to Int, so 1500 ms gives 1; null
     * gives 0.
     */
    fun Date?.asProtoTimeSeconds() = this?.run { (time / 1000).toInt() } ?: 0

    fun Int.protoTimeSecondsAsDate(): Date? = toLong().protoTimeSecondsAsDate()

    fun Long.protoTimeSecondsAsDate(): Date? {
        // Zero or negative seconds count as unset.
        return if (this <= 0) {
            null
        } else {
            Date(this * 1000L)
        }
    }

    fun Long.protoIdAsNullableString(): String? = takeIf { it != 0L }?.toString()

    fun Int.protoTimeSecondsAsDateElseNow(): Date =
        protoTimeSecondsAsDate() ?: TimeUtil.instance.now()

    fun Long.protoTimeSecondsAsDateElseNow(): Date =
        protoTimeSecondsAsDate() ?: TimeUtil.instance.now()

    fun List<Long>.protoIdsAsStringList(): List<String> {
        return mapNotNull { if (it == 0L) null else it.toString() }
    }

    fun String.protoStringAsNullable(): String? {
        return if (isEmpty()) {
            null
        } else {
            this
        }
    }

    fun Long.protoAsNullableLong(): Long? {
        return takeIf { it != 0L }
    }

    fun Int.protoAsNullableInt(): Int? {
        return takeIf { it != 0 }
    }

    /**
     * Divides by coordinateMultiplier, so 37123456 becomes 37.123456; the nullable result comes
     * from Coordinate.build.
     */
    fun protoCoordinateMultipliedAsDecimal(
        latitudeDdMultiplied: Int,
        longitudeDdMultiplied: Int
    ): Coordinate? = Coordinate.build(
        latitude = latitudeDdMultiplied / coordinateMultiplier,
        longitude = longitudeDdMultiplied / coordinateMultiplier
    )

    data class ProtoCoordinateMultiplied(
        val latitudeDdMultiplied: Int,
        val longitudeDdMultiplied: Int
    )

    fun Coordinate.asProtoCoordinateMultiplied(): ProtoCoordinateMultiplied =
        ProtoCoordinateMultiplied(
            latitudeDdMultiplied = (latitude * coordinateMultiplier).toInt(),
            longitudeDdMultiplied = (longitude * coordinateMultiplier).toInt()
        )

}

/**
 * This function allows one to use a clean syntax for conversion to a protobuffer object,
 * nicely encapsulating any complex operations within a DSL.
 */
internal fun <T> protoTransform(block: ProtoTransform<T>.() -> T): T = block(ProtoTransform(block))

/**
 * This function works the same way as the non-suspending extension protoTransform function, but
 * allows coroutine functions to be called within the block
 */
internal suspend fun <T> protoTransformSuspending(block: suspend ProtoTransformSuspending<T>.() -> T): T {
    // The delegate needs only asProtoId, so an instance with an empty block is enough.
    val transformMethods = ProtoTransform<Unit> {}
    return block(ProtoTransformSuspending(block, transformMethods))
}
