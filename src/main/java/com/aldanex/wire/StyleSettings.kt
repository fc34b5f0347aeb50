/*
 * Holds a set of style choices (three enum settings plus a colour given either as an enum constant
 * or as a raw 32-bit number) and converts it to and from protobuf bytes through the companion
 * ADAPTER. On write, encodedSize and both encode methods skip any enum setting equal to its zero
 * "None" constant, write a colour member only when it is non-null, and carry unrecognised bytes
 * along. On read, decode collects tags into local variables and builds the object through the
 * constructor, so the init check also applies to decoded input. An enum number with no matching
 * constant is kept among the unknown bytes instead of failing.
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
import com.squareup.wire.internal.countNonNull
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * With every argument left at its default, all three enums are their zero constants and no colour
 * is set, so the encoder writes only the unknown bytes, which default to empty.
 */
class StyleSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Affiliation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val affiliation: Affiliation = Affiliation.AffiliationNone,
  @field:WireField(
    tag = 2,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Dimension#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val dimension: Dimension = Dimension.DimensionNone,
  @field:WireField(
    tag = 3,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Icon#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "standardIcon",
    schemaIndex = 2,
  )
  val standard_icon: Icon = Icon.IconNone,
  @field:WireField(
    tag = 4,
    adapter = "com.aldanex.wire.StyleSettings${'$'}Color#ADAPTER",
    oneofName = "color",
    jsonName = "standardColor",
    schemaIndex = 3,
  )
  val standard_color: Color? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
    oneofName = "color",
    jsonName = "customColor",
    schemaIndex = 4,
  )
  val custom_color: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StyleSettings, Nothing>(ADAPTER, unknownFields) {
  /**
   * standard_color and custom_color form the "color" oneof, so at most one may be set; otherwise
   * require throws IllegalArgumentException.
   */
  init {
    require(countNonNull(standard_color, custom_color) <= 1) {
      "At most one of standard_color, custom_color may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; Kotlin code changes values
   * through copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are part of equality, so two messages with the same fields but different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StyleSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (affiliation != other.affiliation) return false
    if (dimension != other.dimension) return false
    if (standard_icon != other.standard_icon) return false
    if (standard_color != other.standard_color) return false
    if (custom_color != other.custom_color) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means "not yet computed", so a hash that
   * happens to be 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + affiliation.hashCode()
      result = result * 37 + dimension.hashCode()
      result = result * 37 + standard_icon.hashCode()
      // An absent colour adds 0, so each step is result * 37 plus either a value's hash or 0.
      result = result * 37 + (standard_color?.hashCode() ?: 0)
      result = result * 37 + (custom_color?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The enums always appear, while a colour appears only when set, e.g.
   * StyleSettings{affiliation=AffiliationNone, dimension=DimensionNone, standard_icon=IconNone}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """affiliation=$affiliation"""
    result += """dimension=$dimension"""
    result += """standard_icon=$standard_icon"""
    if (standard_color != null) result += """standard_color=$standard_color"""
    if (custom_color != null) result += """custom_color=$custom_color"""
    return result.joinToString(prefix = "StyleSettings{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the constructor, so setting one colour while the other keeps a non-null value
   * throws; to switch colours, pass null for the other.
   */
  fun copy(
    affiliation: Affiliation = this.affiliation,
    dimension: Dimension = this.dimension,
    standard_icon: Icon = this.standard_icon,
    standard_color: Color? = this.standard_color,
    custom_color: Int? = this.custom_color,
    unknownFields: ByteString = this.unknownFields,
  ): StyleSettings = StyleSettings(affiliation, dimension, standard_icon, standard_color, custom_color, unknownFields)

  /**
   * Each constant's value is its number on the wire, and AffiliationNone (0) is the default that
   * is never written.
   */
  enum class Affiliation(
    override val value: Int,
  ) : WireEnum {
    AffiliationNone(0),
    AffiliationUnknown(1),
    AffiliationFriend(2),
    AffiliationHostile(3),
    AffiliationNeutral(4),
    ;

    companion object {
      /**
       * EnumAdapter calls fromValue while decoding, and a null result surfaces as the
       * EnumConstantNotFoundException that decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Affiliation> = object : EnumAdapter<Affiliation>(
        Affiliation::class,
        Syntax.PROTO_3,
        AffiliationNone
      ) {
        override fun fromValue(value: Int): Affiliation? = Affiliation.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Affiliation? = when(value) {
        0 -> AffiliationNone
        1 -> AffiliationUnknown
        2 -> AffiliationFriend
        3 -> AffiliationHostile
        4 -> AffiliationNeutral
        else -> null
      }
    }
  }

  /**
   * Numbering skips 1, so fromValue(1) is null and a 1 read from the wire ends up in unknown
   * fields rather than in dimension.
   */
  enum class Dimension(
    override val value: Int,
  ) : WireEnum {
    DimensionNone(0),
    DimensionSeaSubsurface(2),
    DimensionGround(3),
    DimensionAir(4),
    DimensionSpace(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Dimension> = object : EnumAdapter<Dimension>(
        Dimension::class,
        Syntax.PROTO_3,
        DimensionNone
      ) {
        override fun fromValue(value: Int): Dimension? = Dimension.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Dimension? = when(value) {
        0 -> DimensionNone
        2 -> DimensionSeaSubsurface
        3 -> DimensionGround
        4 -> DimensionAir
        5 -> DimensionSpace
        else -> null
      }
    }
  }

  enum class Icon(
    override val value: Int,
  ) : WireEnum {
    IconNone(0),
    IconGroundPerson(1),
    IconGroundAutomobile(2),
    IconAirFixedWing(3),
    IconAirRotaryWing(4),
    IconSeaVessel(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Icon> = object : EnumAdapter<Icon>(
        Icon::class,
        Syntax.PROTO_3,
        IconNone
      ) {
        override fun fromValue(value: Int): Icon? = Icon.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Icon? = when(value) {
        0 -> IconNone
        1 -> IconGroundPerson
        2 -> IconGroundAutomobile
        3 -> IconAirFixedWing
        4 -> IconAirRotaryWing
        5 -> IconSeaVessel
        else -> null
      }
    }
  }

  /**
   * ColorNone is a real constant here; because standard_color is nullable, ColorNone is different
   * from no colour.
   */
  enum class Color(
    override val value: Int,
  ) : WireEnum {
    ColorNone(0),
    ColorRed(1),
    ColorRedOrange(2),
    ColorOrange(3),
    ColorYellowOrange(4),
    ColorYellow(5),
    ColorYellowGreen(6),
    ColorGreen(7),
    ColorGreenBlue(8),
    ColorBlue(9),
    ColorBlueViolet(10),
    ColorViolet(11),
    ColorRedViolet(12),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Color> = object : EnumAdapter<Color>(
        Color::class,
        Syntax.PROTO_3,
        ColorNone
      ) {
        override fun fromValue(value: Int): Color? = Color.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Color? = when(value) {
        0 -> ColorNone
        1 -> ColorRed
        2 -> ColorRedOrange
        3 -> ColorOrange
        4 -> ColorYellowOrange
        5 -> ColorYellow
        6 -> ColorYellowGreen
        7 -> ColorGreen
        8 -> ColorGreenBlue
        9 -> ColorBlue
        10 -> ColorBlueViolet
        11 -> ColorViolet
        12 -> ColorRedViolet
        else -> null
      }
    }
  }

  companion object {
    /**
     * Fixed serialization id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
    /**
     * Length-delimited because a message nested in another is written as a byte block; the type
     * URL and source file name identify the schema.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<StyleSettings> = object : ProtoAdapter<StyleSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      StyleSettings::class, 
      "type.googleapis.com/StyleSettings", 
      Syntax.PROTO_3, 
      null, 
      "style_proto.proto"
    ) {
      // Must produce the same byte count as encode makes for the same value, so each skip test
      // mirrors encode. Example: AffiliationFriend gives 1 key byte plus 1 varint byte, and
      // custom_color gives 1 key byte plus 4 fixed bytes, for 7 bytes plus the unknown bytes.
      override fun encodedSize(value: StyleSettings): Int {
        var size = value.unknownFields.size
        if (value.affiliation != Affiliation.AffiliationNone) size += Affiliation.ADAPTER.encodedSizeWithTag(1, value.affiliation)
        if (value.dimension != Dimension.DimensionNone) size += Dimension.ADAPTER.encodedSizeWithTag(2, value.dimension)
        if (value.standard_icon != Icon.IconNone) size += Icon.ADAPTER.encodedSizeWithTag(3, value.standard_icon)
        // No None check: encodeWithTag adds nothing for null, but an explicit ColorNone is still
        // counted and written, which keeps oneof presence.
        size += Color.ADAPTER.encodedSizeWithTag(4, value.standard_color)
        size += ProtoAdapter.FIXED32.encodedSizeWithTag(5, value.custom_color)
        return size
      }

      // Writes in ascending tag order and then appends the unknown bytes.
      override fun encode(writer: ProtoWriter, value: StyleSettings) {
        if (value.affiliation != Affiliation.AffiliationNone) Affiliation.ADAPTER.encodeWithTag(writer, 1, value.affiliation)
        if (value.dimension != Dimension.DimensionNone) Dimension.ADAPTER.encodeWithTag(writer, 2, value.dimension)
        if (value.standard_icon != Icon.IconNone) Icon.ADAPTER.encodeWithTag(writer, 3, value.standard_icon)
        Color.ADAPTER.encodeWithTag(writer, 4, value.standard_color)
        ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.custom_color)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each part, so calls run from the last part to the first to
      // yield the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: StyleSettings) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.custom_color)
        Color.ADAPTER.encodeWithTag(writer, 4, value.standard_color)
        if (value.standard_icon != Icon.IconNone) Icon.ADAPTER.encodeWithTag(writer, 3, value.standard_icon)
        if (value.dimension != Dimension.DimensionNone) Dimension.ADAPTER.encodeWithTag(writer, 2, value.dimension)
        if (value.affiliation != Affiliation.AffiliationNone) Affiliation.ADAPTER.encodeWithTag(writer, 1, value.affiliation)
      }

      // Each local starts at its default, and a tag seen twice overwrites the earlier value, so
      // the last occurrence wins.
      override fun decode(reader: ProtoReader): StyleSettings {
        var affiliation: Affiliation = Affiliation.AffiliationNone
        var dimension: Dimension = Dimension.DimensionNone
        var standard_icon: Icon = Icon.IconNone
        var standard_color: Color? = null
        var custom_color: Int? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmatched number is stored as a varint unknown field under the same tag so it is
            // written back on re-encode, while the field keeps its default.
            1 -> try { affiliation = Affiliation.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            2 -> try { dimension = Dimension.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            3 -> try { standard_icon = Icon.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            4 -> try { standard_color = Color.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            // FIXED32 reads four bytes into an Int, so values above Int.MAX_VALUE come back
            // negative.
            5 -> custom_color = ProtoAdapter.FIXED32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Runs the init check, so input holding both tag 4 and tag 5 makes decode throw.
        return StyleSettings(
          affiliation = affiliation,
          dimension = dimension,
          standard_icon = standard_icon,
          standard_color = standard_color,
          custom_color = custom_color,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are dropped and every typed
      // field is kept.
      override fun redact(value: StyleSettings): StyleSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
