/*
 * Holds a proto3 message that groups a list of Parcel parts under two unsigned ids and an optional
 * Timestamp, and converts it to and from protobuf bytes. In ADAPTER, encodedSize, both encode
 * methods and decode must agree on tags 1 to 4. Zero ids and a null timestamp are left off the
 * wire. Tags that decode does not recognise are kept as unknownFields and written back out on
 * encode, so a round trip preserves them. equals, hashCode, toString and copy all cover the same
 * four fields plus those unknown bytes.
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
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The ids are Kotlin Int but travel as UINT32, so a negative Int goes out as its unsigned 32-bit
 * value. For example, -1 is written as 4294967295 and decodes back to -1.
 */
class CompositeParcel(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val originalParcelId: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val compositePackageId: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val lastSuccess: Timestamp? = null,
  parcelParts: List<Parcel> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CompositeParcel, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.Parcel#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  /**
   * Declared in the class body, not the constructor, so the incoming list passes through
   * immutableCopyOf before it is stored.
   */
  val parcelParts: List<Parcel> = immutableCopyOf("parcelParts", parcelParts)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. The HIDDEN deprecation keeps it away from Kotlin callers, who derive changed
   * messages with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompositeParcel) return false
    // Unknown bytes count toward equality, so two messages with the same fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (originalParcelId != other.originalParcelId) return false
    if (compositePackageId != other.compositePackageId) return false
    if (lastSuccess != other.lastSuccess) return false
    if (parcelParts != other.parcelParts) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A message
    // whose real hash is 0 recomputes it on every call and gets the same value each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + originalParcelId.hashCode()
      result = result * 37 + compositePackageId.hashCode()
      result = result * 37 + (lastSuccess?.hashCode() ?: 0)
      result = result * 37 + parcelParts.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """originalParcelId=$originalParcelId"""
    result += """compositePackageId=$compositePackageId"""
    // Both ids always print, even when 0, while lastSuccess and parcelParts print only when set.
    // For example: CompositeParcel{originalParcelId=0, compositePackageId=7}.
    if (lastSuccess != null) result += """lastSuccess=$lastSuccess"""
    if (parcelParts.isNotEmpty()) result += """parcelParts=$parcelParts"""
    return result.joinToString(prefix = "CompositeParcel{", separator = ", ", postfix = "}")
  }

  fun copy(
    originalParcelId: Int = this.originalParcelId,
    compositePackageId: Int = this.compositePackageId,
    lastSuccess: Timestamp? = this.lastSuccess,
    parcelParts: List<Parcel> = this.parcelParts,
    unknownFields: ByteString = this.unknownFields
  ): CompositeParcel = CompositeParcel(originalParcelId, compositePackageId, lastSuccess,
      parcelParts, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompositeParcel> = object : ProtoAdapter<CompositeParcel>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompositeParcel::class, 
      "type.googleapis.com/CompositeParcel", 
      Syntax.PROTO_3, 
      null, 
      "composite_parcel_proto.proto"
    ) {
      override fun encodedSize(value: CompositeParcel): Int {
        var size = value.unknownFields.size
        // Must mirror encode field for field. For an originalParcelId of 300, tag 1 adds one key
        // byte plus two varint bytes, 3 in total, while a zero id adds nothing.
        if (value.originalParcelId != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1,
            value.originalParcelId)
        if (value.compositePackageId != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2,
            value.compositePackageId)
        if (value.lastSuccess != null) size += Timestamp.ADAPTER.encodedSizeWithTag(3,
            value.lastSuccess)
        size += Parcel.ADAPTER.asRepeated().encodedSizeWithTag(4, value.parcelParts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CompositeParcel) {
        if (value.originalParcelId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.originalParcelId)
        if (value.compositePackageId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.compositePackageId)
        if (value.lastSuccess != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastSuccess)
        Parcel.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.parcelParts)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the fields in reverse here makes
      // them come out as tags 1 to 4 followed by the unknown bytes, the same layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CompositeParcel) {
        writer.writeBytes(value.unknownFields)
        Parcel.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.parcelParts)
        if (value.lastSuccess != null) Timestamp.ADAPTER.encodeWithTag(writer, 3, value.lastSuccess)
        if (value.compositePackageId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2,
            value.compositePackageId)
        if (value.originalParcelId != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1,
            value.originalParcelId)
      }

      override fun decode(reader: ProtoReader): CompositeParcel {
        // The locals start at proto3 defaults, so absent tags yield 0 ids, a null timestamp and an
        // empty list.
        var originalParcelId: Int = 0
        var compositePackageId: Int = 0
        var lastSuccess: Timestamp? = null
        val parcelParts = mutableListOf<Parcel>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1, 2 or 3 appears twice, the later value overwrites the earlier one. Each tag
            // 4, by contrast, appends one Parcel in arrival order.
            1 -> originalParcelId = ProtoAdapter.UINT32.decode(reader)
            2 -> compositePackageId = ProtoAdapter.UINT32.decode(reader)
            3 -> lastSuccess = Timestamp.ADAPTER.decode(reader)
            4 -> parcelParts.add(Parcel.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompositeParcel(
          originalParcelId = originalParcelId,
          compositePackageId = compositePackageId,
          lastSuccess = lastSuccess,
          parcelParts = parcelParts,
          unknownFields = unknownFields
        )
      }

      // Keeps both ids, redacts the nested Timestamp and each Parcel through their own adapters,
      // and drops unknownFields.
      override fun redact(value: CompositeParcel): CompositeParcel = value.copy(
        lastSuccess = value.lastSuccess?.let(Timestamp.ADAPTER::redact),
        parcelParts = value.parcelParts.redactElements(Parcel.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
