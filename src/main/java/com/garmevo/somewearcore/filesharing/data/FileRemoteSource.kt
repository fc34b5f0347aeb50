/*
 * Declares the network calls for file sharing: getting a signed download URL, requesting an upload
 * URL and sending file bytes; every call suspends and may return null.
 */
package com.garmevo.somewearcore.filesharing.data

import android.net.Uri
import com.aldanex.api.v1.FileServiceProto

interface FileRemoteSource {

    suspend fun getFileDownloadUrl(fileId: String, workspaceId: String): Uri?
    suspend fun getFileUploadUrl(
        name: String,
        mimeType: String?,
        hashSha256: String,
        workspaceId: String,
        fileSize: Long,
    ): FileServiceProto.GetUploadUrlResponse?

    suspend fun uploadFile(uploadUrl: String, file: ByteArray): String?
}
