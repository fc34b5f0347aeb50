/*
 * Holds one unsigned 64-bit timestamp as a proto3 message and keeps any unrecognized field bytes,
 * so they are written back out unchanged. The companion ADAPTER sizes, writes and reads the
 * message. A zero timestamp is skipped on write, and zero is also the value decode starts from, so
 * an absent field and an explicit zero read back the same. equals and hashCode cover both the
 * timestamp and the kept unknown bytes.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Proto : LogUploadRequest
 */
class LogUploadRequest(
	@field:WireField (
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#UINT64",
		label = WireField.Label.OMIT_IDENTITY,
		schemaIndex = 0
	)
	val timestamp: Long = 0,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<LogUploadRequest, Nothing>(ADAPTER, unknownFields) {

	@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
	override fun newBuilder(): Nothing = throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is LogUploadRequest) return false
		if (unknownFields != other.unknownFields) return false
		if (timestamp != other.timestamp) return false
		return true
	}

	override fun hashCode(): Int {
		// The result is cached in the inherited hashCode field, where 0 means not yet computed, so
		// a hash that really is 0 gets recomputed on every call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + timestamp.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		result += "timestamp=$timestamp"
		return result.joinToString(prefix = "LogUploadRequest{", separator = ", ", postfix = "}")
	}

	fun copy(
		timestamp: Long = this.timestamp,
		unknownFields: ByteString = this.unknownFields
	): LogUploadRequest = LogUploadRequest(timestamp, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<LogUploadRequest> = object : ProtoAdapter<LogUploadRequest>(
			FieldEncoding.LENGTH_DELIMITED, 
			LogUploadRequest::class, 
			"type.googleapis.com/LogUploadRequest", 
			Syntax.PROTO_3, 
			null, 
			"log_event_proto.proto"
		) {
			override fun encodedSize(value: LogUploadRequest): Int {
				var size = value.unknownFields.size
				// Zero is the proto3 default and is left out, so timestamp 0 with no unknown
				// fields gives size 0, matching the empty output of encode.
				if (value.timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.timestamp)
				return size
			}

			override fun encode(writer: ProtoWriter, value: LogUploadRequest) {
				if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timestamp)
				writer.writeBytes(value.unknownFields)
			}

			// The reverse writer fills its buffer from the end, so these steps run in the opposite
			// order to the forward encode; the unknown bytes written first still end up after tag
			// 1.
			override fun encode(writer: ReverseProtoWriter, value: LogUploadRequest) {
				writer.writeBytes(value.unknownFields)
				if (value.timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.timestamp)
			}

			override fun decode(reader: ProtoReader): LogUploadRequest {
				var timestamp: Long = 0
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// If tag 1 appears more than once, each read overwrites the last, so the
						// final value wins.
						1 -> timestamp = ProtoAdapter.UINT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return LogUploadRequest(
					timestamp = timestamp,
					unknownFields = unknownFields
				)
			}

			// Only the unknown bytes are dropped; the timestamp is kept as is.
			override fun redact(value: LogUploadRequest): LogUploadRequest = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
