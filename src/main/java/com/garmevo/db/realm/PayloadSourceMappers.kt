/*
 * Converts payload content and payload status between the shared model types and their Realm
 * objects, copying field by field in each direction. Timestamps are Date on the Realm side and
 * Kotlin Instant on the model side. Payload bytes enter Realm through the base64-encoding data
 * setter and come back by decoding dataValue, so a round trip returns the same bytes.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.extension.base64DecodeCompat
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toKotlinInstant
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus

/**
 * Builds an unmanaged object for writing. Assigning
 * type also sets typeNumber.
 */
fun PayloadContent.toRealmObject() = PayloadContentRealmObject().apply {
    parcelId = this@toRealmObject.parcelId
    type = this@toRealmObject.type
    data = this@toRealmObject.data
    compositePackageId = this@toRealmObject.compositePackageId
    compositeChildIndex = this@toRealmObject.compositeChildIndex
    // The model's compositeChildIsLastIndex maps to the Realm field compositeChildIndexIsLast, and
    // a null value stays null.
    compositeChildIndexIsLast = this@toRealmObject.compositeChildIsLastIndex
    // A missing timestamp stays null, and isValidForWrite rejects that for Message packages.
    timestamp = this@toRealmObject.timestamp?.toDate()

    sourceUserId = this@toRealmObject.sourceUserId
    targetUserId = this@toRealmObject.targetUserId
    workspaceId = this@toRealmObject.workspaceId
    targetIdentityId = this@toRealmObject.targetIdentityId

    imei = this@toRealmObject.imei
    packageId = this@toRealmObject.packageId
    sentByBackhaul = this@toRealmObject.sentByBackhaul
    encrypted = this@toRealmObject.encrypted
    traceId = this@toRealmObject.traceId
}

/**
 * Reading type here throws if the stored typeNumber has no PackageType. A null traceId comes back
 * as an empty string, so null does not survive a round trip.
 */
fun PayloadContentRealmObject.toPayloadContent() = PayloadContent(
    parcelId = parcelId,
    type = type,
    data = dataValue.base64DecodeCompat(),
    compositePackageId = compositePackageId,
    compositeChildIndex = compositeChildIndex,
    compositeChildIsLastIndex = compositeChildIndexIsLast,
    timestamp = timestamp?.toKotlinInstant(),
    sourceUserId = sourceUserId,
    workspaceId = workspaceId,
    targetUserId = targetUserId,
    sentByBackhaul = sentByBackhaul,
    encrypted = encrypted,
    imei = imei,
    packageId = packageId,
    targetIdentityId = targetIdentityId,
    traceId = traceId.orEmpty(),
)

/**
 * deviceRequestedAppSend is copied, and
 * toPayloadStatus reads it back.
 */
fun PayloadStatus.toRealmObject(): PayloadStatusRealmObject = PayloadStatusRealmObject().apply {
    uuid = this@toRealmObject.uuid
    parcelId = this@toRealmObject.parcelId
    isOutbound = this@toRealmObject.isOutbound
    channel = this@toRealmObject.channel
    status = this@toRealmObject.status
    hotspotIdType = this@toRealmObject.hotspotIdType
    hotspotUserAccountId = this@toRealmObject.hotspotUserAccountId
    statusReporter = this@toRealmObject.statusReporter
    isHttpUpdate = this@toRealmObject.isHttpUpdate
    // createdDate is converted with no null handling, unlike the optional payload timestamp.
    createdDate = this@toRealmObject.createdDate.toDate()
    sentCellUpdateToDevice = this@toRealmObject.sentCellUpdateToDevice
    deviceRequestedAppSend = this@toRealmObject.deviceRequestedAppSend
    errorReason = this@toRealmObject.errorReason
}

/**
 * Copies back the same fields that the status toRealmObject writes, and named arguments make the
 * different argument order harmless.
 */
fun PayloadStatusRealmObject.toPayloadStatus(): PayloadStatus =
    PayloadStatus(
        uuid = uuid,
        parcelId = parcelId,
        isOutbound = isOutbound,
        channel = channel,
        status = status,
        statusReporter = statusReporter,
        isHttpUpdate = isHttpUpdate,
        hotspotIdType = hotspotIdType,
        hotspotUserAccountId = hotspotUserAccountId,
        createdDate = createdDate.toKotlinInstant(),
        sentCellUpdateToDevice = sentCellUpdateToDevice,
        deviceRequestedAppSend = deviceRequestedAppSend,
        errorReason = errorReason,
    )
