/*
 * Decides whether a device needs new firmware by comparing its reported version with the newest
 * image for a per-user target hardware and firmware flavor. Both flavor stores are read by every
 * check, so calls to updateTargetFlavor or updateTargetFirmwareFlavor change what later checks
 * return. The batch checks fill unset targets with the base flavors and search only cached images.
 * getUpdateStatus asks for the latest release for an IMEI and may report a flavor switch ahead of
 * any version update. getUpdateStatusNode adds a plain version check of the network firmware.
 */
package com.garmevo.somewearcore.internal.config

import com.aldanex.gen.CommandPublicProto.FirmwareFlavor
import com.aldanex.gen.CommandPublicProto.HardwareFlavor
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.toProto
import com.garmevo.somewearcore.extension.toWire
import com.garmevo.somewearcore.internal.util.FirmwareImage
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.EnumPreferenceMapper
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearcore.util.HasFirmwareImageManager
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearshared.core.api.FirmwareUpdateStatus
import com.garmevo.somewearshared.core.api.toUpdateStatus
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.util.Logger

class SharedFirmwareVersionManagerImpl :
    HasFirmwareImageManager,
    SharedFirmwareVersionManager {
    //region target firmware
    private val targetHardwareFlavorStore = UserIdentityPreference(
        "SharedFirmwareVersionManager.targetHardwareFlavor",
        EnumPreferenceMapper<HardwareFlavor>().apply { clazz = HardwareFlavor::class.java },
    )
    /**
     * Null means no target was chosen. Batch checks then use the base flavor, and getUpdateStatus
     * keeps the device's own flavor.
     */
    private val targetFirmwareFlavorStore = UserIdentityPreference(
        "SharedFirmwareVersionManager.targetFirmwareFlavor",
        EnumPreferenceMapper<FirmwareFlavor>().apply { clazz = FirmwareFlavor::class.java },
    )

    /**
     * Runs on every construction and copies a firmware flavor from the app-wide preference into
     * whichever user store is current.
     */
    init {
        // Move a flavor stored app-wide into the per-user store
        val existingFromPreviousVersion =
            AppPreference(
                "SharedFirmwareVersionManager.targetFirmwareFlavor",
                EnumPreferenceMapper<FirmwareFlavor>().apply { clazz = FirmwareFlavor::class.java },
            )
        if (existingFromPreviousVersion.value != null) {
            targetFirmwareFlavorStore.value = existingFromPreviousVersion.value
            // Clearing the old entry stops a later construction from overwriting a flavor the user
            // has since changed.
            existingFromPreviousVersion.value = null
        }
    }

    override fun getTargetHardwareFlavor(): HardwareFlavor? = targetHardwareFlavorStore.value

    override fun getTargetFirmwareFlavor(): FirmwareFlavor? = targetFirmwareFlavorStore.value

    override fun updateTargetFlavor(
        hardwareFlavor: HardwareFlavor?,
        firmwareFlavor: FirmwareFlavor?,
    ) {
        LogModule.logger("SharedFirmwareVersionManagerImpl")
            .debug("updateTargetFlavor: hardwareFlavor=$hardwareFlavor; firmwareFlavor=$firmwareFlavor")
        // Either argument may be null, which clears that target rather than keeping the old value.
        targetHardwareFlavorStore.value = hardwareFlavor
        targetFirmwareFlavorStore.value = firmwareFlavor
    }

    /**
     * Leaves the hardware target untouched.
     */
    override fun updateTargetFirmwareFlavor(flavor: FirmwareFlavor?) {
        targetFirmwareFlavorStore.value = flavor
    }

    /**
     * Unset targets become the base flavors. For example, with no targets stored, this returns the
     * newest cached App image for base hardware and base firmware, or null if none is cached.
     */
    override fun getBatchFirmwareUpdateTargetVersion(): FirmwareImage? {
        val desiredHardwareFlavor = getTargetHardwareFlavor()
            ?: HardwareFlavor.HardwareFlavorBase
        val desiredFirmwareFlavor = getTargetFirmwareFlavor()
            ?: FirmwareFlavor.FirmwareFlavorBase

        LogModule.logger("SharedFirmwareVersionManagerImpl")
            .debug("getBatchFirmwareUpdateTargetVersion: desiredHardwareFlavor=$desiredHardwareFlavor; desiredFirmwareFlavor=$desiredFirmwareFlavor")
        val actualTargetImage = firmwareImageManager
            .getLatestCachedForHardwareAndFlavor(
                desiredHardwareFlavor,
                desiredFirmwareFlavor,
                FirmwareVersion.SoftwareType.App,
            )

        if (actualTargetImage == null) {
            LogModule.logger("SharedFirmwareVersionManagerImpl").error(
                "unable to find version for flavor; desiredHardwareFlavor=$desiredHardwareFlavor; desiredFirmwareFlavor=$desiredFirmwareFlavor",
            )
            return null
        }

        return actualTargetImage
    }

    /**
     * Returns false when no target image exists or when its hardware differs from the device's, so
     * devices of other hardware are left alone.
     */
    override fun batchDeviceNeedsUpdate(currentVersion: FirmwareVersion): Boolean {
        val actualTargetImage = getBatchFirmwareUpdateTargetVersion()
            ?: return false

        if (actualTargetImage.version.hardwareFlavor !=
            currentVersion.hardwareFlavor
        ) {
            return false
        }

        // A firmware flavor mismatch means an update is needed at any version. currentVersion
        // holds wire values, so the target is converted with toWire before comparing.
        if (currentVersion.firmwareFlavor !=
            (getTargetFirmwareFlavor() ?: FirmwareFlavor.FirmwareFlavorBase).toWire()
        ) {
            return true
        }
        // The flavors match here, so only the version comparison decides.
        return currentVersion.toUpdateStatus(
            actualTargetImage.version,
            actualTargetImage.path,
        ) != FirmwareUpdateStatus.None
    }

    /**
     * Ignores the stored targets and looks for a newer cached image in the device's own hardware
     * and firmware flavor.
     */
    override fun needsUpdateSameFlavor(currentVersion: FirmwareVersion): Boolean {
        val image = firmwareImageManager
            .getLatestCachedForHardwareAndFlavor(
                currentVersion.hardwareFlavor.toProto(),
                currentVersion.firmwareFlavor.toProto(),
                FirmwareVersion.SoftwareType.App,
            )
            ?: return false

        return currentVersion.toUpdateStatus(image.version, image.path) != FirmwareUpdateStatus.None
    }

    override suspend fun getUpdateStatus(
        imei: String,
        currentVersion: FirmwareVersion,
    ): FirmwareUpdateStatus {
        // An empty version gives nothing to compare, so no update is offered.
        if (currentVersion.isEmpty()) {
            return FirmwareUpdateStatus.None
        }

        // The user's flavor preference applies only when no hardware target is set or when it
        // matches this device's hardware.
        if (getTargetHardwareFlavor() == null || getTargetHardwareFlavor() == currentVersion.hardwareFlavor.toProto()
        ) {
            // With no firmware target, the device's own flavor is used, so no switch is reported.
            val desiredFirmwareFlavor = getTargetFirmwareFlavor()
                ?.toWire()
                ?: currentVersion.firmwareFlavor
            if (currentVersion.firmwareFlavor != desiredFirmwareFlavor) {
                // Only the flavor changes, so the release lookup runs for the same device in the
                // other flavor.
                val switchedVersion = currentVersion.copy(firmwareFlavor = desiredFirmwareFlavor)
                val latestVersionForOtherFlavor = firmwareImageManager
                    .getLatestReleaseForDevice(
                        imei,
                        switchedVersion,
                        true,
                    )
                    ?: return FirmwareUpdateStatus.None
                // A pending switch is reported instead of a version update. It becomes None only
                // if the other flavor has no release.
                return FirmwareUpdateStatus.FlavorSwitch(
                    currentVersion.firmwareFlavor,
                    desiredFirmwareFlavor,
                    latestVersionForOtherFlavor.path,
                )
            }

            val latestVersionForFlavor = firmwareImageManager
                .getLatestReleaseForDevice(imei, currentVersion)
                ?: return FirmwareUpdateStatus.None

            val updateStatus = currentVersion
                .toUpdateStatus(
                    latestVersionForFlavor.version,
                    latestVersionForFlavor.path,
                )
            LogModule.logger("SharedFirmwareVersionManagerImpl").debug(
                "getUpdateStatus: latestVersionForFlavor=${latestVersionForFlavor.version}; updateStatus=$updateStatus",
            )
            return updateStatus
        } else {
            // The preference targets other hardware, so only a same-flavor version comparison is
            // made.
            val latestVersion = firmwareImageManager
                .getLatestReleaseForDevice(imei, currentVersion)
                ?: return FirmwareUpdateStatus.None

            val statusForCurrent = currentVersion.toUpdateStatus(latestVersion.version, latestVersion.path)
            LogModule.logger("SharedFirmwareVersionManagerImpl").debug(
                "getUpdateStatus: user preference does not apply to this device; latestVersion=${latestVersion.version}; statusForCurrent=$statusForCurrent",
            )
            return statusForCurrent
        }
    }

    override suspend fun getUpdateStatusNode(
        imei: String,
        appCurrentVersion: FirmwareVersion,
        networkCurrentVersion: FirmwareVersion,
    ): FirmwareDeviceUpdate.NodeFirmwareUpdateStatus {
        // The app firmware goes through the flavor logic, while the network firmware is checked
        // for version only.
        val appStatus = getUpdateStatus(imei, appCurrentVersion)
        val latestNetwork = firmwareImageManager.getLatestReleaseForDevice(imei, networkCurrentVersion)
        val networkStatus =
            if (latestNetwork == null) {
                // No release is known for the network firmware, so no update is reported for it.
                FirmwareUpdateStatus.None
            } else {
                networkCurrentVersion.toUpdateStatus(latestNetwork.version, latestNetwork.path)
            }

        val statuses =
            FirmwareDeviceUpdate.NodeFirmwareUpdateStatus(
                appStatus,
                networkStatus,
            )
        val logger: Logger = LogModule.logger("SharedFirmwareVersionManagerImpl")
        logger.debug("getUpdateStatus Node: latest firmwares: %s".format(statuses))
        return statuses
    }

    //endregion

    companion object : Log()
}
