/*
 * Builds file-service protobuf requests, sends them through the gRPC client and unwraps each reply
 * with okData(); raw byte uploads pass straight to the upload API.
 */
package com.garmevo.somewearcore.filesharing.data

import android.net.Uri
import com.aldanex.api.v1.FileServiceProto
import com.garmevo.somewearcore.api.okData
import com.garmevo.somewearcore.internal.service.HasAldanexGrpcClient
import com.garmevo.somewearshared.api.FileUploadApi

/**
 * Signed-URL lookups go through requireGrpcClient from HasAldanexGrpcClient, while the byte
 * upload goes through fileUploadApi.
 */
class FileRemoteSourceImpl(
    private val fileUploadApi: FileUploadApi
) : FileRemoteSource, HasAldanexGrpcClient {

    override suspend fun getFileDownloadUrl(fileId: String, workspaceId: String): Uri? {
        val signedUrlRequest = FileServiceProto.GetSingleFileUrlRequest
            .newBuilder().apply {
                setWorkspaceId(workspaceId)
                setFileId(fileId)
            }
            .build()
        // A null from okData() or from getSignedDownloadUrl() yields null; otherwise the signed
        // URL string is parsed into a Uri.
        return requireGrpcClient.getSingleFileUrl(signedUrlRequest).okData()?.getSignedDownloadUrl()
            ?.let { Uri.parse(it) }
    }

    override suspend fun getFileUploadUrl(
        name: String,
        mimeType: String?,
        hashSha256: String,
        workspaceId: String,
        fileSize: Long
    ): FileServiceProto.GetUploadUrlResponse? {
        val uploadUrlRequest = FileServiceProto.GetUploadUrlRequest.newBuilder().apply {
            setName(name)
            // Protobuf string setters reject null, so a missing MIME type is replaced before it is
            // set.
            setMimeType(mimeType ?: "")
            setHashSha256(hashSha256)
            setWorkspaceId(workspaceId)
            setFileSize(fileSize)
        }.build()
        // Returns the whole response, not just a URL, and null when okData() gives null.
        return requireGrpcClient.getFileUploadUrl(uploadUrlRequest).okData()
    }

    override suspend fun uploadFile(uploadUrl: String, file: ByteArray): String? {
        // The String? result is passed back unchanged.
        return fileUploadApi.uploadFile(
            uploadUrl,
            file
        )
    }
}
