/*
 * Defines the SettingsCommand protobuf (proto3) message as an immutable Kotlin value, together
 * with the nested enums its fields use and the companion ADAPTER that turns it into bytes and
 * back. A field equal to its default (0, 0L, false, or the enum constant given as the constructor
 * default) is never written, and decode starts every field from those same defaults, so an omitted
 * field reads back unchanged. Bytes the decoder does not recognise are kept in unknownFields and
 * written again after the known fields. These are either a tag with no matching property or an
 * enum number with no constant. encodedSize and both encode methods must apply identical skip
 * rules, because the size is worked out before the bytes are written. equals, hashCode and
 * toString cover all 27 fields, and hashCode caches its result in the inherited hashCode field.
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

/**
 * Each constructor parameter is one wire field. The WireField tag is its field number, and adapter
 * names the ProtoAdapter that codes it. OMIT_IDENTITY together with the parameter's default means
 * the default counts as "not set" and is skipped on the wire. jsonName gives the camelCase JSON
 * key for the snake_case properties, and schemaIndex is the declaration position. Each default
 * here must match the skip test in encodedSize and both encode methods and the starting value in
 * decode, or a round trip changes the value. Instances never change after construction, which is
 * what lets hashCode cache its value.
 */
class SettingsCommand(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val trackingInterval: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val gpsInterval: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val gpsInitialFix: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val encryptionEnabled: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val noSleep: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "includeAltitude",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val include_altitude: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "batteryReporting",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val battery_reporting: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "automaticTracking",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val automatic_tracking: Boolean = false,
    @field:WireField(
        tag = 9,
        adapter = "com.aldanex.wire.SettingsCommand${'$'}ConnectionMode#ADAPTER",
        jsonName = "connectionMode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val connection_mode: ConnectionMode =
        ConnectionMode.Bluetooth,
    @Deprecated(message = "log_type is deprecated")
    @field:WireField(
        tag = 10,
        adapter = "com.aldanex.wire.SettingsCommand${'$'}LogType#ADAPTER",
        jsonName = "logType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val log_type: LogType = LogType.None,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "logTypeBitmask",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val log_type_bitmask: Int = 0,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FIXED32",
        jsonName = "sentTimestamp",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val sent_timestamp: Int = 0,
    @field:WireField(
        tag = 13,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "satDisabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val sat_disabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 14,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "ledDisabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val led_disabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 15,
        adapter = "com.aldanex.wire.SettingsCommand${'$'}RadioMode#ADAPTER",
        jsonName = "radioMode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val radio_mode: RadioMode = RadioMode.RadioModeNone,
    @field:WireField(
        tag = 16,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "includeSpeedAndCourse",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    val include_speed_and_course: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 17,
        adapter = "com.aldanex.wire.SettingsCommand${'$'}ButtonFunction#ADAPTER",
        jsonName = "button1",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16,
    )
    val button_1: ButtonFunction =
        ButtonFunction.ButtonFunctionNone,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "lowSpeedFrequencyHz",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 17,
    )
    val low_speed_frequency_hz: Int = 0,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "highSpeedFrequencyHz",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 18,
    )
    val high_speed_frequency_hz: Int = 0,
    @field:WireField(
        tag = 20,
        adapter = "com.aldanex.wire.SettingsCommand${'$'}PowerMode#ADAPTER",
        jsonName = "radioPowerMode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 19,
    )
    val radio_power_mode: PowerMode = PowerMode.PowerModeLow,
    @field:WireField(
        tag = 21,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "swapRadios",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 20,
    )
    val swap_radios: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        jsonName = "sentByUserId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 21,
    )
    val sent_by_user_id: Long = 0L,
    @field:WireField(
        tag = 23,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "backhaulEnabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 22,
    )
    val backhaul_enabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 24,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "hapticsDisabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 23,
    )
    val haptics_disabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 25,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "lowDataModeEnabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 24,
    )
    val low_data_mode_enabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 26,
        adapter = "com.aldanex.wire.OptionalBool#ADAPTER",
        jsonName = "bleAdvDeviceNameDisabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 25,
    )
    val ble_adv_device_name_disabled: OptionalBool =
        OptionalBool.OptionalBoolNone,
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        jsonName = "locationBackhaulRate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 26,
    )
    val location_backhaul_rate: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SettingsCommand, Nothing>(ADAPTER, unknownFields) {
    // Wire enum for the log_type field (tag 10). Each constant carries its protobuf number in
    // value, and that number, not the ordinal, goes on the wire. None is number 0 and the field
    // default, so a message holding None writes nothing for tag 10.
    enum class LogType(
        override val value: Int,
    ) : WireEnum {
        None(0),
        BluetoothLog(1),
        FlashLog(2),
        ;

        /**
         * Holds the adapter that SettingsCommand.ADAPTER uses for tag 10 and the
         * number-to-constant lookup it relies on.
         */
        companion object {
            /**
             * EnumAdapter reads and writes the constant's value as a varint, with proto3 syntax
             * and None as the identity value. On decode it asks fromValue for the constant, and a
             * null answer makes it throw EnumConstantNotFoundException, which SettingsCommand's
             * decode catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<LogType> = object : EnumAdapter<LogType>(LogType::class, Syntax.PROTO_3, None) {
                override fun fromValue(value: Int): LogType? = LogType.fromValue(value)
            }

            /**
             * Maps a wire number to its constant by explicit cases; for example, 1 gives
             * BluetoothLog. Any number outside 0..2, such as 3 or -1, gives null rather than
             * throwing, leaving the caller to decide what to do.
             */
            @JvmStatic
            fun fromValue(value: Int): LogType? =
                when (value) {
                    0 -> None
                    1 -> BluetoothLog
                    2 -> FlashLog
                    else -> null
                }
        }
    }

    // Wire enum for connection_mode (tag 9). Bluetooth has number 0 and is the field default, so
    // encode only ever writes LineIn. A reader that sees no tag 9 gets Bluetooth back.
    enum class ConnectionMode(
        override val value: Int,
    ) : WireEnum {
        Bluetooth(0),
        LineIn(1),
        ;

        companion object {
            /**
             * Adapter for tag 9 with Bluetooth as the identity. An unknown number surfaces as
             * EnumConstantNotFoundException through fromValue's null result.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ConnectionMode> = object : EnumAdapter<ConnectionMode>(ConnectionMode::class, Syntax.PROTO_3, Bluetooth) {
                override fun fromValue(value: Int): ConnectionMode? = ConnectionMode.fromValue(value)
            }

            /**
             * Explicit lookup: 0 gives Bluetooth, 1 gives LineIn, and every other number gives
             * null. A new constant needs its own case here too, or decode will treat its number as
             * unknown and keep it only in unknownFields.
             */
            @JvmStatic
            fun fromValue(value: Int): ConnectionMode? =
                when (value) {
                    0 -> Bluetooth
                    1 -> LineIn
                    else -> null
                }
        }
    }

    // Wire enum for button_1 (tag 17), numbered 0 to 3. ButtonFunctionNone is number 0 and the
    // field default.
    enum class ButtonFunction(
        override val value: Int,
    ) : WireEnum {
        ButtonFunctionNone(0),
        ButtonFunctionSat(1),
        ButtonFunctionTracking(2),
        ButtonFunctionSensor(3),
        ;

        companion object {
            /**
             * ButtonFunctionNone is the identity, matching the test that skips button_1 in
             * encodedSize and both encode methods.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ButtonFunction> =
                object : EnumAdapter<ButtonFunction>(
                    ButtonFunction::class,
                    Syntax.PROTO_3,
                    ButtonFunctionNone,
                ) {
                    override fun fromValue(value: Int): ButtonFunction? = ButtonFunction.fromValue(value)
                }

            /**
             * For example, fromValue(3) is ButtonFunctionSensor and fromValue(4) is null. On
             * decode, that null leaves button_1 at ButtonFunctionNone and moves the number into
             * unknownFields.
             */
            @JvmStatic
            fun fromValue(value: Int): ButtonFunction? =
                when (value) {
                    0 -> ButtonFunctionNone
                    1 -> ButtonFunctionSat
                    2 -> ButtonFunctionTracking
                    3 -> ButtonFunctionSensor
                    else -> null
                }
        }
    }

    // Wire enum for radio_power_mode (tag 20). PowerModeLow is number 0 and the default, so a
    // command that explicitly sets low power writes no tag 20 at all. It produces the same bytes
    // as a command that leaves the field unset.
    enum class PowerMode(
        override val value: Int,
    ) : WireEnum {
        PowerModeLow(0),
        PowerModeMedium(1),
        PowerModeHigh(2),
        ;

        companion object {
            /**
             * Adapter for tag 20 with PowerModeLow as the identity, agreeing with the skip test in
             * the encoders.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PowerMode> =
                object : EnumAdapter<PowerMode>(
                    PowerMode::class,
                    Syntax.PROTO_3,
                    PowerModeLow,
                ) {
                    override fun fromValue(value: Int): PowerMode? = PowerMode.fromValue(value)
                }

            /**
             * Lookup over the numbers 0..2; any other number gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): PowerMode? =
                when (value) {
                    0 -> PowerModeLow
                    1 -> PowerModeMedium
                    2 -> PowerModeHigh
                    else -> null
                }
        }
    }

    // Wire enum for radio_mode (tag 15). RadioModeNone (0) is the default and is distinct from
    // RadioModeDisabled (1), so "not set" and "disabled" stay apart on the wire: only the latter
    // writes tag 15.
    @Suppress("PropertyName")
    enum class RadioMode(
        override val value: Int,
    ) : WireEnum {
        RadioModeNone(0),
        RadioModeDisabled(1),
        RadioModeEnabled(2),
        RadioModeStealth(3),
        ;

        companion object {
            /**
             * Adapter for tag 15 with RadioModeNone as the identity.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RadioMode> =
                object : EnumAdapter<RadioMode>(
                    RadioMode::class,
                    Syntax.PROTO_3,
                    RadioModeNone,
                ) {
                    override fun fromValue(value: Int): RadioMode? = RadioMode.fromValue(value)
                }

            /**
             * For example, 2 gives RadioModeEnabled, 3 gives RadioModeStealth and 9 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): RadioMode? =
                when (value) {
                    0 -> RadioModeNone
                    1 -> RadioModeDisabled
                    2 -> RadioModeEnabled
                    3 -> RadioModeStealth
                    else -> null
                }
        }
    }

    // Wire enum whose numbers are themselves frequencies in hertz, grouped as Min/Max pairs per
    // label plus two Default values. The largest, 928,000,000, fits within Int's limit of
    // 2,147,483,647. low_speed_frequency_hz and high_speed_frequency_hz are plain UINT32 ints
    // rather than this type, so they accept any number, not only these constants.
    @Suppress("PropertyName")
    enum class RadioFrequenciesHz(
        override val value: Int,
    ) : WireEnum {
        /**
         * Number 0 and the adapter's identity value.
         */
        InvalidFrequency(0),
        R2Min(902000000),
        R2Max(928000000),

        EU47Min(865000000),
        EU47Max(868000000),

        EU54Min(869400000),
        EU54Max(869650000),

        EU56bMin(869700000),
        EU56bMax(870000000),

        /**
         * Both defaults lie inside R2Min..R2Max: 902,000,000 <= 905,250,000 and 925,750,000 <=
         * 928,000,000.
         */
        DefaultLowSpeed(925750000), // 925,750,000 Hz
        DefaultHighSpeed(905250000), // 905,250,000 Hz
        ;

        companion object {
            /**
             * Adapter with InvalidFrequency as the identity, so that constant would be omitted
             * when written as a field.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RadioFrequenciesHz> =
                object : EnumAdapter<RadioFrequenciesHz>(
                    RadioFrequenciesHz::class,
                    Syntax.PROTO_3,
                    InvalidFrequency,
                ) {
                    override fun fromValue(value: Int): RadioFrequenciesHz? = RadioFrequenciesHz.fromValue(value)
                }

            /**
             * Matches exact numbers only. 905250000 gives DefaultHighSpeed, but 905250001, or any
             * other value between a Min and its Max, gives null. This lookup therefore cannot tell
             * whether a frequency lies within a range.
             */
            @JvmStatic
            fun fromValue(value: Int): RadioFrequenciesHz? =
                when (value) {
                    0 -> InvalidFrequency
                    902000000 -> R2Min
                    928000000 -> R2Max
                    865000000 -> EU47Min
                    868000000 -> EU47Max
                    869400000 -> EU54Min
                    869650000 -> EU54Max
                    869700000 -> EU56bMin
                    870000000 -> EU56bMax
                    925750000 -> DefaultLowSpeed
                    905250000 -> DefaultHighSpeed
                    else -> null
                }
        }
    }

    // Wire enum numbered 0..2, with InvalidRegion as number 0.
    @Suppress("PropertyName")
    enum class RadioFrequencyRegion(
        override val value: Int,
    ) : WireEnum {
        InvalidRegion(0),

        R2(1),

        EU(2),
        ;

        companion object {
            /**
             * Adapter with InvalidRegion as the identity value.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<RadioFrequencyRegion> =
                object : EnumAdapter<RadioFrequencyRegion>(
                    RadioFrequencyRegion::class,
                    Syntax.PROTO_3,
                    InvalidRegion,
                ) {
                    override fun fromValue(value: Int): RadioFrequencyRegion? = RadioFrequencyRegion.fromValue(value)
                }

            /**
             * 0 gives InvalidRegion, 1 gives R2, 2 gives EU, and anything else gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): RadioFrequencyRegion? =
                when (value) {
                    0 -> InvalidRegion
                    1 -> R2
                    2 -> EU
                    else -> null
                }
        }
    }

    // HIDDEN keeps newBuilder out of Kotlin callers entirely. Any caller that still reaches it,
    // such as Java code through the Message API, gets an AssertionError. Build changed instances
    // with copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Identity and type checks come first, then the unknown bytes, then every declared property by
    // value.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SettingsCommand) return false
        // Two commands with identical known fields but different preserved unknown bytes are not
        // equal. For example, bytes carrying an unrecognised enum number decode to a message that
        // differs from a default one even though every property matches.
        if (unknownFields != other.unknownFields) return false
        // Every one of the 27 properties takes part. A new field must be added here and in
        // hashCode, toString, copy and all ADAPTER methods, or messages will compare, hash, print
        // or encode inconsistently.
        return trackingInterval == other.trackingInterval &&
            gpsInterval == other.gpsInterval &&
            gpsInitialFix == other.gpsInitialFix &&
            encryptionEnabled == other.encryptionEnabled &&
            noSleep == other.noSleep &&
            include_altitude == other.include_altitude &&
            battery_reporting == other.battery_reporting &&
            automatic_tracking == other.automatic_tracking &&
            connection_mode == other.connection_mode &&
            log_type == other.log_type &&
            log_type_bitmask == other.log_type_bitmask &&
            sent_timestamp == other.sent_timestamp &&
            sat_disabled == other.sat_disabled &&
            led_disabled == other.led_disabled &&
            radio_mode == other.radio_mode &&
            include_speed_and_course == other.include_speed_and_course &&
            button_1 == other.button_1 &&
            low_speed_frequency_hz == other.low_speed_frequency_hz &&
            high_speed_frequency_hz == other.high_speed_frequency_hz &&
            radio_power_mode == other.radio_power_mode &&
            swap_radios == other.swap_radios &&
            sent_by_user_id == other.sent_by_user_id &&
            backhaul_enabled == other.backhaul_enabled &&
            haptics_disabled == other.haptics_disabled &&
            low_data_mode_enabled == other.low_data_mode_enabled &&
            ble_adv_device_name_disabled == other.ble_adv_device_name_disabled &&
            location_backhaul_rate == other.location_backhaul_rate
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, and 0 there means not yet computed.
        // A message whose combined hash really is 0 is recomputed on every call, which gives the
        // same answer, only more slowly.
        var result = hashCode
        if (result != 0) return result
        // Starts from the unknown bytes and folds in each field as result * 37 + field hash,
        // wrapping silently on Int overflow. For example, if unknownFields hashed to 1 and
        // trackingInterval were 5, result after the next line would be 1 * 37 + 5 = 42, since an
        // Int hashes to itself.
        result = unknownFields.hashCode()
        result = result * 37 + trackingInterval.hashCode()
        result = result * 37 + gpsInterval.hashCode()
        // On the JVM a Boolean hashes to 1231 when true and 1237 when false, so a false flag still
        // shifts the result.
        result = result * 37 + gpsInitialFix.hashCode()
        result = result * 37 + encryptionEnabled.hashCode()
        result = result * 37 + noSleep.hashCode()
        result = result * 37 + include_altitude.hashCode()
        result = result * 37 + battery_reporting.hashCode()
        result = result * 37 + automatic_tracking.hashCode()
        // Enum constants hash by object identity, so the final value can differ between runs of
        // the program. It suits in-memory maps and sets but should not be stored or sent.
        result = result * 37 + connection_mode.hashCode()
        result = result * 37 + log_type.hashCode()
        result = result * 37 + log_type_bitmask.hashCode()
        result = result * 37 + sent_timestamp.hashCode()
        result = result * 37 + sat_disabled.hashCode()
        result = result * 37 + led_disabled.hashCode()
        result = result * 37 + radio_mode.hashCode()
        result = result * 37 + include_speed_and_course.hashCode()
        result = result * 37 + button_1.hashCode()
        result = result * 37 + low_speed_frequency_hz.hashCode()
        result = result * 37 + high_speed_frequency_hz.hashCode()
        result = result * 37 + radio_power_mode.hashCode()
        result = result * 37 + swap_radios.hashCode()
        // A Long hashes to its low 32 bits XOR its high 32 bits. For example, 2^32 + 1 gives 1 xor
        // 1 = 0.
        result = result * 37 + sent_by_user_id.hashCode()
        result = result * 37 + backhaul_enabled.hashCode()
        result = result * 37 + haptics_disabled.hashCode()
        result = result * 37 + low_data_mode_enabled.hashCode()
        result = result * 37 + ble_adv_device_name_disabled.hashCode()
        result = result * 37 + location_backhaul_rate.hashCode()
        // Stored without locking. Concurrent callers may each compute the hash, but they all store
        // the same number because the fields never change.
        hashCode = result
        return result
    }

    // Lists all 27 properties in declaration order, defaults included, using the Kotlin property
    // names (snake_case where declared so, not the JSON names). unknownFields is left out. A
    // default instance prints as "SettingsCommand{trackingInterval=0, gpsInterval=0,
    // gpsInitialFix=false, ..." and shows enums by constant name, such as
    // connection_mode=Bluetooth.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """trackingInterval=$trackingInterval"""
        result += """gpsInterval=$gpsInterval"""
        result += """gpsInitialFix=$gpsInitialFix"""
        result += """encryptionEnabled=$encryptionEnabled"""
        result += """noSleep=$noSleep"""
        result += """include_altitude=$include_altitude"""
        result += """battery_reporting=$battery_reporting"""
        result += """automatic_tracking=$automatic_tracking"""
        result += """connection_mode=$connection_mode"""
        result += """log_type=$log_type"""
        result += """log_type_bitmask=$log_type_bitmask"""
        result += """sent_timestamp=$sent_timestamp"""
        result += """sat_disabled=$sat_disabled"""
        result += """led_disabled=$led_disabled"""
        result += """radio_mode=$radio_mode"""
        result += """include_speed_and_course=$include_speed_and_course"""
        result += """button_1=$button_1"""
        result += """low_speed_frequency_hz=$low_speed_frequency_hz"""
        result += """high_speed_frequency_hz=$high_speed_frequency_hz"""
        result += """radio_power_mode=$radio_power_mode"""
        result += """swap_radios=$swap_radios"""
        result += """sent_by_user_id=$sent_by_user_id"""
        result += """backhaul_enabled=$backhaul_enabled"""
        result += """haptics_disabled=$haptics_disabled"""
        result += """low_data_mode_enabled=$low_data_mode_enabled"""
        result += """ble_adv_device_name_disabled=$ble_adv_device_name_disabled"""
        result += """location_backhaul_rate=$location_backhaul_rate"""
        return result.joinToString(prefix = "SettingsCommand{", separator = ", ", postfix = "}")
    }

    // Builds a new instance with any named arguments replaced and the rest taken from this one.
    // unknownFields carries over too, so a copy of a decoded message keeps the unrecognised bytes
    // unless unknownFields = ByteString.EMPTY is passed, as redact does.
    fun copy(
        trackingInterval: Int = this.trackingInterval,
        gpsInterval: Int = this.gpsInterval,
        gpsInitialFix: Boolean = this.gpsInitialFix,
        encryptionEnabled: Boolean = this.encryptionEnabled,
        noSleep: Boolean = this.noSleep,
        include_altitude: Boolean = this.include_altitude,
        battery_reporting: Boolean = this.battery_reporting,
        automatic_tracking: Boolean = this.automatic_tracking,
        connection_mode: ConnectionMode = this.connection_mode,
        log_type: LogType = this.log_type,
        log_type_bitmask: Int = this.log_type_bitmask,
        sent_timestamp: Int = this.sent_timestamp,
        sat_disabled: OptionalBool = this.sat_disabled,
        led_disabled: OptionalBool = this.led_disabled,
        radio_mode: RadioMode = this.radio_mode,
        include_speed_and_course: OptionalBool = this.include_speed_and_course,
        button_1: ButtonFunction = this.button_1,
        low_speed_frequency_hz: Int = this.low_speed_frequency_hz,
        high_speed_frequency_hz: Int = this.high_speed_frequency_hz,
        radio_power_mode: PowerMode = this.radio_power_mode,
        swap_radios: OptionalBool = this.swap_radios,
        sent_by_user_id: Long = this.sent_by_user_id,
        backhaul_enabled: OptionalBool = this.backhaul_enabled,
        haptics_disabled: OptionalBool = this.haptics_disabled,
        low_data_mode_enabled: OptionalBool = this.low_data_mode_enabled,
        ble_adv_device_name_disabled: OptionalBool = this.ble_adv_device_name_disabled,
        location_backhaul_rate: Int = this.location_backhaul_rate,
        unknownFields: ByteString = this.unknownFields,
    ): SettingsCommand = SettingsCommand(trackingInterval, gpsInterval, gpsInitialFix, encryptionEnabled, noSleep, include_altitude, battery_reporting, automatic_tracking, connection_mode, log_type, log_type_bitmask, sent_timestamp, sat_disabled, led_disabled, radio_mode, include_speed_and_course, button_1, low_speed_frequency_hz, high_speed_frequency_hz, radio_power_mode, swap_radios, sent_by_user_id, backhaul_enabled, haptics_disabled, low_data_mode_enabled, ble_adv_device_name_disabled, location_backhaul_rate, unknownFields)

    companion object {
        // Fixed serialization version for instances serialized through the Message base class.
        private const val serialVersionUID: Long = 0L

        // The single codec for this message, passed to the Message constructor so that encoding an
        // instance goes through it. LENGTH_DELIMITED is how the message appears when nested inside
        // another message. The type URL, PROTO_3 syntax and source file name describe the type to
        // Wire. The null identity means a message value has no default that would be skipped.
        @JvmField
        val ADAPTER: ProtoAdapter<SettingsCommand> = object : ProtoAdapter<SettingsCommand>(
            FieldEncoding.LENGTH_DELIMITED, 
            SettingsCommand::class, 
            "type.googleapis.com/SettingsCommand", 
            Syntax.PROTO_3, 
            null, 
            "command_proto.proto"
        ) {
            // Must return exactly the number of bytes that encode writes, since the writer relies
            // on it for buffers and length prefixes. Each line adds a field only under the same
            // not-default test encode uses, so the two must change together. encodedSizeWithTag
            // counts the tag key plus the value. For example, trackingInterval = 300 adds 3 bytes
            // (a one-byte key and a two-byte varint), and gpsInitialFix = true adds 2.
            override fun encodedSize(value: SettingsCommand): Int {
                // Starts with the preserved unknown bytes, which encode writes back verbatim.
                var size = value.unknownFields.size
                if (value.trackingInterval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.trackingInterval)
                if (value.gpsInterval != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.gpsInterval)
                if (value.gpsInitialFix != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.gpsInitialFix)
                if (value.encryptionEnabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.encryptionEnabled)
                if (value.noSleep != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.noSleep)
                if (value.include_altitude != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.include_altitude)
                if (value.battery_reporting != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.battery_reporting)
                if (value.automatic_tracking != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.automatic_tracking)
                // Enum fields are tested against a default constant. That constant must be the
                // same one named as the constructor default and as the decode starting value; if
                // they differ, a skipped value would decode as a different constant.
                if (value.connection_mode != SettingsCommand.ConnectionMode.Bluetooth) size += ConnectionMode.ADAPTER.encodedSizeWithTag(9, value.connection_mode)
                if (value.log_type != SettingsCommand.LogType.None) size += LogType.ADAPTER.encodedSizeWithTag(10, value.log_type)
                if (value.log_type_bitmask != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.log_type_bitmask)
                // FIXED32 always costs 5 bytes here, whatever the timestamp: one key byte for tag
                // 12 plus four value bytes.
                if (value.sent_timestamp != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(12, value.sent_timestamp)
                if (value.sat_disabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(13, value.sat_disabled)
                if (value.led_disabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(14, value.led_disabled)
                if (value.radio_mode != SettingsCommand.RadioMode.RadioModeNone) size += RadioMode.ADAPTER.encodedSizeWithTag(15, value.radio_mode)
                if (value.include_speed_and_course != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(16, value.include_speed_and_course)
                if (value.button_1 != SettingsCommand.ButtonFunction.ButtonFunctionNone) size += ButtonFunction.ADAPTER.encodedSizeWithTag(17, value.button_1)
                // Tags from 16 up need a two-byte key, since 18 << 3 = 144 exceeds 127. For
                // example, 925,750,000 needs 30 bits and so a five-byte varint, making the field
                // cost 7 bytes. A negative Int passed to UINT32 is written as its unsigned 32-bit
                // value, taking five bytes.
                if (value.low_speed_frequency_hz != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(18, value.low_speed_frequency_hz)
                if (value.high_speed_frequency_hz != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(19, value.high_speed_frequency_hz)
                if (value.radio_power_mode != PowerMode.PowerModeLow) size += PowerMode.ADAPTER.encodedSizeWithTag(20, value.radio_power_mode)
                if (value.swap_radios != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(21, value.swap_radios)
                // UINT64 treats the Long as unsigned, so a negative id takes the maximum ten value
                // bytes, plus a two-byte key for tag 22.
                if (value.sent_by_user_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(22, value.sent_by_user_id)
                if (value.backhaul_enabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(23, value.backhaul_enabled)
                if (value.haptics_disabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(24, value.haptics_disabled)
                if (value.low_data_mode_enabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(25, value.low_data_mode_enabled)
                if (value.ble_adv_device_name_disabled != OptionalBool.OptionalBoolNone) size += OptionalBool.ADAPTER.encodedSizeWithTag(26, value.ble_adv_device_name_disabled)
                if (value.location_backhaul_rate != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(27, value.location_backhaul_rate)
                return size
            }

            // Writes known fields in ascending tag order, skipping each one that equals its
            // default, then appends unknownFields unchanged. Unknown fields therefore land after
            // all known ones, even if they came earlier in the bytes that were decoded.
            override fun encode(writer: ProtoWriter, value: SettingsCommand) {
                if (value.trackingInterval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.trackingInterval)
                if (value.gpsInterval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.gpsInterval)
                // Boolean fields are written only when true, so a false flag costs no bytes at
                // all.
                if (value.gpsInitialFix != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.gpsInitialFix)
                if (value.encryptionEnabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.encryptionEnabled)
                if (value.noSleep != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.noSleep)
                if (value.include_altitude != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_altitude)
                if (value.battery_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.battery_reporting)
                if (value.automatic_tracking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.automatic_tracking)
                if (value.connection_mode != SettingsCommand.ConnectionMode.Bluetooth) ConnectionMode.ADAPTER.encodeWithTag(writer, 9, value.connection_mode)
                if (value.log_type != SettingsCommand.LogType.None) LogType.ADAPTER.encodeWithTag(writer, 10, value.log_type)
                if (value.log_type_bitmask != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.log_type_bitmask)
                if (value.sent_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 12, value.sent_timestamp)
                if (value.sat_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 13, value.sat_disabled)
                if (value.led_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 14, value.led_disabled)
                if (value.radio_mode != SettingsCommand.RadioMode.RadioModeNone) RadioMode.ADAPTER.encodeWithTag(writer, 15, value.radio_mode)
                if (value.include_speed_and_course != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 16, value.include_speed_and_course)
                if (value.button_1 != SettingsCommand.ButtonFunction.ButtonFunctionNone) ButtonFunction.ADAPTER.encodeWithTag(writer, 17, value.button_1)
                if (value.low_speed_frequency_hz != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.low_speed_frequency_hz)
                if (value.high_speed_frequency_hz != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.high_speed_frequency_hz)
                if (value.radio_power_mode != PowerMode.PowerModeLow) PowerMode.ADAPTER.encodeWithTag(writer, 20, value.radio_power_mode)
                if (value.swap_radios != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 21, value.swap_radios)
                if (value.sent_by_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 22, value.sent_by_user_id)
                if (value.backhaul_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 23, value.backhaul_enabled)
                if (value.haptics_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 24, value.haptics_disabled)
                if (value.low_data_mode_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 25, value.low_data_mode_enabled)
                if (value.ble_adv_device_name_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 26, value.ble_adv_device_name_disabled)
                if (value.location_backhaul_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 27, value.location_backhaul_rate)
                // Preserved bytes go last, so decoding this output yields the same unknownFields
                // again.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backwards, so the steps run in the
            // exact reverse of the forward encode: unknown bytes first, then tag 27 down to tag 1.
            // The bytes come out in the same order as the forward writer's, starting with tag 1
            // and ending with the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: SettingsCommand) {
                writer.writeBytes(value.unknownFields)
                if (value.location_backhaul_rate != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 27, value.location_backhaul_rate)
                if (value.ble_adv_device_name_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 26, value.ble_adv_device_name_disabled)
                if (value.low_data_mode_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 25, value.low_data_mode_enabled)
                if (value.haptics_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 24, value.haptics_disabled)
                if (value.backhaul_enabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 23, value.backhaul_enabled)
                if (value.sent_by_user_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 22, value.sent_by_user_id)
                if (value.swap_radios != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 21, value.swap_radios)
                if (value.radio_power_mode != PowerMode.PowerModeLow) PowerMode.ADAPTER.encodeWithTag(writer, 20, value.radio_power_mode)
                if (value.high_speed_frequency_hz != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 19, value.high_speed_frequency_hz)
                if (value.low_speed_frequency_hz != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.low_speed_frequency_hz)
                if (value.button_1 != SettingsCommand.ButtonFunction.ButtonFunctionNone) ButtonFunction.ADAPTER.encodeWithTag(writer, 17, value.button_1)
                if (value.include_speed_and_course != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 16, value.include_speed_and_course)
                if (value.radio_mode != SettingsCommand.RadioMode.RadioModeNone) RadioMode.ADAPTER.encodeWithTag(writer, 15, value.radio_mode)
                if (value.led_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 14, value.led_disabled)
                if (value.sat_disabled != OptionalBool.OptionalBoolNone) OptionalBool.ADAPTER.encodeWithTag(writer, 13, value.sat_disabled)
                if (value.sent_timestamp != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 12, value.sent_timestamp)
                if (value.log_type_bitmask != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.log_type_bitmask)
                if (value.log_type != SettingsCommand.LogType.None) LogType.ADAPTER.encodeWithTag(writer, 10, value.log_type)
                if (value.connection_mode != SettingsCommand.ConnectionMode.Bluetooth) ConnectionMode.ADAPTER.encodeWithTag(writer, 9, value.connection_mode)
                if (value.automatic_tracking != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.automatic_tracking)
                if (value.battery_reporting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.battery_reporting)
                if (value.include_altitude != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_altitude)
                if (value.noSleep != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.noSleep)
                if (value.encryptionEnabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.encryptionEnabled)
                if (value.gpsInitialFix != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.gpsInitialFix)
                if (value.gpsInterval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.gpsInterval)
                if (value.trackingInterval != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.trackingInterval)
            }

            // Each local starts at the same default the constructor and encoders use, so a tag
            // that never appears leaves its field at the default. If a tag appears twice, the
            // later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): SettingsCommand {
                var trackingInterval = 0
                var gpsInterval = 0
                var gpsInitialFix = false
                var encryptionEnabled = false
                var noSleep = false
                var include_altitude = false
                var battery_reporting = false
                var automatic_tracking = false
                var connection_mode = SettingsCommand.ConnectionMode.Bluetooth
                var log_type = SettingsCommand.LogType.None
                var log_type_bitmask = 0
                var sent_timestamp = 0
                var sat_disabled = OptionalBool.OptionalBoolNone
                var led_disabled = OptionalBool.OptionalBoolNone
                var radio_mode = SettingsCommand.RadioMode.RadioModeNone
                var include_speed_and_course = OptionalBool.OptionalBoolNone
                var button_1 = SettingsCommand.ButtonFunction.ButtonFunctionNone
                var low_speed_frequency_hz = 0
                var high_speed_frequency_hz = 0
                var radio_power_mode = PowerMode.PowerModeLow
                var swap_radios = OptionalBool.OptionalBoolNone
                var sent_by_user_id = 0L
                var backhaul_enabled = OptionalBool.OptionalBoolNone
                var haptics_disabled = OptionalBool.OptionalBoolNone
                var low_data_mode_enabled = OptionalBool.OptionalBoolNone
                var ble_adv_device_name_disabled = OptionalBool.OptionalBoolNone
                var location_backhaul_rate = 0
                // forEachTag reads one tag at a time, runs the block, and returns the bytes of
                // every field passed to readUnknownField or addUnknownField. The else branch
                // copies any tag outside 1..27 into that buffer rather than dropping it, so those
                // fields pass through when the message is encoded again.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // UINT32 yields an Int, so wire values above 2,147,483,647 come back
                        // negative; for example, 4,000,000,000 reads as -294,967,296. The same
                        // holds for tags 2, 11, 18, 19 and 27.
                        1 -> trackingInterval = ProtoAdapter.UINT32.decode(reader)
                        2 -> gpsInterval = ProtoAdapter.UINT32.decode(reader)
                        3 -> gpsInitialFix = ProtoAdapter.BOOL.decode(reader)
                        4 -> encryptionEnabled = ProtoAdapter.BOOL.decode(reader)
                        5 -> noSleep = ProtoAdapter.BOOL.decode(reader)
                        6 -> include_altitude = ProtoAdapter.BOOL.decode(reader)
                        7 -> battery_reporting = ProtoAdapter.BOOL.decode(reader)
                        8 -> automatic_tracking = ProtoAdapter.BOOL.decode(reader)
                        // An enum number with no constant throws here. The catch keeps the field
                        // at its default and stores the raw number in unknownFields as a varint
                        // under tag 9, so re-encoding writes it back. For example, tag 9 with
                        // value 5 decodes to connection_mode = Bluetooth while unknownFields holds
                        // tag 9 = 5.
                        9 -> try {
                            connection_mode = ConnectionMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same recovery for log_type: an unrecognised number leaves LogType.None
                        // and is kept under tag 10.
                        10 -> try {
                            log_type = LogType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> log_type_bitmask = ProtoAdapter.UINT32.decode(reader)
                        // FIXED32 reads exactly four little-endian bytes into the Int, so values
                        // from 2^31 up appear negative.
                        12 -> sent_timestamp = ProtoAdapter.FIXED32.decode(reader)
                        // The OptionalBool fields at tags 13, 14, 16, 21 and 23 to 26 all use this
                        // catch, so an unrecognised number leaves OptionalBoolNone and keeps the
                        // number in unknownFields.
                        13 -> try {
                            sat_disabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        14 -> try {
                            led_disabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        15 -> try {
                            radio_mode = RadioMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        16 -> try {
                            include_speed_and_course = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        17 -> try {
                            button_1 = ButtonFunction.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        18 -> low_speed_frequency_hz = ProtoAdapter.UINT32.decode(reader)
                        19 -> high_speed_frequency_hz = ProtoAdapter.UINT32.decode(reader)
                        // For example, tag 20 with value 7 leaves radio_power_mode at PowerModeLow
                        // and keeps tag 20 = 7 in unknownFields. Because Low is never written, the
                        // re-encoded bytes carry only that preserved copy of tag 20.
                        20 -> try {
                            radio_power_mode = PowerMode.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        21 -> try {
                            swap_radios = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // UINT64 fills a signed Long, so ids at or above 2^63 read as negative.
                        22 -> sent_by_user_id = ProtoAdapter.UINT64.decode(reader)
                        23 -> try {
                            backhaul_enabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        24 -> try {
                            haptics_disabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        25 -> try {
                            low_data_mode_enabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        26 -> try {
                            ble_adv_device_name_disabled = OptionalBool.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        27 -> location_backhaul_rate = ProtoAdapter.UINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the immutable result once all tags are read. The unknownFields gathered
                // by forEachTag go into the constructor, so equals, copy and encode all see them.
                return SettingsCommand(
                    trackingInterval = trackingInterval,
                    gpsInterval = gpsInterval,
                    gpsInitialFix = gpsInitialFix,
                    encryptionEnabled = encryptionEnabled,
                    noSleep = noSleep,
                    include_altitude = include_altitude,
                    battery_reporting = battery_reporting,
                    automatic_tracking = automatic_tracking,
                    connection_mode = connection_mode,
                    log_type = log_type,
                    log_type_bitmask = log_type_bitmask,
                    sent_timestamp = sent_timestamp,
                    sat_disabled = sat_disabled,
                    led_disabled = led_disabled,
                    radio_mode = radio_mode,
                    include_speed_and_course = include_speed_and_course,
                    button_1 = button_1,
                    low_speed_frequency_hz = low_speed_frequency_hz,
                    high_speed_frequency_hz = high_speed_frequency_hz,
                    radio_power_mode = radio_power_mode,
                    swap_radios = swap_radios,
                    sent_by_user_id = sent_by_user_id,
                    backhaul_enabled = backhaul_enabled,
                    haptics_disabled = haptics_disabled,
                    low_data_mode_enabled = low_data_mode_enabled,
                    ble_adv_device_name_disabled = ble_adv_device_name_disabled,
                    location_backhaul_rate = location_backhaul_rate,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with only unknownFields cleared; every declared field is kept as it
            // is. For example, a decoded message holding tag 9 = 5 in unknownFields comes back
            // with that entry gone and connection_mode still Bluetooth.
            override fun redact(value: SettingsCommand): SettingsCommand = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
