/*
 * Holds a firmware release as a numeric version plus hardware and firmware flavors, a software
 * type and an optional cohort tag, and parses it from text in two ways. The first `build` takes
 * only the "major.minor.patch" digits and gets the flavors as arguments. The second `build` reads
 * the flavors and cohort from a dashed suffix. Each `buildOrEmpty` turns a failed parse into the
 * empty version, which is all zeros with base flavors. `isRadioCapable` treats that empty value as
 * not radio capable, whatever its flavor.
 */
package com.garmevo.somewearshared.core.common

import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.HardwareFlavor

data class FirmwareVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val hardwareFlavor: HardwareFlavor,
    val firmwareFlavor: FirmwareFlavor,
    var softwareType: SoftwareType,
    val cohort: String? = null
) {

    val numericPart: Version = Version(major, minor, patch)
    /**
     * Joins the numeric part with the raw flavor values, so 2.7.3 with hardware value 1 and
     * firmware value 0 shows as "2.7.3-1-0". The cohort and software type are left out.
     */
    val displayString: String
        get() = "${numericPart.displayString}-${hardwareFlavor.value}-${firmwareFlavor.value}"

    fun isEmpty(): Boolean {
        // Ignores softwareType and cohort, so buildEmpty(SoftwareType.Network) also counts as
        // empty.
        return major == 0 && minor == 0 && patch == 0
                && hardwareFlavor == HardwareFlavor.HardwareFlavorBase
                && firmwareFlavor == FirmwareFlavor.FirmwareFlavorBase
    }

    fun isRadioCapable(): Boolean {
        return !isEmpty() && hardwareFlavor.isRadioCapable()
    }

    companion object {
        /**
         * Build a [FirmwareVersion] given a `String` corresponding to the firmware's numeric version part (i.e. "2.7.3").
         *
         * @param numericPart The `String` representing the firmware version's numeric part (i.e. "2.7.3").
         *
         * @return A [FirmwareVersion] instance if the given `String` describes a valid firmware version, null otherwise.
         */
        fun build(numericPart: String, hardwareFlavor: HardwareFlavor, firmwareFlavor: FirmwareFlavor, softwareType: SoftwareType): FirmwareVersion? {
            // Needs exactly three dot-separated digit runs: "2.7.3" gives 2, 7 and 3, while "2.7"
            // or "2.7.3-1" gives null. A run too large for Int makes toIntOrNull return null, and
            // the non-local return then makes the whole build return null.
            return Regex("""(\d+)\.(\d+)\.(\d+)""").matchEntire(numericPart)?.let {
                val (major, minor, patch) = it.groupValues
                    .drop(1)    // Ignore the entire matched String.
                    .take(3).map { s -> s.toIntOrNull() ?: return null }
                if (major < 0 || minor < 0 || patch < 0)
                    null else FirmwareVersion(major, minor, patch, hardwareFlavor, firmwareFlavor, softwareType)
            }
        }

        fun buildOrEmpty(numericPart: String, hardwareFlavor: HardwareFlavor, firmwareFlavor: FirmwareFlavor, softwareType: SoftwareType): FirmwareVersion {
            // A failed parse falls back to buildEmpty(), so the result has SoftwareType.App rather
            // than the softwareType argument.
            return build(numericPart, hardwareFlavor, firmwareFlavor, softwareType) ?: buildEmpty()
        }

        fun build(text: String, softwareType: SoftwareType = SoftwareType.App): FirmwareVersion? {
            // Accepts "major.minor.patch", then an optional "-hw-fw" pair whose values may be
            // negative (written with a doubled dash, as in "--1"), then an optional "-cohort"
            // word. For example, "2.7.3-1-0-abc" gives 2.7.3, hardware 1, firmware 0 and cohort
            // "abc".
            return Regex("""(\d+)\.(\d+)\.(\d+)(-(-\d+|\d+)-(-\d+|\d+))?(-(\w+))?""").matchEntire(text)?.let {
                try {
                    val (major, minor, patch) = it.groupValues
                        .drop(1)    // Ignore the entire matched String.
                        .take(3).map { s -> s.toInt() }
                    if (major < 0 || minor < 0 || patch < 0)
                        return null

                    // Groups 5 and 6 are the hardware and firmware values. They are empty strings
                    // when the dashed pair is absent, so "2.7.3" reads both as 0.
                    val hardwareValue = it.groupValues[5].takeIf { s -> s.isNotEmpty() }?.toInt() ?: 0
                    val firmwareValue = it.groupValues[6].takeIf { s -> s.isNotEmpty() }?.toInt() ?: 0
                    // The last group is the cohort word without its leading dash.
                    val cohort = it.groupValues.last().takeIf { s -> s.isNotEmpty() }

                    // A flavor value that fromValue does not recognise makes the whole parse fail
                    // rather than fall back to a default.
                    val hardwareFlavor = HardwareFlavor.fromValue(hardwareValue) ?: return null
                    val firmwareFlavor = FirmwareFlavor.fromValue(firmwareValue) ?: return null
                    FirmwareVersion(major, minor, patch, hardwareFlavor, firmwareFlavor, softwareType, cohort)
                } catch (nfe: NumberFormatException) {
                    null
                }
            }
        }

        fun buildOrEmpty(text: String): FirmwareVersion {
            // Parses with the default SoftwareType.App.
            return build(text) ?: buildEmpty()
        }

        fun buildEmpty(): FirmwareVersion {
            return FirmwareVersion(0, 0, 0, HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase, SoftwareType.App, null)
        }

        fun buildEmpty(softwareType: SoftwareType): FirmwareVersion {
            return FirmwareVersion(0, 0, 0, HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase, softwareType, null)
        }
    }

    enum class SoftwareType {
        App, Network
    }
}

fun HardwareFlavor.isRadioCapable(): Boolean {
    // Only hardware flavor values strictly above the base flavor's value count.
    return this.value > HardwareFlavor.HardwareFlavorBase.value
}

fun HardwareFlavor.isNode(): Boolean {
    return this.isRadioCapable()
}
