/*
 * Pairs a string address with an optional Timestamp connectTime in an immutable proto3 message,
 * and converts it to and from protobuf bytes through the companion's Wire ProtoAdapter. An empty
 * address and a null connectTime are the unset values: encoding leaves them out and decoding
 * starts from them. Unrecognized tags are carried in unknownFields, counted in equals and
 * hashCode, and re-emitted after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class PttButtonInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val address: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Timestamp#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val connectTime: Timestamp? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PttButtonInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * @throws AssertionError always; builders are only available in a javaInterop build.
   */
  @Deprecated("Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PttButtonInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (address != other.address) return false
    if (connectTime != other.connectTime) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + address.hashCode()
      // A null connectTime contributes 0. Each step multiplies by 37 before adding, so the order
      // of the fields changes the hash.
      result = result * 37 + (connectTime?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // address goes through Wire's sanitize helper before it is joined. connectTime is listed only
    // when non-null, so an unset timestamp leaves no entry.
    result += """address=${sanitize(address)}"""
    if (connectTime != null) result += """connectTime=$connectTime"""
    return result.joinToString(prefix = "PttButtonInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    address: String = this.address,
    connectTime: Timestamp? = this.connectTime,
    unknownFields: ByteString = this.unknownFields,
  ): PttButtonInfo = PttButtonInfo(address, connectTime, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PttButtonInfo> = object : ProtoAdapter<PttButtonInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PttButtonInfo::class, 
      "type.googleapis.com/PttButtonInfo", 
      Syntax.PROTO_3, 
      null, 
      "app_only_proto.proto"
    ) {
      override fun encodedSize(value: PttButtonInfo): Int {
        var size = value.unknownFields.size
        // The empty-string and null checks must match those in encode, or the length written in
        // front of an enclosing message would not match the bytes that follow.
        if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
        if (value.connectTime != null) size += Timestamp.ADAPTER.encodedSizeWithTag(2,
            value.connectTime)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PttButtonInfo) {
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
        if (value.connectTime != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.connectTime)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the unknownFields land last and tag 1 lands first, the same
      // order the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: PttButtonInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.connectTime != null) Timestamp.ADAPTER.encodeWithTag(writer, 2, value.connectTime)
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
      }

      override fun decode(reader: ProtoReader): PttButtonInfo {
        var address: String = ""
        var connectTime: Timestamp? = null
        // forEachTag reads until the message ends and returns every byte run passed to
        // readUnknownField; a tag seen twice keeps its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = ProtoAdapter.STRING.decode(reader)
            2 -> connectTime = Timestamp.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PttButtonInfo(
          address = address,
          connectTime = connectTime,
          unknownFields = unknownFields
        )
      }

      // The nested Timestamp is redacted through its own adapter rather than copied as is. A null
      // connectTime stays null, and unknownFields are dropped.
      override fun redact(value: PttButtonInfo): PttButtonInfo = value.copy(
        connectTime = value.connectTime?.let(Timestamp.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
