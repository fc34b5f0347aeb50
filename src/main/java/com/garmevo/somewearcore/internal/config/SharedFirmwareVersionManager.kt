package com.garmevo.somewearcore.internal.config

import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.internal.util.FirmwareImage
import com.garmevo.somewearcore.util.FirmwareDeviceUpdate
import com.garmevo.somewearshared.core.api.FirmwareUpdateStatus
import com.garmevo.somewearshared.core.common.FirmwareVersion

/**
 * Interface for SharedFirmwareVersion comparison operations
 * Provides high-level firmware version analysis and update requirement checking
 */
public interface SharedFirmwareVersionManager {

    public fun needsUpdateSameFlavor(currentVersion: FirmwareVersion): Boolean

    /**
     * Compare current firmware version with target version
     *
     * @param currentVersion Current firmware version to compare
     * @return Update status
     */
    public suspend fun getUpdateStatus(
        imei: String,
        currentVersion: FirmwareVersion,
    ): FirmwareUpdateStatus


    /**
     * Takes both the app and network current versions and combines them into one node status.
     */
    public suspend fun getUpdateStatusNode(
        imei: String,
        appCurrentVersion: FirmwareVersion,
        networkCurrentVersion: FirmwareVersion,
    ): FirmwareDeviceUpdate.NodeFirmwareUpdateStatus

    /**
     * Unlike getUpdateStatus, this is not suspending and takes no imei, so it decides from the
     * version alone.
     */
    public fun batchDeviceNeedsUpdate(
        currentVersion: FirmwareVersion,
    ): Boolean

    public fun getBatchFirmwareUpdateTargetVersion(): FirmwareImage?

    public fun getTargetHardwareFlavor(): CommandPublicProto.HardwareFlavor?

    public fun getTargetFirmwareFlavor(): CommandPublicProto.FirmwareFlavor?

    /**
     * Sets the hardware and firmware target flavors in one call. updateTargetFirmwareFlavor
     * changes only the firmware flavor.
     */
    public fun updateTargetFlavor(
        hardwareFlavor: CommandPublicProto.HardwareFlavor?,
        firmwareFlavor: CommandPublicProto.FirmwareFlavor?,
    )

    public fun updateTargetFirmwareFlavor(flavor: CommandPublicProto.FirmwareFlavor?)
}
