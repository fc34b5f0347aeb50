/*
 * Configures a geofence alert: who is notified, on which boundary crossing, and whether the alert
 * is on. Two nested enums map numbers to constants through fromValue, which their adapters use
 * while reading. The companion ADAPTER writes each field only when it differs from its default
 * (Unknown, None, false) and reads the fields back. Numbers it cannot map are kept as unknown
 * fields instead of making decoding fail.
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
import okio.ByteString

public class Geofence(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.Geofence${'$'}NotificationTarget#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notificationTarget",
    schemaIndex = 0,
  )
  public val notification_target: NotificationTarget = NotificationTarget.Unknown,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.Geofence${'$'}NotificationStrategy#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notificationStrategy",
    schemaIndex = 1,
  )
  public val notification_strategy: NotificationStrategy = NotificationStrategy.None,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Geofence, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws; instances come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Geofence) return false
    if (unknownFields != other.unknownFields) return false
    if (notification_target != other.notification_target) return false
    if (notification_strategy != other.notification_strategy) return false
    if (enabled != other.enabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and a value of 0 counts as not yet computed, so it is
    // rebuilt on the next call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + notification_target.hashCode()
      result = result * 37 + notification_strategy.hashCode()
      result = result * 37 + enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // All three fields always appear, defaults included, for example
    // Geofence{notification_target=Unknown, notification_strategy=None, enabled=false}.
    result += """notification_target=$notification_target"""
    result += """notification_strategy=$notification_strategy"""
    result += """enabled=$enabled"""
    return result.joinToString(prefix = "Geofence{", separator = ", ", postfix = "}")
  }

  public fun copy(
    notification_target: NotificationTarget = this.notification_target,
    notification_strategy: NotificationStrategy = this.notification_strategy,
    enabled: Boolean = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): Geofence = Geofence(notification_target, notification_strategy, enabled, unknownFields)

  /**
   * Numbers for who is notified; 0 is the default that proto3 leaves unwritten.
   */
  public enum class NotificationTarget(
    override val `value`: Int,
  ) : WireEnum {
    Unknown(0),
    WorkspaceAdmin(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NotificationTarget> = object :
          EnumAdapter<NotificationTarget>(
        NotificationTarget::class, 
        Syntax.PROTO_3, 
        Unknown
      ) {
        // Resolves numbers through the companion fromValue; a null result makes decoding throw
        // EnumConstantNotFoundException, which the message decode catches.
        override fun fromValue(`value`: Int): NotificationTarget? =
            NotificationTarget.fromValue(value)
      }

      /**
       * Any number other than 0 or 1 gives null rather than a constant.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): NotificationTarget? = when (value) {
        0 -> Unknown
        1 -> WorkspaceAdmin
        else -> null
      }
    }
  }

  /**
   * Selects which boundary crossings notify; each number from 0 to 3, including 3 for
   * EntranceAndExit, maps to exactly one constant.
   */
  public enum class NotificationStrategy(
    override val `value`: Int,
  ) : WireEnum {
    None(0),
    Entrance(1),
    Exit(2),
    EntranceAndExit(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NotificationStrategy> = object :
          EnumAdapter<NotificationStrategy>(
        NotificationStrategy::class, 
        Syntax.PROTO_3, 
        None
      ) {
        override fun fromValue(`value`: Int): NotificationStrategy? =
            NotificationStrategy.fromValue(value)
      }

      /**
       * Numbers outside 0 to 3 return null; for example, 5 gives null and triggers the
       * unknown-field fallback in decode.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): NotificationStrategy? = when (value) {
        0 -> None
        1 -> Entrance
        2 -> Exit
        3 -> EntranceAndExit
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Geofence> = object : ProtoAdapter<Geofence>(
      FieldEncoding.LENGTH_DELIMITED, 
      Geofence::class, 
      "type.googleapis.com/Geofence", 
      Syntax.PROTO_3, 
      null, 
      "shape_proto.proto"
    ) {
      public override fun encodedSize(`value`: Geofence): Int {
        var size = value.unknownFields.size
        // Each non-default enum costs a 1-byte key plus a varint of its number, so WorkspaceAdmin
        // under tag 1 adds 2 bytes.
        if (value.notification_target != NotificationTarget.Unknown) size +=
            NotificationTarget.ADAPTER.encodedSizeWithTag(1, value.notification_target)
        if (value.notification_strategy != NotificationStrategy.None) size +=
            NotificationStrategy.ADAPTER.encodedSizeWithTag(2, value.notification_strategy)
        // true adds 2 bytes, so a fully set geofence such as (WorkspaceAdmin, EntranceAndExit,
        // true) with no unknown fields sizes to 6.
        if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Geofence) {
        if (value.notification_target != NotificationTarget.Unknown)
            NotificationTarget.ADAPTER.encodeWithTag(writer, 1, value.notification_target)
        if (value.notification_strategy != NotificationStrategy.None)
            NotificationStrategy.ADAPTER.encodeWithTag(writer, 2, value.notification_strategy)
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Geofence) {
        writer.writeBytes(value.unknownFields)
        // Written in descending tag order after the unknown bytes, because the reverse writer
        // prepends; the result matches the forward encode.
        if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
        if (value.notification_strategy != NotificationStrategy.None)
            NotificationStrategy.ADAPTER.encodeWithTag(writer, 2, value.notification_strategy)
        if (value.notification_target != NotificationTarget.Unknown)
            NotificationTarget.ADAPTER.encodeWithTag(writer, 1, value.notification_target)
      }

      public override fun decode(reader: ProtoReader): Geofence {
        var notification_target: NotificationTarget = NotificationTarget.Unknown
        var notification_strategy: NotificationStrategy = NotificationStrategy.None
        var enabled: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A target number with no constant keeps notification_target at Unknown and is saved
            // as a varint unknown field under tag 1.
            1 -> try {
              notification_target = NotificationTarget.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If the strategy is 5, the adapter throws, notification_strategy stays None, and 5 is
            // kept as a varint unknown field under tag 2, so re-encoding still writes it.
            2 -> try {
              notification_strategy = NotificationStrategy.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites, so the last enabled value in the input is used.
            3 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Geofence(
          notification_target = notification_target,
          notification_strategy = notification_strategy,
          enabled = enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only unknown fields, including any enum numbers that decode kept there;
      // the three known fields stay.
      public override fun redact(`value`: Geofence): Geofence = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
