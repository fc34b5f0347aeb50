/*
 * Carries a repeated string field, recencyFilter, as a proto3 message together with any
 * unrecognized field bytes. The constructor stores its own unmodifiable list built from the one
 * passed in, and it does not keep the caller's list itself. The ADAPTER writes each string as a
 * separate tag-1 record. decode gathers every tag-1 record in the order it arrives into a mutable
 * list and then builds the message, while other tags are kept as unknown bytes. equals and
 * hashCode compare the list and the unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Proto : MapFilters
 */
class MapFilters(
	recencyFilter: List<String> = listOf(),
	unknownFields: ByteString = ByteString.EMPTY
) : Message<MapFilters, Nothing>(ADAPTER, unknownFields) {

	@field:WireField (
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#STRING",
		label = WireField.Label.REPEATED,
		schemaIndex = 0
	)
	/**
	 * The name string only labels the field for the copy helper; the list passed in is not kept,
	 * so later changes to it do not reach this message.
	 */
	val recencyFilter: List<String> = immutableCopyOf("recencyFilter", recencyFilter)

	@Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
	override fun newBuilder(): Nothing = throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is MapFilters) return false
		if (unknownFields != other.unknownFields) return false
		if (recencyFilter != other.recencyFilter) return false
		return true
	}

	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + recencyFilter.hashCode()
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// An empty list is left out of the text, so an empty message prints as MapFilters{}.
		if (recencyFilter.isNotEmpty()) result += "recencyFilter=${sanitize(recencyFilter)}"
		return result.joinToString(prefix = "MapFilters{", separator = ", ", postfix = "}")
	}

	fun copy(
		recencyFilter: List<String> = this.recencyFilter,
		unknownFields: ByteString = this.unknownFields
	): MapFilters = MapFilters(recencyFilter, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<MapFilters> = object : ProtoAdapter<MapFilters>(
			FieldEncoding.LENGTH_DELIMITED, 
			MapFilters::class, 
			"type.googleapis.com/MapFilters", 
			Syntax.PROTO_3, 
			null, 
			"app_only_proto.proto"
		) {
			override fun encodedSize(value: MapFilters): Int {
				var size = value.unknownFields.size
				// The strings are not packed, so each one adds its own tag and length prefix. For
				// example, ["a","bc"] takes (1+1+1)+(1+1+2) = 7 bytes, and an empty list adds 0.
				size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.recencyFilter)
				return size
			}

			override fun encode(writer: ProtoWriter, value: MapFilters) {
				 ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.recencyFilter)
				writer.writeBytes(value.unknownFields)
			}

			override fun encode(writer: ReverseProtoWriter, value: MapFilters) {
				writer.writeBytes(value.unknownFields)
				 // Unknown bytes are written first because the reverse writer builds the output
				 // back to front, which leaves them after the strings, as in the forward encode.
				 ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.recencyFilter)
			}

			override fun decode(reader: ProtoReader): MapFilters {
				val recencyFilter = mutableListOf<String>()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Each tag-1 record appends one element, so wire order becomes list order
						// and duplicates are kept.
						1 -> recencyFilter.add(ProtoAdapter.STRING.decode(reader))
						else -> reader.readUnknownField(tag)
					}
				}
				return MapFilters(
					recencyFilter = recencyFilter,
					unknownFields = unknownFields
				)
			}

			// Only the unknown bytes are cleared; the strings are kept as they are.
			override fun redact(value: MapFilters): MapFilters = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
