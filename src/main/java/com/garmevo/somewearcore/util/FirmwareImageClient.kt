package com.garmevo.somewearcore.util

import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearcore.internal.util.FirmwareImageClientImpl

/**
 * Interface for firmware image-related calls.
 */
interface FirmwareImageClient {
  companion object : Singleton<FirmwareImageClient>() {
    /**
     * Defaults to FirmwareImageClientImpl. Because instanceProvider is a var, another
     * implementation can be assigned.
     */
    override var instanceProvider: () -> FirmwareImageClient = { FirmwareImageClientImpl() }
  }

  /**
   * Return the device cohort for a device.
   */
  suspend fun getDeviceCohort(imei: String): String?

  /**
   * Return the latest network firmware release for a device.
   */
  suspend fun getLatestNetworkRelease(
    imei: String,
    currentVersion: FirmwareVersion,
  ): FirmwareImageResponse

  /**
   * Return the latest app firmware release for a device.
   */
  suspend fun getLatestAppRelease(
    imei: String,
    currentVersion: FirmwareVersion,
  ): FirmwareImageResponse
}
