package com.garmevo.sw.ui.shipment

import com.aldanex.gen.PackageProto.Package
import com.garmevo.somewearshared.common.RealmId
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.isTerminal
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Shipment
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.utils.DateFormatter
import io.realm.Sort

/**
 * Returns null when the shipment has no packages or its first package has no proto, so the caller
 * must drop such shipments.
 */
fun Shipment.toListItem(contacts: Map<String, Contact>, workspaces: Map<String, Workspace>): ShipmentListItem? {
    // Sender, recipient and workspace ids are read from the first package only.
    val tp = packages.firstOrNull() ?: return null
    val tpk = tp.getPackageProto() ?: return null

    val sourceId = tpk.sourceUserId
    val targetId = tpk.targetUserId
    val workspaceId = tpk.workspaceId
    val sourceContact = contacts[sourceId.toString()]
    val targetContact = contacts[targetId.toString()]
    val workspace = workspaces[workspaceId.toString()]

    val userName = when {
        isOutbound -> {
            // Outbound rows fall back to the workspace, then to "?", when the recipient is not a
            // known contact.
            val toStr = targetContact?.let { "${it.nameOrContactInfo}, $targetId" }
                ?: workspace?.let { "${it.name}, ${it.workspaceId}" }
                ?: "?"
            "To: $toStr"
        }
        else -> {
            val fromStr = sourceContact?.nameOrContactInfo ?: "?"
            "From: $fromStr, $sourceId"
        }
    }

    val packageType =
        if (tpk.type== Package.PackageType.Part) {
            // For a Part, the assembled package's type is shown when it is known.
            fullPackage?.type ?: tpk.type
        } else tpk.type
    // An empty summary falls back to the package type's display name.
    val summary = summary.takeIf { it.isNotEmpty() } ?: packageType.toDebugName()
    // Outbound rows show the delivery status. If there is none, or the row is inbound, the
    // workspace is shown. An empty string hides the detail line.
    val detail = (if (isOutbound) detailStatus() else null) ?: workspace?.let { "${workspace.name}, ${workspace.workspaceId}" } ?: ""
    return ShipmentListItem(
        id = RealmId(id),

        title = userName,
        content = summary,
        detail = detail,
        rightText = DateFormatter.formatDate("M/d\nH:mm:ss", timestamp)!!
    )
}

private fun Package.PackageType.toDebugName(): String = when(this) {
    Package.PackageType.MediaPart -> "AudioStream"
    Package.PackageType.TrackingLocation -> "Location"
    Package.PackageType.TrackingDelta -> "Location\u0394"
    else -> this.name
}

private fun Shipment.detailStatus(): String? {
    // Per channel, from the newest package that has any status: the newest status wins,
    // except that Delivered replaces anything and other terminal statuses are kept
    val status = mutableMapOf<DevicePayloadChannel, DevicePayloadStatus>()
    // Packages are scanned newest index first, so the newest package that has a status decides the
    // result.
    for (p in packages.sort("index", Sort.DESCENDING)) {
        for (c in p.checkpoints.sort("timestamp", Sort.ASCENDING)) {
            if (c.payloadStatus == DevicePayloadStatus.None) continue
            when (status[c.channel] ?: DevicePayloadStatus.None) {
                DevicePayloadStatus.None -> status[c.channel] = c.payloadStatus
                DevicePayloadStatus.Delivered -> continue
                else -> {
                    if (c.payloadStatus == DevicePayloadStatus.Delivered) {
                        status[c.channel] = c.payloadStatus
                    } else if (status[c.channel]?.isTerminal != true) {
                        status[c.channel] = c.payloadStatus
                    }
                }
            }
        }
        if (status.isNotEmpty()) break
    }
    if (status.isEmpty()) return null

    // Any delivered channel hides the rest, e.g. "Delivered (A,B)" in enum ordinal order.
    val delivered = status.asSequence()
        .filter { (_, status) -> status == DevicePayloadStatus.Delivered }
        .sortedBy { (channel, _) -> channel.ordinal }
        .map { (channel, _) -> channel.name }
        .joinToString(",")
    if (delivered.isNotEmpty()) return "Delivered ($delivered)"

    // Gives "Channel:Status" pairs in enum ordinal order, joined by commas.
    return status.asSequence()
        .sortedBy { (channel, _) -> channel.ordinal }
        .map { (channel, status) -> "${channel.name}:$status" }
        .joinToString(",")
}
