
/*
 * Maps payload content, payload status and send strategy records between the shared models and
 * their SQL rows, in both directions. Booleans are stored as 0 or 1 through the two helpers at the
 * end, Instants as epoch milliseconds, and Int fields are widened to Long on write and narrowed
 * with toInt on read. Status and strategy enums are stored by constant name, while the package
 * type is stored by its numeric value.
 */
package com.garmevo.somewearshared.database.sql

import com.aldanex.wire.Package
import com.garmevo.db.sql.PayloadContentRow
import com.garmevo.db.sql.PayloadStatusRow
import com.garmevo.db.sql.SendStrategyRow
import com.garmevo.somewearshared.common.UUID
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy
import com.garmevo.somewearshared.core.api.database.PayloadContent
import com.garmevo.somewearshared.core.api.database.PayloadStatus
import com.garmevo.somewearshared.core.api.database.StatusReporter
import com.garmevo.somewearshared.core.extension.takeIfNotEmpty
import kotlinx.datetime.Instant

/**
 * A fresh UUID is made on every call, so mapping the same content twice gives two row ids. The
 * timestamp keeps whole milliseconds only, so 1.5 ms reads back as 1 ms.
 */
internal fun PayloadContent.toRow() = PayloadContentRow(
    UUID().toString(),
    parcelId.toLong(),
    type.value.toLong(),
    data,
    compositePackageId.toLong(),
    compositeChildIndex?.toLong(),
    compositeChildIsLastIndex?.toLong(),
    timestamp?.toEpochMilliseconds(),
    sourceUserId,
    workspaceId,
    targetUserId,
    targetIdentityId,
    sentByBackhaul.toLong(),
    imei,
    encrypted.toLong(),
    packageId,
    traceId,
)

/**
 * Enum fields are stored by name and read back through build, so constant names must stay stable
 * for old rows to parse.
 */
internal fun PayloadStatus.toRow() = PayloadStatusRow(
    uuid,
    parcelId.toLong(),
    createdDate.toEpochMilliseconds(),
    isOutbound.toLong(),
    isHttpUpdate.toLong(),
    hotspotIdType.name,
    hotspotUserAccountId,
    channel.name,
    status.name,
    statusReporter.name,
    sentCellUpdateToDevice.toLong(),
    deviceRequestedAppSend.toLong(),
    errorReason?.name,
)

/**
 * The numeric package type goes through fromValue, and a value it does not know throws
 * IllegalArgumentException instead of defaulting. The composite last-index flag stays null when
 * its column is null, and any nonzero value reads as true.
 */
internal fun PayloadContentRow.toShared() = PayloadContent(
    parcel_id.toInt(),
    type = Package.PackageType.fromValue(type.toInt())
        ?: throw IllegalArgumentException("Invalid package type"),
    compositePackageId = composite_package_id.toInt(),
    compositeChildIndex = composite_child_index?.toInt(),
    compositeChildIsLastIndex = composite_child_index_is_last?.toBoolean(),
    timestamp = timestamp?.let { Instant.fromEpochMilliseconds(it) },
    sourceUserId = source_user_id,
    workspaceId = workspace_id,
    targetUserId = target_user_id,
    targetIdentityId = target_identity_id,
    sentByBackhaul = sent_by_backhaul.toBoolean(),
    imei = imei,
    encrypted = encrypted.toBoolean(),
    packageId = package_id,
    traceId = trace_id,
    data = data_,
)

/**
 * Each name column is parsed by its enum's build. A null hotspot id type falls back to
 * UnknownUser, while a null error reason stays null.
 */
internal fun PayloadStatusRow.toShared(): PayloadStatus {
    return PayloadStatus(
        uuid = id,
        parcelId = parcel_id.toInt(),
        isOutbound = is_outbound.toBoolean(),
        channel = DevicePayloadChannel.build(channel),
        status = DevicePayloadStatus.build(status),
        statusReporter = StatusReporter.build(status_reporter),
        isHttpUpdate = is_http_update.toBoolean(),
        hotspotIdType = hotspot_id_type?.let { HotspotIdType.build(it) } ?: HotspotIdType.UnknownUser,
        hotspotUserAccountId = hotspot_user_account_id,
        deviceRequestedAppSend = device_requested_app_send.toBoolean(),
        sentCellUpdateToDevice = sent_cell_update_to_device.toBoolean(),
        errorReason = error_reason?.let { PayloadErrorReason.build(it) },
        createdDate = Instant.fromEpochMilliseconds(created_date),
    )
}

internal fun HotspotMailSendStrategy.toRow(): SendStrategyRow {
    // Channel intents are joined by name with commas, so an empty set stores an empty string and
    // two channels store as their two names with one comma between.
    return SendStrategyRow(
        uuid,
        parcelId.toLong(),
        createdDate.toEpochMilliseconds(),
        priority.toLong(),
        collapseKey.toLong(),
        timeout.toLong(),
        retry.name,
        allowBackhaul.toLong(),
        channelIntent.joinToString(",") { it.name },
        requiresBackhaulAck.toLong(),
    )
}

/**
 * Narrowing with toInt keeps only the low 32 bits, so a stored timeout of 4294967297 would read
 * back as 1.
 */
internal fun SendStrategyRow.toShared(): HotspotMailSendStrategy {
    return HotspotMailSendStrategy(
        uuid = id,
        parcelId = parcel_id.toInt(),
        // Channel intents are stored as a comma-separated list; unknown names are skipped
        channelIntent = channel_intents.takeIfNotEmpty()?.split(",")?.mapNotNull {
            // valueOf needs the exact, case-sensitive constant name, so an empty segment from a
            // doubled comma is dropped as well. Repeated names collapse in toSet, and a null from
            // takeIfNotEmpty ends as an empty set through orEmpty.
            try {
                DevicePayloadChannel.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        }?.toSet().orEmpty(),
        retry = try {
            // The same exact-name rule as for the channels applies here, matching the name that
            // toRow writes.
            DevicePayloadRetry.valueOf(retry)
        } catch (_: IllegalArgumentException) {
            // If the retry value cannot be parsed, the parcel is not retried
            DevicePayloadRetry.Never
        },
        createdDate = Instant.fromEpochMilliseconds(created_date),
        timeout = timeout.toInt(),
        priority = priority.toInt(),
        collapseKey = collapse_key.toInt(),
        allowBackhaul = allow_backhaul.toBoolean(),
        requiresBackhaulAck = requires_backhaul_ack.toBoolean(),
    )
}

/**
 * Any nonzero value is true, so 2 reads as true; toLong writes only 0 or 1.
 */
internal fun Long.toBoolean() = this != 0L
internal fun Boolean.toLong() = if (this) 1L else 0L
