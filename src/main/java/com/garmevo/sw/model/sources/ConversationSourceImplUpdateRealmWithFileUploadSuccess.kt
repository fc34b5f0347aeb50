/*
 * Applies a successful file upload to a Realm. It looks up the in-progress sync status, the file
 * metadata and the message tied to one file metadata id. It writes the completion flags in one
 * transaction. It then hands the message to the source's channel-state upsert, which records it as
 * delivered over cellular.
 */
package com.garmevo.sw.model.sources

import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusInProgress
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotId
import com.garmevo.sw.model.findMessageByFileMetadataId
import io.realm.Realm

/**
 * Modifies the provided realm with the updates associated with a successful file upload.
 */
internal class UpdateRealmWithFileUploadSuccess(
    private val fileMetadataId: String,
    private val source: ConversationSourceImpl
) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm): Unit {
        // The sync status may be absent. A null here does not abort the way a missing metadata or
        // message does; it only skips the status update.
        val fileSyncStatus = realm.findFileSyncStatusInProgress(fileMetadataId)
        val fileMetadata = realm.findFileMetadata(fileMetadataId)
        val message = realm.findMessageByFileMetadataId(fileMetadataId)

        if (fileMetadata == null) {
            ConversationSourceImpl.log.error(
                "updateRealmWithFileUploadSuccess: fileMetadata not found; fileMetadataId=%s".format(fileMetadataId)
            )
            return
        }

        if (message == null) {
            ConversationSourceImpl.log.error(
                "updateRealmWithFileUploadSuccess: message not found; fileMetadataId=%s".format(fileMetadataId)
            )
            return
        }

        ConversationSourceImpl.log.debug(
            "updateRealmWithFileUploadSuccess: fileMetadataId=%s; fileSyncStatus=%s; fileMetadata=%s".format(
                fileMetadataId,
                fileSyncStatus,
                fileMetadata
            )
        )

        // Both flags commit together. executeTransaction begins its own write, so the realm must
        // not already be inside a write transaction.
        realm.executeTransaction {
            fileSyncStatus?.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.Completed
            fileMetadata.isFileUploaded = true
        }

        // This runs after the transaction commits and records the message's parcel as delivered on
        // the cellular channel.
        source.upsertChannelState(
            realm,
            message.parcelId,
            message,
            DevicePayloadChannel.Cellular,
            DevicePayloadStatus.Delivered,
            HotspotId.Irrelevant,
            false,
            null
        )

    }
}
