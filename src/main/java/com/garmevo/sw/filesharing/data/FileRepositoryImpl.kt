/*
 * Coordinates file downloads and uploads using a remote source that hands out URLs, a local source
 * that stores files and tracks sync status in Realm, and a metadata source that records file
 * messages. A download asks the remote source for a URL and passes it to the local source, which
 * returns a StateFlow of progress. An upload needs its calls in order: prepareFileForUpload checks
 * the size, hashes the file and gets a signed URL. saveFileUploadMetadata then yields a sync
 * status record, and uploadFile gives the URL, the path and that record's id to a WorkManager job.
 * Progress is read through observeFileUploadStatus with the same sync status id.
 */
package com.garmevo.sw.filesharing.data

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.filesharing.data.FileLocalSource
import com.garmevo.somewearcore.filesharing.data.FileRemoteSource
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.somewearcore.filesharing.data.FileUploadResponse
import com.garmevo.somewearcore.filesharing.extension.getMimeType
import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatus
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.toFileMetadataDto
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.somewearcore.internal.extension.toHex
import com.garmevo.sw.filesharing.workmanager.FileUploadWorker
import com.garmevo.sw.model.findMessageByFileMetadataId
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.utils.extensions.useRealm
import com.garmevo.sw.utils.realm.HasRealm
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Implementation of [FileRepository] that uses [FileRemoteSource] and [FileLocalSource] to download and upload files.
 */
class FileRepositoryImpl(
    private val fileRemoteSource: FileRemoteSource,
    private val fileLocalSource: FileLocalSource,
    private val fileMetadataSource: FileMetadataSource,
) : FileRepository, HasRealm {
    private val log = LogModule.logger("FileRepositoryImpl")

    /**
     * The remote call must finish first, because the local source needs the URL it returns; the
     * returned flow reports the download started by saveFileFromUrl.
     */
    override suspend fun initializeDownload(fileId: String, workspaceId: String): StateFlow<FileStatus.Download> {
        // First method call to get the download url of the file
        return fileRemoteSource.getFileDownloadUrl(fileId, workspaceId).let { url ->
            // Start download using the returned Url (local source)
            fileLocalSource.saveFileFromUrl(url, fileId)
        }
    }

    /**
     * These three methods pass straight through to the local source, so download cancellation,
     * in-progress checks and metadata lookup all live there.
     */
    override fun cancelDownload(fileSyncStatusId: String) {
        return fileLocalSource.cancelDownload(fileSyncStatusId)
    }

    override fun isFileDownloading(fileId: String): Boolean {
        return fileLocalSource.isFileDownloading(fileId)
    }

    override fun getFileMetadata(file: String): FileMetadataRealm? {
        return fileLocalSource.getFileMetadata(file)
    }

    override suspend fun prepareFileForUpload(
        file: File,
        workspaceId: String,
    ): FileUploadResponse {
        // Check file size
        if (file.length() >= FILE_MAX_UPLOAD_SIZE) {
            // The size check comes before hashing, so an oversized file is rejected without being
            // read. The comparison is >=, so a file of exactly 250,000,000 bytes already fails.
            return FileUploadResponse.Failure(
                errorCode = FileUploadError.ERROR_MAX_UPLOAD_SIZE_EXCEEDED,
                errorMessage = FileUploadError.getErrorMessage(FileUploadError.ERROR_MAX_UPLOAD_SIZE_EXCEEDED),
            )
        }

        val response =
            fileRemoteSource.getFileUploadUrl(
                name = file.name,
                mimeType = file.getMimeType(),
                // The file is read off the main thread in blocks, as it may be up to 250 MB.
                hashSha256 = withContext(Dispatchers.IO) {
                    // The digest is updated only with the first read bytes of each buffer, so a
                    // short final block adds no stale data. The 32-byte result is sent as a hex
                    // string.
                    MessageDigest.getInstance("SHA-256").apply { file.forEachBlock { buffer, read -> update(buffer, 0, read) } }.digest().toHex()
                },
                workspaceId = workspaceId,
                fileSize = file.length(),
            )

        // A null response from the remote source is the only signal of failure here. It is mapped
        // to the signed-URL error rather than thrown.
        if (response == null) {
            return FileUploadResponse.Failure(
                errorCode = FileUploadError.ERROR_FAILED_TO_GET_SIGNED_URL,
                errorMessage = FileUploadError.getErrorMessage(FileUploadError.ERROR_FAILED_TO_GET_SIGNED_URL),
            )
        }

        // Only the signed URL and the server's file metadata are kept from the response.
        return FileUploadResponse.Success(
            uploadUrl = response.signedUploadUrl,
            fileMetadata = response.file,
        )
    }

    /**
     * Returns as soon as the work is enqueued, not when the upload ends. The worker reads the URL,
     * path and sync status id from its input data. Retries use exponential backoff starting at
     * 5000 ms. Failures are seen only through the sync status flow.
     */
    override suspend fun uploadFile(
        context: Context,
        file: File,
        uploadUrl: String,
        fileSyncStatusId: String,
    ) {
        log.debug("Uploading file: ${file.name}")

        // Create a Data object to pass the upload URL to the worker
        val inputData =
            Data.Builder()
                .putString(FileUploadWorker.UPLOAD_URL, uploadUrl)
                .putString(FileUploadWorker.FILE_PATH, file.path)
                .putString(FileUploadWorker.FILE_SYNC_STATUS_ID, fileSyncStatusId)
                .build()

        // Create a OneTimeWorkRequest to upload the file
        val workRequest =
            OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
                .setInputData(inputData)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    5000,
                    TimeUnit.MILLISECONDS,
                ).build()

        // Enqueue the work
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Looks up the chat message that refers to the given metadata id in the current Realm, or
     * returns null when none does.
     */
    override fun getFileMetadataMessage(fileMetadataId: String): Message? =
        realm().findMessageByFileMetadataId(fileMetadataId)

    override fun saveFileUploadMetadata(fileMetadata: FileMetadataProto.FileMetadata): FileSyncStatusRealm {
        var result: FileSyncStatusRealm? = null
        realm().useRealm { realm ->
            fileMetadataSource.saveFileMessage(
                realm,
                fileMetadata.toFileMetadataDto(),
                FileMetadataRealm.FileTransferType.Upload,
            )

            // The metadata was just saved in this same Realm block. If it cannot be found by the
            // proto's id, the call throws rather than creating a sync status with no file.
            val savedFileMetadata =
                realm.findFileMetadata(fileMetadataId = fileMetadata.id)
                    ?: throw IllegalArgumentException("File metadata not found for file id:${fileMetadata.id}")
            log.debug(
                "Save file upload file metadata:${savedFileMetadata.fileMetadataId}, is file uploaded:${savedFileMetadata.isFileUploaded}",
            )

            // A sync status already stored under this metadata id is reused, so saving the same
            // upload twice does not create a second record.
            result = realm.findFileSyncStatus(fileMetadata.id)

            // A new record starts as an Upload of status Started. An existing one is reset to
            // Upload.None in the else branch.
            if (result == null) {
                result = fileLocalSource.createFileSyncStatus(
                    realm,
                    savedFileMetadata,
                    FileSyncStatusRealm.FileSyncType.Upload,
                    FileSyncStatusRealm.FileSyncStatus.Started,
                )
            } else {
                fileLocalSource.updateFileSyncStatus(realm, result!!.id, FileStatus.Upload.None)
            }
        }
        // result is assigned inside the useRealm lambda, so it is read only after that block has
        // run.
        return result!!
    }

    /**
     * May return null; callers must treat a missing flow as unknown status.
     */
    override fun observeFileUploadStatus(fileSyncStatusId: String): StateFlow<FileStatus>? {
        return fileLocalSource.getFileStatusFlow(fileSyncStatusId)
    }

    companion object {
        /**
         * Decimal megabytes: 250 × 1,000,000 bytes, slightly less than 250 MiB (262,144,000
         * bytes).
         */
        const val FILE_MAX_UPLOAD_SIZE = 250_000_000 // 250 MB
    }
}
