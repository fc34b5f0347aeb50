/*
 * Defines an immutable protobuf message for metric events, together with two nested sub-messages
 * and two enums, each paired with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Serialization goes through each companion ADAPTER, which skips fields equal to their proto3
 * default and appends or prepends the preserved unknown-field bytes. Decoding fills locals that
 * start at those defaults, then builds the instance once, so a tag seen twice keeps its last
 * value. Instances are compared by all fields plus unknown bytes, and hashCode is cached after its
 * first nonzero result.
 */
package com.aldanex.wire

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level message. Each parameter's annotation carries its wire tag, its adapter, and
 * OMIT_IDENTITY, which means a value equal to its default is not emitted. declaredName maps the
 * schema name data onto the property data_, and jsonName gives camelCase JSON keys. type and data_
 * are independent fields, and nothing in this class ties a Type value to the contents of data_.
 * unknownFields holds the raw bytes of tags this class does not recognise, so they survive a
 * decode and re-encode.
 */
class MetricEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.MetricEvent${'$'}Type#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: Type = Type.NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    declaredName = "data",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val data_: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "startTimestamp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val start_timestamp: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "endTimestamp",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val end_timestamp: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val id: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "userId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val user_id: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val source: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "workspaceId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val workspace_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MetricEvent, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws. The hidden deprecation keeps it out of Kotlin callers' reach, so instances are
  // changed through copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is part of equality, so two events with identical known fields but different
  // unrecognised bytes compare unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MetricEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (data_ != other.data_) return false
    if (start_timestamp != other.start_timestamp) return false
    if (end_timestamp != other.end_timestamp) return false
    if (id != other.id) return false
    if (user_id != other.user_id) return false
    if (source != other.source) return false
    if (workspace_id != other.workspace_id) return false
    return true
  }

  // The inherited hashCode field acts as a cache where 0 means not yet computed. If the combined
  // value happens to be 0, it is recomputed on each call but is still correct. Each step is result
  // * 37 + next and wraps on Int overflow. For example, with seeds 1, 2 and 3 the result is 1*37+2
  // = 39, then 39*37+3 = 1446.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + data_.hashCode()
      result = result * 37 + start_timestamp.hashCode()
      result = result * 37 + end_timestamp.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + user_id.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + workspace_id.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through Wire's sanitize helper, while the enum, the ByteString and the
  // timestamps print as they are. unknownFields is left out of the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """data_=$data_"""
    result += """start_timestamp=$start_timestamp"""
    result += """end_timestamp=$end_timestamp"""
    result += """id=${sanitize(id)}"""
    result += """user_id=${sanitize(user_id)}"""
    result += """source=${sanitize(source)}"""
    result += """workspace_id=${sanitize(workspace_id)}"""
    return result.joinToString(prefix = "MetricEvent{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to this instance's value, so callers name only what changes. Unknown
  // fields carry over unless they are replaced, which is how redact clears them.
  fun copy(
    type: Type = this.type,
    data_: ByteString = this.data_,
    start_timestamp: Long = this.start_timestamp,
    end_timestamp: Long = this.end_timestamp,
    id: String = this.id,
    user_id: String = this.user_id,
    source: String = this.source,
    workspace_id: String = this.workspace_id,
    unknownFields: ByteString = this.unknownFields,
  ): MetricEvent = MetricEvent(type, data_, start_timestamp, end_timestamp, id, user_id, source,
      workspace_id, unknownFields)

  // Nested message with two string fields, encoded on its own through Generic.ADAPTER. No field of
  // MetricEvent has this type.
  class Generic(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val name: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val extras: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Generic, Nothing>(ADAPTER, unknownFields) {
    // Same hidden, always-throwing builder stub as on MetricEvent; use copy.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // As in MetricEvent, unknown bytes take part in equality.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Generic) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (extras != other.extras) return false
      return true
    }

    // Same cached 37-multiplier hash as MetricEvent, over unknownFields, name and extras.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + extras.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """name=${sanitize(name)}"""
      result += """extras=${sanitize(extras)}"""
      return result.joinToString(prefix = "Generic{", separator = ", ", postfix = "}")
    }

    // Returns a new instance; the original is never changed.
    fun copy(
      name: String = this.name,
      extras: String = this.extras,
      unknownFields: ByteString = this.unknownFields,
    ): Generic = Generic(name, extras, unknownFields)

    companion object {
      // Length-delimited because the message is embedded as a byte block. The type URL and source
      // file name identify it to Wire.
      @JvmField
      val ADAPTER: ProtoAdapter<Generic> = object : ProtoAdapter<Generic>(
        FieldEncoding.LENGTH_DELIMITED, 
        Generic::class, 
        "type.googleapis.com/MetricEvent.Generic", 
        PROTO_3, 
        null, 
        "metric_event_proto.proto"
      ) {
        // Must match exactly what encode writes, so it uses the same skip conditions. For example,
        // name "ab" costs 1 key byte + 1 length byte + 2 data bytes = 4.
        override fun encodedSize(value: Generic): Int {
          var size = value.unknownFields.size
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          if (value.extras != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.extras)
          return size
        }

        // Writes known fields in ascending tag order, then the unknown bytes last.
        override fun encode(writer: ProtoWriter, value: Generic) {
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          if (value.extras != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extras)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds the output back to front. Writing the unknown bytes first and
        // the tags in descending order therefore yields the same byte sequence as the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: Generic) {
          writer.writeBytes(value.unknownFields)
          if (value.extras != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extras)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // forEachTag loops until the message ends and returns the bytes that readUnknownField
        // collected, which become unknownFields.
        override fun decode(reader: ProtoReader): Generic {
          var name: String = ""
          var extras: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> extras = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Generic(
            name = name,
            extras = extras,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is dropped. name and extras are kept because neither is marked for
        // redaction.
        override fun redact(value: Generic): Generic = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Message with its own nested Type enum. Inside this class, Type and Type.NONE refer to
  // PackageSendEvent.Type, not MetricEvent.Type, so its adapter compares against that enum.
  class PackageSendEvent(
    @field:WireField(
      tag = 1,
      adapter = "com.aldanex.wire.MetricEvent${'$'}PackageSendEvent${'$'}Type#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val type: Type = Type.NONE,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "payloadTraceId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val payload_trace_id: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val channel: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "parcelId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    val parcel_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PackageSendEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden builder stub that always throws; use copy.
     */
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Includes unknownFields in the comparison, like the other messages.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PackageSendEvent) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (payload_trace_id != other.payload_trace_id) return false
      if (channel != other.channel) return false
      if (parcel_id != other.parcel_id) return false
      return true
    }

    /**
     * Cached 37-multiplier hash over unknownFields and the four fields in declaration order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + payload_trace_id.hashCode()
        result = result * 37 + channel.hashCode()
        result = result * 37 + parcel_id.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """type=$type"""
      result += """payload_trace_id=${sanitize(payload_trace_id)}"""
      result += """channel=${sanitize(channel)}"""
      result += """parcel_id=${sanitize(parcel_id)}"""
      return result.joinToString(prefix = "PackageSendEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Copies with overrides; used by redact to clear unknown bytes.
     */
    fun copy(
      type: Type = this.type,
      payload_trace_id: String = this.payload_trace_id,
      channel: String = this.channel,
      parcel_id: String = this.parcel_id,
      unknownFields: ByteString = this.unknownFields,
    ): PackageSendEvent = PackageSendEvent(type, payload_trace_id, channel, parcel_id,
        unknownFields)

    /**
     * value is the number written on the wire. NONE(0) is the default, so it is never written.
     */
    enum class Type(
      override val value: Int,
    ) : WireEnum {
      // Zero entry doubles as the decode default when tag 1 is absent.
      NONE(0),
      WILL_SEND(1),
      DID_SEND(2),
      SEND_DID_FAIL(3),
      DID_RECEIVE_INBOUND(4),
      DID_PROCESS_INBOUND(5),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class, 
          PROTO_3, 
          NONE
        ) {
          // Delegates to the companion fromValue so the number-to-constant mapping exists in one
          // place.
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }

        /**
         * Returns null for any number outside 0..5. EnumAdapter then throws
         * EnumConstantNotFoundException, which the message decoder catches.
         */
        @JvmStatic
        fun fromValue(value: Int): Type? = when (value) {
          0 -> NONE
          1 -> WILL_SEND
          2 -> DID_SEND
          3 -> SEND_DID_FAIL
          4 -> DID_RECEIVE_INBOUND
          5 -> DID_PROCESS_INBOUND
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PackageSendEvent> = object : ProtoAdapter<PackageSendEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        PackageSendEvent::class, 
        "type.googleapis.com/MetricEvent.PackageSendEvent", 
        PROTO_3, 
        null, 
        "metric_event_proto.proto"
      ) {
        // Mirrors encode's skip rules so the length prefix written by an enclosing message is
        // correct.
        override fun encodedSize(value: PackageSendEvent): Int {
          var size = value.unknownFields.size
          if (value.type != Type.NONE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
          if (value.payload_trace_id != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.payload_trace_id)
          if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.channel)
          if (value.parcel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.parcel_id)
          return size
        }

        // Ascending tags 1 to 4, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: PackageSendEvent) {
          if (value.type != Type.NONE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          if (value.payload_trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payload_trace_id)
          if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel)
          if (value.parcel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parcel_id)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse writer: the unknown bytes first, then tags 4 down to 1, giving the same final
        // order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: PackageSendEvent) {
          writer.writeBytes(value.unknownFields)
          if (value.parcel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.parcel_id)
          if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel)
          if (value.payload_trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payload_trace_id)
          if (value.type != Type.NONE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        }

        // Locals start at the defaults, so absent tags leave them at NONE or empty.
        override fun decode(reader: ProtoReader): PackageSendEvent {
          var type: Type = Type.NONE
          var payload_trace_id: String = ""
          var channel: String = ""
          var parcel_id: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A number this enum lacks is not lost. For example, wire value 9 on tag 1 makes
              // fromValue return null, and the exception carries 9. It is stored as a varint
              // unknown field, type stays NONE, and re-encoding writes 9 back.
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> payload_trace_id = ProtoAdapter.STRING.decode(reader)
              3 -> channel = ProtoAdapter.STRING.decode(reader)
              4 -> parcel_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built once after the whole input is read; the instance is immutable afterwards.
          return PackageSendEvent(
            type = type,
            payload_trace_id = payload_trace_id,
            channel = channel,
            parcel_id = parcel_id,
            unknownFields = unknownFields
          )
        }

        // Keeps all four known fields and drops only the unknown bytes.
        override fun redact(value: PackageSendEvent): PackageSendEvent = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Top-level event type. NONE(0) is the default and is omitted on encode.
  enum class Type(
    override val value: Int,
  ) : WireEnum {
    NONE(0),
    PACKAGE_SEND(1),
    GENERIC(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class, 
        PROTO_3, 
        NONE
      ) {
        // Shares the mapping in the companion fromValue.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Returns null for numbers other than 0, 1 and 2, which leads to the unknown-field path in
       * decode.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> NONE
        1 -> PACKAGE_SEND
        2 -> GENERIC
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MetricEvent> = object : ProtoAdapter<MetricEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MetricEvent::class, 
      "type.googleapis.com/MetricEvent", 
      PROTO_3, 
      null, 
      "metric_event_proto.proto"
    ) {
      // Sum of the bytes encode will write. For example, start_timestamp 1 costs 1 key byte + 1
      // varint byte = 2. UINT64 treats a negative Long as a large unsigned value, so it costs the
      // maximum 10-byte varint plus the key.
      override fun encodedSize(value: MetricEvent): Int {
        var size = value.unknownFields.size
        if (value.type != Type.NONE) size += Type.ADAPTER.encodedSizeWithTag(1, value.type)
        // ByteString equality compares contents, so any zero-length payload is skipped, not only
        // the EMPTY instance.
        if (value.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2,
            value.data_)
        if (value.start_timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3,
            value.start_timestamp)
        if (value.end_timestamp != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(4,
            value.end_timestamp)
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.id)
        if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_id)
        if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.source)
        if (value.workspace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.workspace_id)
        return size
      }

      // Tags 1 to 8 in ascending order, each written only when non-default, followed by the
      // preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: MetricEvent) {
        if (value.type != Type.NONE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        if (value.start_timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.start_timestamp)
        if (value.end_timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.end_timestamp)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_id)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.workspace_id)
        writer.writeBytes(value.unknownFields)
      }

      // Same skip rules as the forward encode, written in reverse so the ReverseProtoWriter output
      // matches the forward byte order.
      override fun encode(writer: ReverseProtoWriter, value: MetricEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.workspace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.workspace_id)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.source)
        if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_id)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id)
        if (value.end_timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.end_timestamp)
        if (value.start_timestamp != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.start_timestamp)
        if (value.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data_)
        if (value.type != Type.NONE) Type.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Each local starts at the value the constructor would use as its default, so missing tags
      // decode to a default-valued field.
      override fun decode(reader: ProtoReader): MetricEvent {
        var type: Type = Type.NONE
        var data_: ByteString = ByteString.EMPTY
        var start_timestamp: Long = 0L
        var end_timestamp: Long = 0L
        var id: String = ""
        var user_id: String = ""
        var source: String = ""
        var workspace_id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Unrecognised type numbers are kept as a varint unknown field under tag 1 instead of
            // failing the whole decode.
            1 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Reads one length-delimited block. If tag 2 repeats, the last block wins; blocks are
            // not concatenated.
            2 -> data_ = ProtoAdapter.BYTES.decode(reader)
            // Returns the unsigned 64-bit value in a signed Long, so wire values above
            // Long.MAX_VALUE appear negative.
            3 -> start_timestamp = ProtoAdapter.UINT64.decode(reader)
            4 -> end_timestamp = ProtoAdapter.UINT64.decode(reader)
            5 -> id = ProtoAdapter.STRING.decode(reader)
            6 -> user_id = ProtoAdapter.STRING.decode(reader)
            7 -> source = ProtoAdapter.STRING.decode(reader)
            8 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Combines the decoded locals with the unknown bytes returned by forEachTag.
        return MetricEvent(
          type = type,
          data_ = data_,
          start_timestamp = start_timestamp,
          end_timestamp = end_timestamp,
          id = id,
          user_id = user_id,
          source = source,
          workspace_id = workspace_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is removed. The payload, timestamps and all string fields stay as they
      // are.
      override fun redact(value: MetricEvent): MetricEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
