package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.HttpStatus
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.HotspotMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.core.api.database.HttpMailUpdate
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.util.TimeUtil
import com.garmevo.somewearshared.util.ConnectivityState

/**
 * Returns the receiver unchanged, or throws naming the value when it is null.
 */
private fun Long?.programmerErrorIfNull(value: String): Long =
  this
    ?: throw IllegalArgumentException("Programmer Error; Expected $value to be non-null")

/**
 * Composite package fields are not copied, so PayloadContent's defaults apply to them.
 */
fun HttpMailContent.toPayloadContent(): PayloadContent =
  PayloadContent(
    parcelId = parcelId,
    type = type,
    data = data,
    timestamp = timestamp,
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    targetIdentityId = targetIdentityId,
    sentByBackhaul = sentByBackhaul,
    imei = imei,
    encrypted = encrypted,
    packageId = packageId,
    traceId = traceId,
  )

/**
 * A missing timestamp is sent as 0 epoch seconds.
 */
fun PayloadContent.toHotspotMailContent(): HotspotMailContent =
  HotspotMailContent(
    parcelId = parcelId,
    type = type,
    data = data,
    timestampSeconds = timestamp?.epochSeconds ?: 0L,
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    targetIdentityId = targetIdentityId,
    sentByBackhaul = sentByBackhaul,
    imei = imei,
    encrypted = encrypted,
    packageId = packageId,
    compositePackageId = compositePackageId,
    compositeChildIndex = compositeChildIndex,
    compositeChildIsLastIndex = compositeChildIsLastIndex,
    traceId = traceId,
  )

/**
 * Maps the HTTP request state onto the device status set, shown as Connecting while the request is
 * in flight. The when is exhaustive, so a new HttpStatus entry fails to compile until it is mapped
 * here.
 */
fun HttpStatus.toPayloadStatus() =
  when (this) {
    HttpStatus.None -> DevicePayloadStatus.None
    HttpStatus.Requesting -> DevicePayloadStatus.Connecting
    HttpStatus.Success -> DevicePayloadStatus.Delivered
    HttpStatus.Canceled -> DevicePayloadStatus.Canceled
    HttpStatus.Error -> DevicePayloadStatus.Error
  }

fun HttpMailUpdate.toPayloadStatus(): PayloadStatus {
  val devicePayloadStatus = status.toPayloadStatus()
  // Only an Error with no connectivity is tagged ChannelDisabled. Every other status, including
  // other errors, carries no reason.
  val errorReason =
    if (devicePayloadStatus == DevicePayloadStatus.Error && connectivityState == ConnectivityState.None) {
      PayloadErrorReason.ChannelDisabled
    } else {
      null
    }

  // Each call makes a fresh id and timestamp, so repeated updates for one parcel become separate
  // records. HTTP mail is always reported by the app as Cellular and retryable, with no hotspot.
  return PayloadStatus(
    uuid = UUID().toString(),
    createdDate = TimeUtil.instance.now(),
    parcelId = parcelId,
    isOutbound = isOutbound,
    channel = DevicePayloadChannel.Cellular,
    status = devicePayloadStatus,
    statusReporter = StatusReporter.App,
    isHttpUpdate = true,
    hotspotIdType = HotspotIdType.Irrelevant,
    hotspotUserAccountId = 0L,
    deviceRequestedAppSend = false,
    sentCellUpdateToDevice = false,
    errorReason = errorReason,
  )
}
