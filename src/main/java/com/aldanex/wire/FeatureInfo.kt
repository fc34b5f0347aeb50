/*
 * Defines a proto3 message for the Wire runtime that describes one feature: an optional feature
 * enum and an optional boolean treatment, each in its own oneof, plus two text fields. The
 * companion ADAPTER sizes, encodes, decodes and redacts instances, and it calls the nested
 * FeatureName enum's adapter for tag 1. Instances are immutable. hashCode caches its result in a
 * field of the base class. Decoding keeps unrecognised tags and unknown enum numbers in
 * unknownFields, so encoding writes them back out.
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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * A null name or treatmentBoolean means that oneof is unset and nothing is written for it. An
 * empty string is never written either, so an empty text field and an absent one decode the same
 * way.
 */
class FeatureInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.FeatureInfo${'$'}FeatureName#ADAPTER",
    schemaIndex = 0,
    oneofName = "feature_name"
  )
  val name: FeatureName? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 1,
    oneofName = "treatment"
  )
  val treatmentBoolean: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "nameText"
  )
  val name_text: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    jsonName = "displayName"
  )
  val display_name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so Kotlin callers use copy instead; HIDDEN keeps the method out of Kotlin
   * source.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes must match too, so a decoded message that carried an unrecognised tag is not
   * equal to one built from the same four fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (treatmentBoolean != other.treatmentBoolean) return false
    if (name_text != other.name_text) return false
    if (display_name != other.display_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed", so a hash that really works out to 0 is recomputed on every
    // call. Caching stays consistent because every field is a val.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (treatmentBoolean?.hashCode() ?: 0)
      result = result * 37 + name_text.hashCode()
      result = result * 37 + display_name.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset oneof fields are left out of the text, while both strings always appear after passing
    // through sanitize.
    if (name != null) result += """name=$name"""
    if (treatmentBoolean != null) result += """treatmentBoolean=$treatmentBoolean"""
    result += """name_text=${sanitize(name_text)}"""
    result += """display_name=${sanitize(display_name)}"""
    return result.joinToString(prefix = "FeatureInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields.
   */
  fun copy(
    name: FeatureName? = this.name,
    treatmentBoolean: Boolean? = this.treatmentBoolean,
    name_text: String = this.name_text,
    display_name: String = this.display_name,
    unknownFields: ByteString = this.unknownFields
  ): FeatureInfo = FeatureInfo(name, treatmentBoolean, name_text, display_name, unknownFields)

  /**
   * Enum for tag 1, with 0 as None, the adapter's identity value. Its numbers differ from the
   * top-level FeatureName in this package (MediaOverSat is 1 here and 0 there), so the two enums
   * are not interchangeable.
   */
  enum class FeatureName(
    override val value: Int
  ) : WireEnum {
    None(0),

    MediaOverSat(1),

    SosSandbox(2),

    AutoDeviceIdentity(3),

    Internal(4),

    Radio(5),

    MobileUsb(6),

    FilterTrackingHistory(7),

    MobileCellTracking(8),

    OrganizationInternalSos(9),

    MobileUsbProd(10),

    web_diyOrganization(11),

    web_organizationRemoveMember(12),

    web_organizationRemoveWorkspace(13),

    web_takServer(14),

    web_waypointSymbols(15),

    web_workspaceRemoveMember(16),

    StealthProfile(17),

    web_createShape(18),

    web_mapToolbar(19),

    web_mapWorkspaceMessages(20),

    Nfc(21),

    MobileFirmwareDebugging(22),

    OrgPasswordReset(23),

    AllowAndroidProxy(24),

    web_enableBackhaulOtaSetting(25),

    web_enableSelfServeApiKeys(26),

    DatadogAllowed(27),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FeatureName> = object : EnumAdapter<FeatureName>(
        FeatureName::class,
        Syntax.PROTO_3,
        None
      ) {
        // A null from the table makes EnumAdapter raise EnumConstantNotFoundException, which the
        // message decoder catches.
        override fun fromValue(`value`: Int): FeatureName? = FeatureName.fromValue(value)
      }

      /**
       * Maps a wire number to its constant; a number outside 0 to 27, such as 28 or -1, gives
       * null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): FeatureName? = when (value) {
        0 -> None
        1 -> MediaOverSat
        2 -> SosSandbox
        3 -> AutoDeviceIdentity
        4 -> Internal
        5 -> Radio
        6 -> MobileUsb
        7 -> FilterTrackingHistory
        8 -> MobileCellTracking
        9 -> OrganizationInternalSos
        10 -> MobileUsbProd
        11 -> web_diyOrganization
        12 -> web_organizationRemoveMember
        13 -> web_organizationRemoveWorkspace
        14 -> web_takServer
        15 -> web_waypointSymbols
        16 -> web_workspaceRemoveMember
        17 -> StealthProfile
        18 -> web_createShape
        19 -> web_mapToolbar
        20 -> web_mapWorkspaceMessages
        21 -> Nfc
        22 -> MobileFirmwareDebugging
        23 -> OrgPasswordReset
        24 -> AllowAndroidProxy
        25 -> web_enableBackhaulOtaSetting
        26 -> web_enableSelfServeApiKeys
        27 -> DatadogAllowed
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited proto3 adapter. The null argument is the identity value, which a message
     * does not have.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureInfo> = object : ProtoAdapter<FeatureInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureInfo::class, 
      "type.googleapis.com/FeatureInfo", 
      Syntax.PROTO_3, 
      null, 
      "feature_proto.proto"
    ) {
      // Null oneof fields add 0 and empty strings are skipped, matching encode. Example: name_text
      // "ab" adds one key byte, one length byte and two data bytes, 4 in all.
      override fun encodedSize(value: FeatureInfo): Int {
        var size = value.unknownFields.size
        size += FeatureName.ADAPTER.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.treatmentBoolean)
        if (value.name_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name_text)
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.display_name)
        return size
      }

      // Fields go on the wire in the order 3, 4, 1, 2, then the unknown bytes. Decode accepts any
      // order, so this order only fixes the exact byte layout.
      override fun encode(writer: ProtoWriter, value: FeatureInfo) {
        if (value.name_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_text)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.display_name)
        FeatureName.ADAPTER.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.treatmentBoolean)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends what it is given, so these calls run opposite to the forward
      // encode and produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: FeatureInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.treatmentBoolean)
        FeatureName.ADAPTER.encodeWithTag(writer, 1, value.name)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.display_name)
        if (value.name_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name_text)
      }

      // Fields start at their defaults. If a tag repeats, the later value overwrites the earlier
      // one, so the last occurrence wins.
      override fun decode(reader: ProtoReader): FeatureInfo {
        var name: FeatureName? = null
        var treatmentBoolean: Boolean? = null
        var name_text: String = ""
        var display_name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              name = FeatureName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no constant, such as 99, leaves name unchanged and is kept as a
              // varint under tag 1, so encoding the message again still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> treatmentBoolean = ProtoAdapter.BOOL.decode(reader)
            3 -> name_text = ProtoAdapter.STRING.decode(reader)
            4 -> display_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeatureInfo(
          name = name,
          treatmentBoolean = treatmentBoolean,
          name_text = name_text,
          display_name = display_name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; no field is marked redacted, so all four values stay.
      override fun redact(value: FeatureInfo): FeatureInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
