/*
 * Turns file metadata into a chat message stored in Realm next to its metadata record. The
 * metadata arrives either as a core payload or as a proto DTO. Both public saveFileMessage
 * overloads reuse a stored record with the same id, or else build a new one tagged with the
 * transfer type. They then share one private path that builds the message, skips duplicates and
 * writes both objects in a single transaction. getFileMetadataOrigin separately classifies a
 * metadata id as received or uploaded.
 */
package com.garmevo.sw.filesharing.data

import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.api.FileMetadataPayload
import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusUploadInProgress
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.toFileMetaDataRealm
import com.garmevo.somewearcore.filesharing.model.toFileMetadataRealm
import com.garmevo.somewearshared.core.util.IdProvider
import com.garmevo.sw.model.findContactByUserAccountId
import com.garmevo.sw.model.findConversation
import com.garmevo.sw.model.findMessageByFileMetadataId
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.utils.realm.HasRealm
import io.realm.Realm

/**
 * parcelIdProvider is used only by the DTO overload; payload saves take the parcel id carried by
 * the payload.
 */
class FileMetadataSource(
    private val parcelIdProvider: IdProvider
) : HasRealm {

    sealed class FileMetadataOrigin {
        data object ReceivedFromPeer : FileMetadataOrigin()
        data object UploadCompleted : FileMetadataOrigin()
    }

    fun saveFileMessage(
        realm: Realm,
        payload: FileMetadataPayload,
        fileTransferType: FileMetadataRealm.FileTransferType
    ): Message? {
        // If a record with the payload's id already exists it is used as stored, and the given
        // transfer type is not applied to it.
        return saveFileMessage(
            realm = realm,
            parcelId = payload.parcelId,
            fileMetadataRealm = realm.findFileMetadata(
                payload.id
            ) ?: createFileMetadataRealm(
                payload,
                fileTransferType
            )
        )
    }

    fun saveFileMessage(
        realm: Realm,
        fileMetadata: FileMetadataProto.FileMetadataDto,
        fileTransferType: FileMetadataRealm.FileTransferType
    ): Message? {
        // A new parcel id is drawn on every call, even when the message turns out to be a
        // duplicate and nothing is saved.
        return saveFileMessage(
            realm = realm,
            parcelId = parcelIdProvider.nextId(),
            fileMetadataRealm = realm.findFileMetadata(
                fileMetadata.id
            ) ?: createFileMetadataRealm(
                fileMetadata,
                fileTransferType
            )
        )
    }

    private fun saveFileMessage(
        realm: Realm,
        parcelId: Int,
        fileMetadataRealm: FileMetadataRealm
    ): Message? {

        // The message is built outside any transaction and stays unmanaged until it is copied
        // below.
        val uploadMessage = createFileUploadMessageInWorkspaceConversation(
            realm,
            parcelId,
            fileMetadataRealm,
        )

        // Null means a message for this metadata id already exists, so nothing is written.
        if(uploadMessage == null) {
            return null
        }

        // Metadata and message are written together; copyToRealmOrUpdate replaces any stored
        // object with the same primary key.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(fileMetadataRealm)
            realm.copyToRealmOrUpdate(uploadMessage)
        }

        return uploadMessage
    }

    fun getFileMetadataOrigin(
        realm: Realm,
        userId: String,
        fileMetadataId: String
    ): FileMetadataOrigin {
        // Received from a known contact with no upload of this file in progress
        val isReceivedFile = (realm.findContactByUserAccountId(userId) != null &&
                realm.findFileSyncStatusUploadInProgress(fileMetadataId) == null)

        // Example: a known contact with an upload of this id in progress gives UploadCompleted,
        // and an unknown userId also gives UploadCompleted.
        return if (isReceivedFile)
            FileMetadataOrigin.ReceivedFromPeer
        else
            FileMetadataOrigin.UploadCompleted
    }

    private fun createFileMetadataRealm(
        fileMetadata: FileMetadataProto.FileMetadataDto,
        fileTransferType: FileMetadataRealm.FileTransferType
    ): FileMetadataRealm {
        return fileMetadata.toFileMetaDataRealm().apply {
            transferTypeEnum = fileTransferType
        }
    }

    private fun createFileMetadataRealm(
        fileMetadataPayload: FileMetadataPayload,
        fileTransferType: FileMetadataRealm.FileTransferType
    ): FileMetadataRealm {
        // Same as the DTO variant, for the core payload type.
        return fileMetadataPayload.toFileMetadataRealm().apply {
            transferTypeEnum = fileTransferType
        }
    }

    private fun createFileUploadMessageInWorkspaceConversation(
        realm: Realm,
        parcelId: Int,
        fileMetadata: FileMetadataRealm
    ): Message? {

        // The contact may be null. The message then has no sender, and the workspace fallback
        // below is skipped.
        val contact = realm.findContactByUserAccountId(fileMetadata.userId)
        val messageDuplicate = isFileMetadataMessageCreated(realm, fileMetadata.fileMetadataId)
        // First choice is the conversation of the file's own workspace. It is a var because the
        // fallback may replace it.
        var conversation = realm.findConversation(fileMetadata.fileWorkspaceId)

        // If there is no such conversation, the sender's workspace conversation is used; the
        // conversation can still end up null.
        if (conversation == null && contact != null) {
            contact.workspace?.workspaceId?.let { workspaceId ->
                conversation = realm.findConversation(workspaceId)
            }
        }

        if (messageDuplicate != null) {
            return null
        }

        val uploadMessage = Message()
        uploadMessage.parcelId = parcelId
        // The message date is the file's creation time, not the time of saving.
        uploadMessage.dateSent = fileMetadata.createTimestamp
        uploadMessage.sender = contact
        uploadMessage.fileMetadataId = fileMetadata.fileMetadataId
        uploadMessage.conversation = conversation
        // Links the metadata back to the new message before both are saved.
        fileMetadata.messageId = uploadMessage.id

        return uploadMessage
    }

    /**
     * Returns the existing message rather than a Boolean; its one caller only tests it for null.
     */
    private fun isFileMetadataMessageCreated(realm: Realm, fileMetadataId: String): Message? {
        return realm.findMessageByFileMetadataId(fileMetadataId)
    }
}
