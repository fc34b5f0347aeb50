/*
 * Declares how firmware images are found: a suspending lookup of the newest release for a device,
 * given its IMEI, its current version and an optional flavor switch, and a non-suspending cache
 * lookup by hardware flavor, firmware flavor and software type. Both lookups return a nullable
 * FirmwareImage, and the interface also exposes the supported version set.
 */
package com.garmevo.somewearcore.util

import android.content.Context

import com.aldanex.gen.CommandPublicProto
import com.garmevo.somewearcore.internal.config.SupportedFirmwareVersions
import com.garmevo.somewearcore.internal.util.FirmwareImage
import com.garmevo.somewearcore.internal.util.FirmwareImageManagerImpl
import com.garmevo.somewearshared.core.common.FirmwareVersion

interface FirmwareImageManager {
    fun start()

    suspend fun getLatestReleaseForDevice(
        imei: String,
        version: FirmwareVersion,
        switchFlavor: Boolean = false,
    ): FirmwareImage?

    fun getLatestCachedForHardwareAndFlavor(
        hardwareFlavor: CommandPublicProto.HardwareFlavor,
        firmwareFlavor: CommandPublicProto.FirmwareFlavor,
        softwareType: FirmwareVersion.SoftwareType,
    ): FirmwareImage?

    val supportedVersions: SupportedFirmwareVersions

    fun onUpdateComplete()

    companion object : Singleton<FirmwareImageManager>() {
        override lateinit var instanceProvider: () -> FirmwareImageManager

        // Assigns a lambda that builds FirmwareImageManagerImpl with this Context only when the
        // provider is invoked; since instanceProvider is lateinit, this must run before the
        // provider is read.
        fun setup(context: Context) {
            instanceProvider = {
                FirmwareImageManagerImpl(context)
            }
        }
    }
}
