package com.garmevo.somewearcore.internal.config

import androidx.annotation.RawRes
import com.aldanex.wire.FirmwareFlavor
import com.aldanex.wire.HardwareFlavor
import com.garmevo.somewearcore.R
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.common.Version
import com.garmevo.somewearshared.util.LoggerModule

/**
 * Represents static values about the firmware we support. These include:
 *
 * 1. The current version for each firmware flavor bundled as a raw resource.
 * 2. Historical versions used to determine if a specific feature is supported by the node.
 */
class SupportedFirmwareVersions {
    private data class VersionDefinition(
        val number: FirmwareVersion,
        @RawRes
        val fileRes: Int
    )

    /**
     * Keys capture the various versions of firmware the core can work with.
     */
    private data class DeviceFlavorKey(
        val hardware: HardwareFlavor,
        val firmware: FirmwareFlavor,
        val softwareType: FirmwareVersion.SoftwareType = FirmwareVersion.SoftwareType.App
    )

    companion object : Log() {
        /**
         * The first version we know of for the base node that supported altitude.
         */
        val firstVersionSupportingAltitude = FirmwareVersion(
            3, 4, 30,
            HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The first version we know of for the base node that supported speed and course.
         */
        val firstVersionSupportingSpeedAndCourse = FirmwareVersion(
            3, 5, 0,
            HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The first version of firmware we know of that added support for Low Data mode, on PC01 hardware.
         */
        val firstVersionSupportingLowDataMode = FirmwareVersion(
            3, 17, 1,
            HardwareFlavor.HardwareFlavorPC01, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The first version of firmware we know of that supported location backhaul, on PC02 hardware.
         */
        val firstVersionSupportingLocationBackhaul = FirmwareVersion(
            3, 19, 0,
            HardwareFlavor.HardwareFlavorPC02, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The first node version of firmware we know of that supported the health peripheral, on PC02 hardware.
         */
        val firstNodeVersionSupportingHealthPeripheral = FirmwareVersion(
            3, 19, 3,
            HardwareFlavor.HardwareFlavorPC02, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The latest version of firmware affecting the base flavor. This does not represent the actual
         * version the core ships with.
         */
        val latestVersionAffectingBase = FirmwareVersion(
            3, 9, 2,
            HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )

        /**
         * The latest version of firmware affecting the node base flavor, on PC01 hardware. This does not
         * represent the actual version the core ships with.
         */
        val latestVersionAffectingNodeBase = FirmwareVersion(
            3, 17, 1,
            HardwareFlavor.HardwareFlavorPC01, FirmwareFlavor.FirmwareFlavorBase, FirmwareVersion.SoftwareType.App
        )
    }

    // Initialized by readAndValidateFirmwareFiles while computing base; it MUST run before
    // versionsByDeviceFlavor is used below.
    private lateinit var versionsByDeviceFlavor: Map<DeviceFlavorKey, VersionDefinition>

    // The version of the base firmware files bundled with the core. Note, the historical versions defined
    // above may or may not be the same as this value.
    val base: FirmwareVersion = try {
        // Any InvalidFirmwareFilesException from here skips the assignment at the end of
        // readAndValidateFirmwareFiles, so versionsByDeviceFlavor is still uninitialized when the
        // catch block runs.
        readAndValidateFirmwareFiles()
        versionsByDeviceFlavor[DeviceFlavorKey(HardwareFlavor.HardwareFlavorBase, FirmwareFlavor.FirmwareFlavorBase)]?.number
            ?: FirmwareVersion.buildEmpty()
    } catch (e: InvalidFirmwareFilesException) {
        LoggerModule.provider(SupportedFirmwareVersions::class.simpleName ?: "")
            .error("Failed to read firmware files; setting everything to empty", e)
        // This must be set here, or every later lookup would throw
        // UninitializedPropertyAccessException. An empty map makes both getters return null for
        // every flavor.
        versionsByDeviceFlavor = mapOf()
        FirmwareVersion.buildEmpty()
    }.also {
        // Runs after either branch, so versionsByDeviceFlavor is always initialized by this point.
        LoggerModule.provider(SupportedFirmwareVersions::class.simpleName ?: "")
            .debug("Found: versionsByDeviceFlavor=$versionsByDeviceFlavor")
    }

    /**
     * Returns the desired firmware version for the given flavors, if found.
     */
    fun getSupportedVersionForFlavor(
        hardwareFlavor: HardwareFlavor,
        firmwareFlavor: FirmwareFlavor,
        softwareType: FirmwareVersion.SoftwareType
    ): FirmwareVersion? {
        // Network software is never looked up. Keys are always built with the default App type, so
        // softwareType has no other effect.
        if (softwareType == FirmwareVersion.SoftwareType.Network) return null
        return versionsByDeviceFlavor[DeviceFlavorKey(hardwareFlavor, firmwareFlavor)]?.number
    }

    /**
     * Returns the raw resource id of the firmware file for the given flavors, if found.
     */
    fun getFirmwareFileForFlavor(
        hardwareFlavor: HardwareFlavor,
        firmwareFlavor: FirmwareFlavor,
        softwareType: FirmwareVersion.SoftwareType
    ): Int? {
        if (softwareType == FirmwareVersion.SoftwareType.Network) return null
        return versionsByDeviceFlavor[DeviceFlavorKey(hardwareFlavor, firmwareFlavor)]?.fileRes
    }

    /**
     * Introspects on the [R.raw] class to find known firmware versions and stores each known device
     * flavor, as well as the desired firmware for it, in versionsByDeviceFlavor.
     */
    @Throws(InvalidFirmwareFilesException::class)
    private fun readAndValidateFirmwareFiles() {
        // Lists every public static field of R.raw, not only firmware files. Names that don't
        // match the pattern are skipped.
        val fields = R.raw::class.java.fields
        // Throwing here leaves base empty and the map empty.
        if (fields.isEmpty()) throw InvalidFirmwareFilesException("No firmware files found.")

        val result = mutableMapOf<DeviceFlavorKey, VersionDefinition>()
        for (field in fields) {
            val fileName = field.name
            val version = parseFileNameIntoVersion(fileName)
            if (version != null) {
                val key = DeviceFlavorKey(version.hardwareFlavor, version.firmwareFlavor)
                // The fields are static, so the receiver argument is ignored. The value read is
                // the raw resource id.
                val value = field.getInt(field)
                // Two files with the same hardware and firmware flavor share one key, so the later
                // field overwrites the earlier one.
                result[key] = VersionDefinition(version, value)
            }
        }

        // Throws unless both the base and central flavors exist for base hardware and their
        // numeric parts match.
        validateFlavorsShareSameNumericPart(result)
        // Assign to versionsByDeviceFlavor at end so if we fail, we don't get partial data.
        versionsByDeviceFlavor = result
    }

    /**
     * Ensures the version definitions of the base and central flavors share the same numeric part.
     */
    private fun validateFlavorsShareSameNumericPart(versionDefinitions: Map<DeviceFlavorKey, VersionDefinition>) {
        val hardware = HardwareFlavor.HardwareFlavorBase
        LoggerModule.provider(SupportedFirmwareVersions::class.simpleName ?: "").debug("hardware value=$hardware")

        // The fold carries (mismatch seen, previous numeric part), and a mismatch stays true once
        // set. For example, base 3.9.2 with central 3.9.3 yields true.
        val numericPart = listOf(FirmwareFlavor.FirmwareFlavorBase, FirmwareFlavor.FirmwareFlavorCentral)
            .fold<FirmwareFlavor, Pair<Boolean, Version?>>(Pair(false, null)) { (didError, previous), firmware ->
                val version = DeviceFlavorKey(hardware = HardwareFlavor.HardwareFlavorBase, firmware = firmware)
                val definition = versionDefinitions[version]?.number
                    ?: throw InvalidFirmwareFilesException("Missing version for key=$version")
                val numericPart = definition.numericPart
                // && binds tighter than ||. The first flavor has no previous value, so it can
                // never be flagged on its own.
                Pair(didError || previous != null && previous != numericPart, numericPart)
            }.first
        if (numericPart) {
            throw InvalidFirmwareFilesException("Firmware files in directory must all have same numeric part")
        }
    }

    /**
     * Transforms fileName into a FirmwareVersion, if it can. If it can not this function returns null.
     */
    private fun parseFileNameIntoVersion(fileName: String): FirmwareVersion? {
        // find() matches anywhere in the name, and \w+ takes the rest of the name, including
        // underscores.
        val filePattern = "app_somewear_(\\d+)_(\\d+)_(\\d+)_(\\d+)_(\\d+)_(\\w+)".toRegex()
        val (major, minor, patch, preRelease, buildMetadata, rawHardware) = filePattern.find(fileName)?.destructured ?: return null
        // For example, app_somewear_3_9_2_0_1_base builds "3.9.2-0-1-base". A name that matches
        // but doesn't build aborts the whole read instead of being skipped.
        return FirmwareVersion.build("$major.$minor.$patch-$preRelease-$buildMetadata-$rawHardware")
            ?: throw InvalidFirmwareFilesException("Firmware file name contains unsupported values; fileName=$fileName")
    }

    class InvalidFirmwareFilesException(override val message: String) : Exception()
}
