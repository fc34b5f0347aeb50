/*
 * A Wire proto3 message carrying an id split into two unsigned 64-bit halves, two signed scaled
 * coordinates, a fixed-width 32-bit timestamp and a title, together with the ProtoAdapter that
 * reads and writes it. Decoding collects field values into locals and builds one immutable
 * instance, keeping unrecognized tags as raw bytes. Both encoders skip any field holding its zero
 * or empty default, so such values never reach the wire and decode back to the same defaults. The
 * hash is computed lazily and cached in the base class.
 */
package com.aldanex.wire

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to its proto3 identity value, so a tag missing from the input decodes to
 * these defaults; unknownFields keeps unrecognized tags so re-encoding reproduces them.
 */
class CasevacPreview(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = OMIT_IDENTITY,
      schemaIndex = 0)
  val uidMsb: Long = 0L,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT64", label = OMIT_IDENTITY,
      schemaIndex = 1)
  val uidLsb: Long = 0L,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#SINT32", label = OMIT_IDENTITY,
      schemaIndex = 2)
  val latitudeDdMultiplied: Int = 0,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#SINT32", label = OMIT_IDENTITY,
      schemaIndex = 3)
  val longitudeDdMultiplied: Int = 0,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FIXED32", label =
      OMIT_IDENTITY,
      schemaIndex = 4)
  val timestamp: Int = 0,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = OMIT_IDENTITY,
      schemaIndex = 5)
  val title: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CasevacPreview, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; the HIDDEN level keeps Kotlin callers from seeing it, so copy is the way to
   * derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CasevacPreview) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uidMsb != other.uidMsb) return false
    if (uidLsb != other.uidLsb) return false
    if (latitudeDdMultiplied != other.latitudeDdMultiplied) return false
    if (longitudeDdMultiplied != other.longitudeDdMultiplied) return false
    if (timestamp != other.timestamp) return false
    if (title != other.title) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed"; if the combined hash itself comes out as 0 it is simply
    // recomputed on each call, which is still correct, and Int overflow in the multiply-by-37
    // steps just wraps.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uidMsb.hashCode()
      result = result * 37 + uidLsb.hashCode()
      result = result * 37 + latitudeDdMultiplied.hashCode()
      result = result * 37 + longitudeDdMultiplied.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + title.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uidMsb=$uidMsb"""
    result += """uidLsb=$uidLsb"""
    result += """latitudeDdMultiplied=$latitudeDdMultiplied"""
    result += """longitudeDdMultiplied=$longitudeDdMultiplied"""
    result += """timestamp=$timestamp"""
    // Title is the only free-text field and the only one passed through sanitize before joining.
    result += """title=${sanitize(title)}"""
    return result.joinToString(prefix = "CasevacPreview{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including the unknown bytes, so a copy re-encodes
   * the same unrecognized tags.
   */
  fun copy(
    uidMsb: Long = this.uidMsb,
    uidLsb: Long = this.uidLsb,
    latitudeDdMultiplied: Int = this.latitudeDdMultiplied,
    longitudeDdMultiplied: Int = this.longitudeDdMultiplied,
    timestamp: Int = this.timestamp,
    title: String = this.title,
    unknownFields: ByteString = this.unknownFields
  ): CasevacPreview = CasevacPreview(uidMsb, uidLsb, latitudeDdMultiplied, longitudeDdMultiplied,
      timestamp, title, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CasevacPreview> = object : ProtoAdapter<CasevacPreview>(
      FieldEncoding.LENGTH_DELIMITED,
      CasevacPreview::class,
      "type.googleapis.com/CasevacPreview",
      PROTO_3,
      null,
      "casevac_preview_proto.proto"
    ) {
      // Must apply exactly the same zero checks as encode, or the length prefix written by an
      // enclosing message would not match the bytes written. For example, uidMsb = 1 costs 2 bytes
      // (one key byte, one varint byte), a nonzero timestamp always costs 5, and a negative uidMsb
      // costs 11 because UINT64 treats it as a 10-byte varint.
      override fun encodedSize(`value`: CasevacPreview): Int {
        var size = value.unknownFields.size
        if (value.uidMsb != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uidMsb)
        if (value.uidLsb != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.uidLsb)
        // SINT32 uses zigzag encoding, so small negatives stay short: -1 encodes as 1, a single
        // byte after the key.
        if (value.latitudeDdMultiplied != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(3,
            value.latitudeDdMultiplied)
        if (value.longitudeDdMultiplied != 0) size += ProtoAdapter.SINT32.encodedSizeWithTag(4,
            value.longitudeDdMultiplied)
        if (value.timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(5,
            value.timestamp)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.title)
        return size
      }

      // Writes tags in ascending order, then appends the preserved unknown bytes after them.
      override fun encode(writer: ProtoWriter, `value`: CasevacPreview) {
        if (value.uidMsb != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uidMsb)
        if (value.uidLsb != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.uidLsb)
        if (value.latitudeDdMultiplied != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3,
            value.latitudeDdMultiplied)
        if (value.longitudeDdMultiplied != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4,
            value.longitudeDdMultiplied)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encoder; the resulting byte layout is the same.
      override fun encode(writer: ReverseProtoWriter, `value`: CasevacPreview) {
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title)
        if (value.timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.timestamp)
        if (value.longitudeDdMultiplied != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 4,
            value.longitudeDdMultiplied)
        if (value.latitudeDdMultiplied != 0) ProtoAdapter.SINT32.encodeWithTag(writer, 3,
            value.latitudeDdMultiplied)
        if (value.uidLsb != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.uidLsb)
        if (value.uidMsb != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uidMsb)
      }

      override fun decode(reader: ProtoReader): CasevacPreview {
        var uidMsb: Long = 0L
        var uidLsb: Long = 0L
        var latitudeDdMultiplied: Int = 0
        var longitudeDdMultiplied: Int = 0
        var timestamp: Int = 0
        var title: String = ""
        // Each known tag overwrites its local, so when a tag repeats the last value wins; tags not
        // matched are stored by readUnknownField and returned here as bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uidMsb = ProtoAdapter.UINT64.decode(reader)
            2 -> uidLsb = ProtoAdapter.UINT64.decode(reader)
            3 -> latitudeDdMultiplied = ProtoAdapter.SINT32.decode(reader)
            4 -> longitudeDdMultiplied = ProtoAdapter.SINT32.decode(reader)
            5 -> timestamp = ProtoAdapter.FIXED32.decode(reader)
            6 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CasevacPreview(
          uidMsb = uidMsb,
          uidLsb = uidLsb,
          latitudeDdMultiplied = latitudeDdMultiplied,
          longitudeDdMultiplied = longitudeDdMultiplied,
          timestamp = timestamp,
          title = title,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no known field is marked for redaction, so every known
      // value is kept.
      override fun redact(`value`: CasevacPreview): CasevacPreview = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at zero for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
