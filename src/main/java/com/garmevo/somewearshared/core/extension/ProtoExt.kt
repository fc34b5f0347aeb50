package com.garmevo.somewearshared.core.extension

import com.aldanex.tak.wire.TakMessage
import com.aldanex.wire.MessageDto
import com.aldanex.wire.Package
import com.aldanex.wire.Parcel
import com.garmevo.somewearshared.core.api.debugString
import com.garmevo.somewearshared.util.ProtoReaderUtil
import com.squareup.wire.Message

/**
 * A zero encoded size means every field holds its default value, since default values are not
 * written.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> M.isDefault() = getEncodedSize() == 0

fun <M : Message<M, B>, B : Message.Builder<M, B>> M.getEncodedSize() = adapter.encodedSize(this)

/**
 * Returns `null` when this proto message is the type's default instance, and `this` otherwise.
 * The default instance is a zero-length encoding, so [isDefault] identifies an unset field.
 */
fun <M : Message<M, B>, B : Message.Builder<M, B>> M.protoAsNullable(): M? =
    if (isDefault()) null else this

/**
 * Returns `null` when this proto enum is the type's default value (`ordinal == 0`), and `this`
 * otherwise. Mirrors [protoAsNullable] for enum fields.
 */
fun <T : Enum<T>> T.protoAsNullableEnum(): T? = if (ordinal == 0) null else this

fun Parcel.getSecureString() = "${getFieldString()}; package=[${
    package_?.getSecureString()
}];"

fun Package.getSecureString() =
    "Package: type=$type; encrypted=$encrypted; sourceUserId=$source_user_id; targetUserId=$target_user_id; " +
            "id=$id; workspaceId=$workspace_id; targetIdentityId=$target_identity_id; " +
            "sentByBackhaul=$sent_by_backhaul; timestamp=$timestamp; " +
            "payloadTraceId=${payloadTraceId()}; " +
            "data.size=${data_.size};"

/**
 * Parcel is eligible for backhaul
 */
val Parcel.eligible_for_backhaul get() = (flags and 1) == 1

private fun Parcel.getFieldString() =
    "Parcel: id=${id.debugString}; packageType=${package_?.type}; status=$status; channel=$channel; flags=$flags; errorCode=$error_code; backhaulId=$backhaul_id; requestedChannels=$requested_channels; timeout=$timeout; priority=$priority; compositeId=$composite_id; collapseKey=$collapse_key; sendQuality=$send_quality; retry=$retry; timestamp=$timestamp; timestampMillis=$timestamp_millis;"

/**
 * Unlike getSecureString, this includes the raw payload bytes of the package.
 */
fun Parcel.getInsecureString() =
    "${getFieldString()}; package=[${
        package_?.getInsecureString()
    }]"

/**
 * Full string representation of the package
 */
fun Package.getInsecureString(): String =
    "${getSecureString()}; data=${data_.toByteArray().contentToString()}; rawData=$data_"

/**
 * String identifier for logging traceability across sender and receiver logs.
 * Includes distinctive payload fields so derived DTOs that share the same timestamp
 * don't collide in log analysis.
 *
 * When the package [timestamp] is unset (0), the identifier is derived from payload fields instead.
 */
fun Package.payloadTraceId(): String {
    // A 0 user id becomes null here so that the payload fallback below can run.
    val sourceUserId = source_user_id.takeIfValidId()

    // The package timestamp is 0 when it is unset.
    var timeStampOrNull = timestamp.takeIf { it != 0 }
    // Payload fields are read only when the package timestamp is 0. A non-zero package timestamp
    // is always used as is.
    if (timeStampOrNull == null) {
        // The Message timestamp is a varint and may be 64 bits wide. toInt() keeps only the low 32
        // bits.
        if (type == Package.PackageType.Message) {
            // Timestamp read from tag 3 of the message payload
            timeStampOrNull = ProtoReaderUtil.readVarint64AtTag(data_, 3)?.toInt()
        }

        // The SOS timestamp is read as fixed32, which is a different wire type from the Message
        // timestamp.
        if (type == Package.PackageType.SosMessage) {
            // Timestamp read from tag 3 of the SOS payload
            timeStampOrNull = ProtoReaderUtil.readFixed32AtTag(data_, 3)
        }
    }

    // Use source_user_id. If it is unset, extract it from the message payload.
    var packageSourceUserIdOrNull = sourceUserId
    // Only Message payloads are checked for a user id. Other types with an unset source_user_id
    // give 0.
    if (packageSourceUserIdOrNull == null && type == Package.PackageType.Message) {
        // User id read from tag 9 of the message payload
        packageSourceUserIdOrNull = ProtoReaderUtil.readVarint64AtTag(data_, 9)
    }

    // identifier: "timestamp_type_sourceUserId"
    return "${timeStampOrNull ?: 0}_${type.value}_${packageSourceUserIdOrNull ?: 0L}"
}

/**
 * This uses the same "timestamp_type_userId" layout as Package.payloadTraceId, so the ids match
 * across logs.
 */
fun MessageDto.payloadTraceId() = "${timestamp}_${Package.PackageType.Message.value}_${user_id}"

/**
 * The caller passes sourceUserId because this message does not supply one.
 */
fun TakMessage.payloadTraceId(sourceUserId: Long) = "${timestamp}_${Package.PackageType.Message.value}_$sourceUserId"
