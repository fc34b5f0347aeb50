/*
 * Carries a file's metadata (id, name, optional MIME type and workspace id, user id, size and two
 * timestamps) as a device payload of the FileMetadata package type with File priority. When
 * sending, the fields are written into a FileMetadataDto protobuf, and its bytes become the
 * serialized data. When receiving, parse turns those bytes back into a payload. Both directions
 * convert the two Date values through protoTransform.
 */
package com.garmevo.somewearcore.api

import com.aldanex.gen.FileMetadataProto
import com.aldanex.gen.PackageProto
import com.garmevo.somewearcore.internal.util.tryOrNull
import com.garmevo.somewearcore.util.protoTransform
import com.garmevo.somewearshared.core.api.PayloadInfo
import java.util.Date

class FileMetadataPayload(
    val id: String,
    val name: String,
    val mimeType: String?,
    val createTimestamp: Date,
    val uploadedTimestamp: Date,
    val fileWorkspaceId: String?,
    val userId: String,
    val fileSizeBytes: Long,
    info: PayloadInfo
) : DevicePayload(info, PackageProto.Package.PackageType.FileMetadata, priority = DevicePayload.Priority.File) {

    /**
     * Built lazily on first read and then reused; every source field is a val, so the cached bytes
     * always match the object.
     */
    override val serializedData: ByteArray by lazy {
        protoTransform { createTimestamp.asProtoTimeSeconds() }.let { createTimestampProto ->
            protoTransform { uploadedTimestamp.asProtoTimeSeconds() }.let { uploadedTimestampProto ->

                FileMetadataProto.FileMetadataDto.newBuilder().apply {
                    id = this@FileMetadataPayload.id
                    name = this@FileMetadataPayload.name
                    // Optional fields are set only when non-null, so a null MIME type or workspace
                    // id leaves that proto field unset rather than writing a value.
                    this@FileMetadataPayload.mimeType?.let { mimeType = it }
                    createdTimestamp = createTimestampProto
                    uploadedTimestamp = uploadedTimestampProto
                    this@FileMetadataPayload.fileWorkspaceId?.let { workspaceId = it }
                    userId = this@FileMetadataPayload.userId
                    fileSize = this@FileMetadataPayload.fileSizeBytes
                }.build().toByteArray()
            }
        }
    }

    companion object : Log() {
        /**
         * Returns null when the bytes do not parse as a FileMetadataDto (via tryOrNull) or when
         * protoTransform yields null for either timestamp. The other fields are copied straight
         * from the proto getters, with no presence checks.
         */
        fun parse(packageData: ByteArray, info: PayloadInfo): FileMetadataPayload? {
            return tryOrNull { FileMetadataProto.FileMetadataDto.parseFrom(packageData) }
                ?.let { fileMetadata ->
                    val id = fileMetadata.id
                    val name = fileMetadata.name
                    val mimeType = fileMetadata.mimeType
                    val workspaceId = fileMetadata.workspaceId
                    val userId = fileMetadata.userId
                    val fileSize = fileMetadata.fileSize

                    protoTransform { fileMetadata.createdTimestamp.protoTimeSecondsAsDate() }?.let { createdTimestampDate ->
                        protoTransform { fileMetadata.uploadedTimestamp.protoTimeSecondsAsDate() }?.let { uploadedTimestampDate ->

                            FileMetadataPayload(
                                id, name, mimeType, createdTimestampDate, uploadedTimestampDate,
                                workspaceId, userId, fileSize, info
                            )
                        }
                    }
                }
        }
    }
}
