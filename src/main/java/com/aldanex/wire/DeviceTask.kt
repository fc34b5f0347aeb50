/*
 * Holds one device task record as an immutable protobuf message and converts it to and from the
 * proto3 wire format. The companion `ADAPTER` does all the byte work: `encodedSize` and both
 * `encode` overloads write only fields that differ from their default, and `decode` rebuilds an
 * instance from a `ProtoReader`. Tags the adapter does not know, and enum numbers
 * `DeviceTaskSource` cannot map, are kept as raw `unknownFields` bytes. Those bytes are written
 * back on encode and take part in `equals` and `hashCode`.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

/**
 * Immutable message with ten proto3 scalar or enum fields tagged 1 to 10. `OMIT_IDENTITY` means a
 * field left at its default (0, 0L, false or `DeviceTaskSourceApp`) is not put on the wire.
 * `registered_user_id` still round-trips even though it is marked deprecated.
 */
public class DeviceTask(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "parcelId",
    schemaIndex = 0
  )
  public val parcel_id: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    jsonName = "createdDate",
    schemaIndex = 1
  )
  public val created_date: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val timeout: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    jsonName = "collapseKey",
    schemaIndex = 3
  )
  public val collapse_key: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val priority: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.aldanex.wire.DeviceTaskSource#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 5
  )
  public val source: DeviceTaskSource = DeviceTaskSource.DeviceTaskSourceApp,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = OMIT_IDENTITY,
    jsonName = "didTransfer",
    schemaIndex = 6
  )
  public val did_transfer: Boolean = false,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = OMIT_IDENTITY,
    jsonName = "transferCompleteDate",
    schemaIndex = 7
  )
  public val transfer_complete_date: Long = 0L,
  @Deprecated(message = "registered_user_id is deprecated")
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = OMIT_IDENTITY,
    jsonName = "registeredUserId",
    schemaIndex = 8
  )
  public val registered_user_id: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "packageType",
    schemaIndex = 9
  )
  public val package_type: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceTask, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so instances are built with the constructor or `copy` instead of a builder.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two tasks are equal only when every field and the retained `unknownFields` bytes match, so the
  // same known values with different unknown bytes compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceTask) return false
    if (unknownFields != other.unknownFields) return false
    if (parcel_id != other.parcel_id) return false
    if (created_date != other.created_date) return false
    if (timeout != other.timeout) return false
    if (collapse_key != other.collapse_key) return false
    if (priority != other.priority) return false
    if (source != other.source) return false
    if (did_transfer != other.did_transfer) return false
    if (transfer_complete_date != other.transfer_complete_date) return false
    if (registered_user_id != other.registered_user_id) return false
    if (package_type != other.package_type) return false
    return true
  }

  // Computes the hash once by folding each field into a running value with multiplier 37, then
  // caches it in the `Message` base field.
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed", so a message whose real hash is 0 is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + parcel_id.hashCode()
      result = result * 37 + created_date.hashCode()
      result = result * 37 + timeout.hashCode()
      result = result * 37 + collapse_key.hashCode()
      result = result * 37 + priority.hashCode()
      result = result * 37 + source.hashCode()
      result = result * 37 + did_transfer.hashCode()
      result = result * 37 + transfer_complete_date.hashCode()
      result = result * 37 + registered_user_id.hashCode()
      result = result * 37 + package_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists every field, defaults included, as `name=value` inside `DeviceTask{...}`;
  // `unknownFields` is not printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """parcel_id=$parcel_id"""
    result += """created_date=$created_date"""
    result += """timeout=$timeout"""
    result += """collapse_key=$collapse_key"""
    result += """priority=$priority"""
    result += """source=$source"""
    result += """did_transfer=$did_transfer"""
    result += """transfer_complete_date=$transfer_complete_date"""
    result += """registered_user_id=$registered_user_id"""
    result += """package_type=$package_type"""
    return result.joinToString(prefix = "DeviceTask{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which any argument left out keeps this object's value, including the
  // unknown-field bytes.
  public fun copy(
    parcel_id: Int = this.parcel_id,
    created_date: Long = this.created_date,
    timeout: Int = this.timeout,
    collapse_key: Int = this.collapse_key,
    priority: Int = this.priority,
    source: DeviceTaskSource = this.source,
    did_transfer: Boolean = this.did_transfer,
    transfer_complete_date: Long = this.transfer_complete_date,
    registered_user_id: Long = this.registered_user_id,
    package_type: Int = this.package_type,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceTask = DeviceTask(parcel_id, created_date, timeout, collapse_key, priority, source,
      did_transfer, transfer_complete_date, registered_user_id, package_type, unknownFields)

  public companion object {
    // Exposed as a static Java field so Java callers and the `WireField` adapter strings can reach
    // it.
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceTask> = object : ProtoAdapter<DeviceTask>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceTask::class, 
      "type.googleapis.com/DeviceTask", 
      Syntax.PROTO_3, 
      null, 
      "device_task.proto"
    ) {
      // Adds the bytes of each non-default field, key plus value, to the raw unknown-field length.
      // For example, `parcel_id` = 5 costs one key byte for tag 1 and one varint byte, so 2 bytes.
      // An all-default message with no unknown fields measures 0.
      public override fun encodedSize(value: DeviceTask): Int {
        var size = value.unknownFields.size
        if (value.parcel_id != 0) size += UINT32.encodedSizeWithTag(1, value.parcel_id)
        if (value.created_date != 0L) size += INT64.encodedSizeWithTag(2, value.created_date)
        if (value.timeout != 0) size += UINT32.encodedSizeWithTag(3, value.timeout)
        if (value.collapse_key != 0) size += UINT32.encodedSizeWithTag(4, value.collapse_key)
        if (value.priority != 0) size += UINT32.encodedSizeWithTag(5, value.priority)
        // The enum's identity is `DeviceTaskSourceApp`, not a zero check, so that constant is
        // never counted.
        if (value.source != DeviceTaskSource.DeviceTaskSourceApp) size += DeviceTaskSource.ADAPTER.encodedSizeWithTag(6, value.source)
        if (value.did_transfer != false) size += BOOL.encodedSizeWithTag(7, value.did_transfer)
        if (value.transfer_complete_date != 0L) size += UINT64.encodedSizeWithTag(8, value.transfer_complete_date)
        if (value.registered_user_id != 0L) size += UINT64.encodedSizeWithTag(9, value.registered_user_id)
        if (value.package_type != 0) size += INT32.encodedSizeWithTag(10, value.package_type)
        return size
      }

      // Writes the fields in ascending tag order, skipping defaults with the same tests as
      // `encodedSize`. The two must stay in step or the sizes callers reserve will be wrong.
      public override fun encode(writer: ProtoWriter, value: DeviceTask) {
        if (value.parcel_id != 0) UINT32.encodeWithTag(writer, 1, value.parcel_id)
        if (value.created_date != 0L) INT64.encodeWithTag(writer, 2, value.created_date)
        if (value.timeout != 0) UINT32.encodeWithTag(writer, 3, value.timeout)
        if (value.collapse_key != 0) UINT32.encodeWithTag(writer, 4, value.collapse_key)
        if (value.priority != 0) UINT32.encodeWithTag(writer, 5, value.priority)
        if (value.source != DeviceTaskSource.DeviceTaskSourceApp) DeviceTaskSource.ADAPTER.encodeWithTag(writer, 6, value.source)
        if (value.did_transfer != false) BOOL.encodeWithTag(writer, 7, value.did_transfer)
        if (value.transfer_complete_date != 0L) UINT64.encodeWithTag(writer, 8, value.transfer_complete_date)
        if (value.registered_user_id != 0L) UINT64.encodeWithTag(writer, 9, value.registered_user_id)
        if (value.package_type != 0) INT32.encodeWithTag(writer, 10, value.package_type)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // A `ReverseProtoWriter` fills its buffer from the end, so the steps run in the opposite
      // order: unknown bytes first, then tag 10 down to tag 1. The finished bytes match the
      // forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, value: DeviceTask) {
        writer.writeBytes(value.unknownFields)
        if (value.package_type != 0) INT32.encodeWithTag(writer, 10, value.package_type)
        if (value.registered_user_id != 0L) UINT64.encodeWithTag(writer, 9, value.registered_user_id)
        if (value.transfer_complete_date != 0L) UINT64.encodeWithTag(writer, 8, value.transfer_complete_date)
        if (value.did_transfer != false) BOOL.encodeWithTag(writer, 7, value.did_transfer)
        if (value.source != DeviceTaskSource.DeviceTaskSourceApp) DeviceTaskSource.ADAPTER.encodeWithTag(writer, 6, value.source)
        if (value.priority != 0) UINT32.encodeWithTag(writer, 5, value.priority)
        if (value.collapse_key != 0) UINT32.encodeWithTag(writer, 4, value.collapse_key)
        if (value.timeout != 0) UINT32.encodeWithTag(writer, 3, value.timeout)
        if (value.created_date != 0L) INT64.encodeWithTag(writer, 2, value.created_date)
        if (value.parcel_id != 0) UINT32.encodeWithTag(writer, 1, value.parcel_id)
      }

      // Starts every field at its proto3 default, so a tag missing from the input leaves that
      // default in the result.
      public override fun decode(reader: ProtoReader): DeviceTask {
        var parcel_id: Int = 0
        var created_date: Long = 0L
        var timeout: Int = 0
        var collapse_key: Int = 0
        var priority: Int = 0
        var source: DeviceTaskSource = DeviceTaskSource.DeviceTaskSourceApp
        var did_transfer: Boolean = false
        var transfer_complete_date: Long = 0L
        var registered_user_id: Long = 0L
        var package_type: Int = 0
        // `forEachTag` reads keys until the message ends and returns the bytes of any field
        // recorded as unknown. If a tag appears more than once, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> parcel_id = UINT32.decode(reader)
            2 -> created_date = INT64.decode(reader)
            3 -> timeout = UINT32.decode(reader)
            4 -> collapse_key = UINT32.decode(reader)
            5 -> priority = UINT32.decode(reader)
            // An enum number with no `DeviceTaskSource` constant is saved as a tag-6 varint in the
            // unknown fields rather than failing the decode. The value is then re-emitted on
            // encode, while `source` keeps its prior value.
            6 -> try { source = DeviceTaskSource.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> did_transfer = BOOL.decode(reader)
            8 -> transfer_complete_date = UINT64.decode(reader)
            9 -> registered_user_id = UINT64.decode(reader)
            10 -> package_type = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The returned message carries the collected unknown bytes, so a decode followed by an
        // encode preserves fields this adapter does not know.
        return DeviceTask(
          parcel_id = parcel_id,
          created_date = created_date,
          timeout = timeout,
          collapse_key = collapse_key,
          priority = priority,
          source = source,
          did_transfer = did_transfer,
          transfer_complete_date = transfer_complete_date,
          registered_user_id = registered_user_id,
          package_type = package_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are dropped. No declared field is marked for redaction, so
      // every known value is kept.
      public override fun redact(value: DeviceTask): DeviceTask = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version for the Java `Serializable` contract.
    private const val serialVersionUID: Long = 0L
  }
}
