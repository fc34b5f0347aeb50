/*
 * Models a proto3 message that carries three connection states (modem, network and server), each a
 * ConnectionStatus, plus any unrecognised fields kept as raw bytes. The companion ADAPTER sizes,
 * encodes, decodes and redacts the message. It writes a field only when it differs from
 * Disconnected, so decoding restores Disconnected for any absent tag. ConnectionStatus has its own
 * ADAPTER, which maps wire integers 0 to 2 to constants through fromValue. equals, hashCode and
 * copy cover all three statuses and unknownFields, while toString leaves unknownFields out.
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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Every field defaults to Disconnected, so a no-argument instance matches what decoding an empty
 * input yields. OMIT_IDENTITY means a field holding that default is not written to the wire.
 */
class CellularStatusCommand(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.CellularStatusCommand${'$'}ConnectionStatus#ADAPTER",
    jsonName = "modemStatus",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val modem_status: ConnectionStatus = ConnectionStatus.Disconnected,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.CellularStatusCommand${'$'}ConnectionStatus#ADAPTER",
    jsonName = "networkStatus",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val network_status: ConnectionStatus = ConnectionStatus.Disconnected,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.CellularStatusCommand${'$'}ConnectionStatus#ADAPTER",
    jsonName = "serverStatus",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val server_status: ConnectionStatus = ConnectionStatus.Disconnected,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CellularStatusCommand, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, and it is hidden from Kotlin callers; use copy to
   * derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CellularStatusCommand) return false
    // Two messages with the same three statuses but different preserved unknown bytes compare as
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (modem_status != other.modem_status) return false
    if (network_status != other.network_status) return false
    if (server_status != other.server_status) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. The value is unknownFields'
    // hash folded with each status by multiplying by 37 before adding, in field order.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + modem_status.hashCode()
      result = result * 37 + network_status.hashCode()
      result = result * 37 + server_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // unknownFields are not printed; a default instance gives
    // "CellularStatusCommand{modem_status=Disconnected, network_status=Disconnected,
    // server_status=Disconnected}".
    val result = mutableListOf<String>()
    result += """modem_status=$modem_status"""
    result += """network_status=$network_status"""
    result += """server_status=$server_status"""
    return result.joinToString(prefix = "CellularStatusCommand{", separator = ", ", postfix = "}")
  }

  fun copy(
    modem_status: ConnectionStatus = this.modem_status,
    network_status: ConnectionStatus = this.network_status,
    server_status: ConnectionStatus = this.server_status,
    unknownFields: ByteString = this.unknownFields,
  ): CellularStatusCommand = CellularStatusCommand(modem_status, network_status, server_status,
      unknownFields)

  /**
   * value is the integer written on the wire for each constant.
   */
  enum class ConnectionStatus(
    override val value: Int,
  ) : WireEnum {
    Disconnected(0),
    Connecting(1),
    Connected(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ConnectionStatus> = object : EnumAdapter<ConnectionStatus>(
        ConnectionStatus::class,
        Syntax.PROTO_3,
        Disconnected
      ) {
        override fun fromValue(value: Int): ConnectionStatus? = ConnectionStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ConnectionStatus? = when (value) {
        0 -> Disconnected
        1 -> Connecting
        2 -> Connected
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CellularStatusCommand> = object : ProtoAdapter<CellularStatusCommand>(
      FieldEncoding.LENGTH_DELIMITED, 
      CellularStatusCommand::class, 
      "type.googleapis.com/CellularStatusCommand", 
      Syntax.PROTO_3, 
      null, 
      "command_proto.proto"
    ) {
      override fun encodedSize(`value`: CellularStatusCommand): Int {
        // Starts from the length of the preserved unknown bytes and adds tag plus varint for each
        // non-Disconnected field. For example, Connected at tag 1 adds 2 bytes, one for the tag
        // and one for the value.
        var size = value.unknownFields.size
        if (value.modem_status != ConnectionStatus.Disconnected) size +=
            ConnectionStatus.ADAPTER.encodedSizeWithTag(1, value.modem_status)
        if (value.network_status != ConnectionStatus.Disconnected) size +=
            ConnectionStatus.ADAPTER.encodedSizeWithTag(2, value.network_status)
        if (value.server_status != ConnectionStatus.Disconnected) size +=
            ConnectionStatus.ADAPTER.encodedSizeWithTag(3, value.server_status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CellularStatusCommand) {
        if (value.modem_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 1, value.modem_status)
        if (value.network_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 2, value.network_status)
        if (value.server_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 3, value.server_status)
        // Unknown bytes go after the known fields, so bytes the decoder did not recognise survive
        // a re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CellularStatusCommand) {
        // ReverseProtoWriter fills from the end, so the steps run backwards: unknown bytes first
        // and tag 1 last. This gives the same byte order as the forward encode above.
        writer.writeBytes(value.unknownFields)
        if (value.server_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 3, value.server_status)
        if (value.network_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 2, value.network_status)
        if (value.modem_status != ConnectionStatus.Disconnected)
            ConnectionStatus.ADAPTER.encodeWithTag(writer, 1, value.modem_status)
      }

      override fun decode(reader: ProtoReader): CellularStatusCommand {
        var modem_status: ConnectionStatus = ConnectionStatus.Disconnected
        var network_status: ConnectionStatus = ConnectionStatus.Disconnected
        var server_status: ConnectionStatus = ConnectionStatus.Disconnected
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // addUnknownField and readUnknownField. If a tag repeats, the last value read wins because
        // each read overwrites the local variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              modem_status = ConnectionStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An undefined status, for example 7 at tag 2, leaves that status Disconnected and
              // stores 7 as an unknown varint under the same tag, so it is written back out on
              // re-encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              network_status = ConnectionStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              server_status = ConnectionStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CellularStatusCommand(
          modem_status = modem_status,
          network_status = network_status,
          server_status = server_status,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; all three statuses pass through unchanged because none is
      // marked for redaction.
      override fun redact(`value`: CellularStatusCommand): CellularStatusCommand = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
