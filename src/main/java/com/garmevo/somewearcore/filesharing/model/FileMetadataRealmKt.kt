@file:JvmName("FileMetadataRealmKt")

package com.garmevo.somewearcore.filesharing.model

import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.api.FileMetadataPayload
import com.garmevo.somewearcore.util.PayloadFieldMappers

/**
 * transferType is not set here, so callers must assign it before transferTypeEnum is read.
 */
fun FileMetadataProto.FileMetadataDto.toFileMetaDataRealm(): FileMetadataRealm {
    val createTimestamp = PayloadFieldMappers.timestampDtoValueToDate(createdTimestamp)
    val uploadedTimestamp = PayloadFieldMappers.timestampDtoValueToDate(this.uploadedTimestamp)
    return FileMetadataRealm().apply {
        // The DTO id becomes fileMetadataId. The Realm id stays a new UUID.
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
        // A null workspace becomes "" because the field is @Required.
        this.fileWorkspaceId = this@toFileMetadataRealm.fileWorkspaceId ?: ""
        this.userId = this@toFileMetadataRealm.userId
        this.fileSizeBytes = this@toFileMetadataRealm.fileSizeBytes
    }
}

/**
 * Keeps whole seconds only: nanos are dropped and seconds are narrowed to Int, so 2147483648 wraps
 * to -2147483648.
 */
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
