/*
 * Persists a shared file's metadata in Realm together with local state such as the file's uri and
 * upload flag. It also maps the proto DTO and the API payload into a new record, and maps the
 * proto FileMetadata into the DTO. The transfer type is stored as text and exposed as an enum, and
 * the uri is stored as a string.
 */
package com.garmevo.somewearcore.filesharing.model

import android.net.Uri
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date
import java.util.UUID
import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.api.FileMetadataPayload
import com.garmevo.somewearcore.util.PayloadFieldMappers

open class FileMetadataRealm : RealmObject() {

    /**
     * A fresh random UUID for each instance; it is separate from fileMetadataId, which the mappers
     * fill from the source id.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    @Required
    lateinit var fileMetadataId: String

    @Required
    lateinit var name: String

    @Required
    lateinit var createTimestamp: Date

    @Required
    lateinit var uploadedTimestamp: Date

    @Required
    lateinit var fileWorkspaceId: String

    @Required
    lateinit var userId: String

    /**
     * Neither mapper sets this, so it must be assigned before transferTypeEnum is read, or the
     * lateinit access throws.
     */
    @Required
    lateinit var transferType: String

    var transferTypeEnum: FileTransferType
        get() {
            // valueOf throws IllegalArgumentException if the stored text is neither Upload nor
            // Download.
            return FileTransferType.valueOf(transferType)
        }
        set(value) {
            transferType = value.name
        }

    var fileSizeBytes: Long = 0

    var mimeType: String? = null

    var messageId: String? = null

    var uriValue: String? = null

    var isFileUploaded: Boolean = false

    var uri: Uri?
        get() {
            return if (uriValue.isNullOrEmpty()) null else Uri.parse(uriValue)
        }
        set(value) {
            // A null uri is written as an empty string, and the getter turns an empty string back
            // into null.
            uriValue = value?.toString() ?: ""
        }

    /**
     * True once a non-empty uri has been recorded.
     */
    val isFileDownloaded: Boolean
        get() = uri != null

    /**
     * The constant names are what gets persisted in transferType, so renaming one stops stored
     * rows from parsing.
     */
    enum class FileTransferType {
        Upload,
        Download
    }
}

fun FileMetadataProto.FileMetadataDto.toFileMetaDataRealm(): FileMetadataRealm {
    // The DTO's integer timestamps are turned into Date values by PayloadFieldMappers before the
    // apply block.
    val createTimestamp = PayloadFieldMappers.timestampDtoValueToDate(createdTimestamp)
    val uploadedTimestamp = PayloadFieldMappers.timestampDtoValueToDate(this.uploadedTimestamp)
    return FileMetadataRealm().apply {
        fileMetadataId = this@toFileMetaDataRealm.id
        name = this@toFileMetaDataRealm.name
        this.mimeType = this@toFileMetaDataRealm.mimeType
        this.createTimestamp = createTimestamp
        this.uploadedTimestamp = uploadedTimestamp
        fileWorkspaceId = this@toFileMetaDataRealm.workspaceId
        userId = this@toFileMetaDataRealm.userId
        this.fileSizeBytes = fileSize
    }
}

fun FileMetadataPayload.toFileMetadataRealm(): FileMetadataRealm {
    return FileMetadataRealm().apply {
        this.fileMetadataId = this@toFileMetadataRealm.id
        this.name = this@toFileMetadataRealm.name
        this.mimeType = this@toFileMetadataRealm.mimeType
        this.createTimestamp = this@toFileMetadataRealm.createTimestamp
        this.uploadedTimestamp = this@toFileMetadataRealm.uploadedTimestamp
        // A null workspace id becomes an empty string, because the field is @Required.
        this.fileWorkspaceId = this@toFileMetadataRealm.fileWorkspaceId ?: ""
        this.userId = this@toFileMetadataRealm.userId
        this.fileSizeBytes = this@toFileMetadataRealm.fileSizeBytes
    }
}

fun FileMetadataProto.FileMetadata.toFileMetadataDto(): FileMetadataProto.FileMetadataDto {
    return FileMetadataProto.FileMetadataDto.newBuilder()
        .setId(id)
        .setName(name)
        .setMimeType(mimeType)
        .setCreatedTimestamp(createdTimestamp.seconds.toInt())
        .setUploadedTimestamp(uploadedTimestamp.seconds.toInt())
        .setWorkspaceId(workspaceId)
        .setUserId(userId)
        .setFileSize(fileSize)
        .build()
}
