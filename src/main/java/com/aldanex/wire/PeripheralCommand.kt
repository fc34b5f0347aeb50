/*
 * Defines a protobuf 3 message that carries a peripheral's address, connection state, error code,
 * type, name and numeric id, together with its Wire adapter for turning it into bytes and back.
 * The companion ADAPTER drives all wire traffic: encode and encodedSize skip every field still at
 * its default, and decode starts from those same defaults, so a skipped field reads back
 * unchanged. Each of the two enums has its own adapter, which both encode and decode call for tags
 * 2 and 4. Unrecognised tags and enum numbers are kept in unknownFields, so a decode followed by
 * an encode keeps those bytes.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable value whose constructor defaults match the proto3 defaults. error_code and id hold
 * unsigned 32- and 64-bit wire values in signed Kotlin types, so values above Int.MAX_VALUE or
 * Long.MAX_VALUE show up as negative numbers here.
 */
class PeripheralCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val address: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.PeripheralCommand${'$'}ConnectionState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectionState",
    schemaIndex = 1,
  )
  val connection_state: ConnectionState = ConnectionState.Disconnected,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "errorCode",
    schemaIndex = 2,
  )
  val error_code: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.PeripheralCommand${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val type: Type = Type.Unknown,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val name: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PeripheralCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and is hidden from Kotlin callers; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two commands that differ only in their preserved unknown bytes are not equal, because
   * unknownFields is compared along with every declared field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeripheralCommand) return false
    if (unknownFields != other.unknownFields) return false
    if (address != other.address) return false
    if (connection_state != other.connection_state) return false
    if (error_code != other.error_code) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the inherited hashCode field; if the combined value happens to be 0, it
    // is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + address.hashCode()
      result = result * 37 + connection_state.hashCode()
      result = result * 37 + error_code.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The two string fields go through sanitize, while the enum and numeric fields are printed as
    // they are; unknownFields is left out of the text.
    result += """address=${sanitize(address)}"""
    result += """connection_state=${connection_state}"""
    result += """error_code=${error_code}"""
    result += """type=${type}"""
    result += """name=${sanitize(name)}"""
    result += """id=${id}"""
    return result.joinToString(prefix = "PeripheralCommand{", separator = ", ", postfix = "}")
  }

  /**
   * Stands in for the builder; any argument left out keeps the current value, including
   * unknownFields.
   */
  fun copy(
    address: String = this.address,
    connection_state: ConnectionState = this.connection_state,
    error_code: Int = this.error_code,
    type: Type = this.type,
    name: String = this.name,
    id: Long = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): PeripheralCommand = PeripheralCommand(address, connection_state, error_code, type, name, id,
      unknownFields)

  /**
   * The numbers are the values sent on the wire; Disconnected (0) is the proto3 default and is
   * never written by encode.
   */
  enum class ConnectionState(
    override val `value`: Int,
  ) : WireEnum {
    Disconnected(0),
    Connected(1),
    Connecting(2),
    Disconnecting(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ConnectionState> = object : EnumAdapter<ConnectionState>(
        ConnectionState::class,
        Syntax.PROTO_3,
        Disconnected
      ) {
        // Sends lookups to fromValue, so a number with no constant yields null, which the enum
        // adapter turns into EnumConstantNotFoundException during decode.
        override fun fromValue(`value`: Int): ConnectionState? = ConnectionState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ConnectionState? = when (value) {
          0 -> Disconnected
          1 -> Connected
          2 -> Connecting
          3 -> Disconnecting
          else -> null
        }
    }
  }

  /**
   * Unknown (0) is the default, so a command whose type is Unknown carries no tag 4 on the wire.
   */
  enum class Type(
    override val `value`: Int,
  ) : WireEnum {
    Unknown(0),
    Zephyr(1),
    Whoop(2),
    Polar(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_3,
        Unknown
      ) {
        // Works the same way as the ConnectionState adapter: a number with no constant in
        // fromValue causes decode to throw.
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
          0 -> Unknown
          1 -> Zephyr
          2 -> Whoop
          3 -> Polar
          else -> null
        }
    }
  }

  companion object {
    /**
     * Single adapter for the message, declared length-delimited, proto3, with the type URL and
     * source file name used for lookups.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PeripheralCommand> = object : ProtoAdapter<PeripheralCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      PeripheralCommand::class, 
      "type.googleapis.com/PeripheralCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      // Has to skip exactly the fields that encode skips, or the size it reports will not match
      // the bytes actually written. For example, a message with only error_code = 5 counts one tag
      // byte and one varint byte, giving 2.
      override fun encodedSize(`value`: PeripheralCommand): Int {
        var size = value.unknownFields.size
        if (value.address != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
        if (value.connection_state != ConnectionState.Disconnected) size +=
            ConnectionState.ADAPTER.encodedSizeWithTag(2, value.connection_state)
        if (value.error_code != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
            value.error_code)
        if (value.type != Type.Unknown) size += Type.ADAPTER.encodedSizeWithTag(4, value.type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
        if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.id)
        return size
      }

      // Writes tags in ascending order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: PeripheralCommand) {
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
        if (value.connection_state != ConnectionState.Disconnected)
            ConnectionState.ADAPTER.encodeWithTag(writer, 2, value.connection_state)
        if (value.error_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.error_code)
        if (value.type != Type.Unknown) Type.ADAPTER.encodeWithTag(writer, 4, value.type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter builds its output from the end backwards, so writing the unknown
      // bytes first and tag 1 last produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PeripheralCommand) {
        writer.writeBytes(value.unknownFields)
        if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        if (value.type != Type.Unknown) Type.ADAPTER.encodeWithTag(writer, 4, value.type)
        if (value.error_code != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.error_code)
        if (value.connection_state != ConnectionState.Disconnected)
            ConnectionState.ADAPTER.encodeWithTag(writer, 2, value.connection_state)
        if (value.address != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address)
      }

      // Each local starts at its proto3 default, so any tag missing from the input leaves that
      // default in the result; if a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): PeripheralCommand {
        var address: String = ""
        var connection_state: ConnectionState = ConnectionState.Disconnected
        var error_code: Int = 0
        var type: Type = Type.Unknown
        var name: String = ""
        var id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is not fatal: the field keeps Disconnected
            // and the raw number is stored as an unknown varint, so a later encode writes it out
            // again.
            2 -> try {
              connection_state = ConnectionState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> error_code = ProtoAdapter.UINT32.decode(reader)
            // Handled like tag 2, except that an unmatched number leaves type at Unknown.
            4 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> name = ProtoAdapter.STRING.decode(reader)
            6 -> id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PeripheralCommand(
          address = address,
          connection_state = connection_state,
          error_code = error_code,
          type = type,
          name = name,
          id = id,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redacting keeps every declared value and drops only the
      // preserved unknown bytes.
      override fun redact(`value`: PeripheralCommand): PeripheralCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version number for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
