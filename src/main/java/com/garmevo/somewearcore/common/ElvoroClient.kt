package com.garmevo.somewearcore.common

import com.garmevo.somewearcore.util.FirmwareImageResponse
import com.garmevo.somewearshared.core.common.FirmwareVersion

/**
 * Every lookup is keyed by the device IMEI and suspends, so callers need a coroutine; each may
 * return null.
 */
public interface ElvoroClient {
    public fun start()
    /**
     * Get application release version based on version code that the device has.
     */
    public suspend fun getLatestAppRelease(
        imei: String,
        currentVersion: FirmwareVersion
    ): FirmwareImageResponse?

    /**
     * Get the device cohort string for the device api
     */
    public suspend fun getDeviceCohort(imei: String): String?

    /**
     * Get modem release version based on version code that the device has.
     */
    public suspend fun getLatestNetworkRelease(
        imei: String,
        currentVersion: FirmwareVersion
    ): FirmwareImageResponse?
}
