/*
 * Small conveniences over generated protobuf-lite Parcel and Package messages and UUIDs, used to
 * build messages and to test whether a message holds only zero-valued fields.
 */
package com.garmevo.somewearcore.internal.extension

import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import com.aldanex.gen.CommandPublicProto
import com.aldanex.gen.PackageProto
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Runs the block on the builder, then calls the builder's own build to produce the message.
 */
internal inline fun <M : GeneratedMessageLite<M, B>, B : GeneratedMessageLite.Builder<M, B>> B.build(block: B.() -> Unit) =
    block().run { build() }

/**
 * Writes the high 64 bits and then the low 64 bits in ByteBuffer's default big-endian order,
 * giving the UUID's usual 16-byte layout.
 */
internal fun UUID.smallByteArray(): ByteArray {
    val buf = ByteBuffer.wrap(ByteArray(16))
    buf.putLong(mostSignificantBits)
    buf.putLong(leastSignificantBits)
    return buf.array()
}

/**
 * Backticks are needed because package is a Kotlin keyword.
 */
internal inline val CommandPublicProto.Parcel.packageData: ByteString
    get() = `package`.data

internal inline val CommandPublicProto.Parcel.packageType: PackageProto.Package.PackageType
    get() = `package`.type

/**
 * True only when id is 0, status is ParcelStatusNone and the nested package is empty by the rule
 * below.
 */
internal fun CommandPublicProto.Parcel.isEmpty(): Boolean =
    id == 0 &&
            status == CommandPublicProto.ParcelStatus.ParcelStatusNone &&
            `package`.isEmpty()

/**
 * Empty means the type number is 0 and the data has zero length.
 */
internal fun PackageProto.Package.isEmpty(): Boolean =
    typeValue == 0 &&
            data.isEmpty

internal fun PackageProto.Package.isNotEmpty(): Boolean =
    !isEmpty()
