/*
 * Adapts the elvoro client to FirmwareImageClient. Each release query passes on the same IMEI and
 * current version, and a null result becomes FirmwareImageResponse.Error, so callers get a
 * response in every case. The cohort lookup is passed through unchanged, null included.
 */
package com.garmevo.somewearcore.internal.util

import com.garmevo.somewearcore.internal.service.HasElvoroClient
import com.garmevo.somewearcore.util.FirmwareImageClient
import com.garmevo.somewearcore.util.FirmwareImageResponse
import com.garmevo.somewearshared.core.common.FirmwareVersion

/** Fetches Elvoro firmware releases [FirmwareImageResponse] through the elvoro client. */
class FirmwareImageClientImpl : FirmwareImageClient, HasElvoroClient {
  override suspend fun getLatestAppRelease(imei: String, currentVersion: FirmwareVersion): FirmwareImageResponse =
    elvoroClient.getLatestAppRelease(imei, currentVersion) ?: FirmwareImageResponse.Error

  override suspend fun getLatestNetworkRelease(imei: String, currentVersion: FirmwareVersion): FirmwareImageResponse =
    elvoroClient.getLatestNetworkRelease(imei, currentVersion) ?: FirmwareImageResponse.Error

  override suspend fun getDeviceCohort(imei: String): String? = elvoroClient.getDeviceCohort(imei)
}
