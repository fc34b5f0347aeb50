/*
 * A WorkManager coroutine worker that uploads one local file and records the result in Realm.
 * doWork first reads three input keys. It then points the linked file metadata's uri at the local
 * file, marks the sync status Uploading, and sends the file's bytes through FileRemoteSourceImpl.
 * Finally it writes Uploaded or Failed to the same status record. Each Realm step opens and closes
 * its own instance.
 */
package com.garmevo.sw.filesharing.workmanager

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garmevo.somewearcore.filesharing.data.FileLocalSourceImpl
import com.garmevo.somewearcore.filesharing.data.FileRemoteSourceImpl
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusById
import com.garmevo.somewearshared.api.FileUploadApi
import com.garmevo.sw.utils.realm.HasRealm
import java.io.File
import java.io.IOException

/**
 * Sends the file at [FILE_PATH] to the signed [UPLOAD_URL] (through FileRemoteSource) that FileRepositoryImpl.uploadFile
 * enqueues, and records the outcome on the file sync status [FILE_SYNC_STATUS_ID].
 */
class FileUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), HasRealm {

    override suspend fun doWork(): Result {
        // If any key is missing, the work fails before any status is written, so the record keeps
        // whatever state it had.
        val uploadUrl = inputData.getString(UPLOAD_URL) ?: return Result.failure()
        val file = File(inputData.getString(FILE_PATH) ?: return Result.failure())
        val fileSyncStatusId = inputData.getString(FILE_SYNC_STATUS_ID) ?: return Result.failure()

        // If there is no sync status or no metadata for the id, nothing is written and the upload
        // still goes ahead.
        realm().use { realm ->
            // The file stays the message's local copy, which a resend uploads again.
            val fileMetadata = realm.findFileSyncStatusById(fileSyncStatusId)?.let { realm.findFileMetadata(it.fileMetadataId) }
            fileMetadata?.let { realm.executeTransaction { _ -> it.uri = Uri.fromFile(file) } }
        }
        updateStatus(fileSyncStatusId, FileStatus.Upload.Uploading(fileSyncStatusId))
        val status = try {
            // readBytes loads the whole file into memory. Any non-null result from uploadFile
            // counts as Uploaded; null becomes Failed with ERROR_FAILED_TO_UPLOAD_FILE.
            FileRemoteSourceImpl(FileUploadApi()).uploadFile(uploadUrl, file.readBytes())
                ?.let { FileStatus.Upload.Uploaded } ?: failed(FileUploadError.ERROR_FAILED_TO_UPLOAD_FILE)
        } catch (e: IOException) {
            // Any IOException, whether from reading the file or from the upload, is recorded as
            // ERROR_CONNECTION_LOST. Other exceptions are not caught here.
            failed(FileUploadError.ERROR_CONNECTION_LOST)
        }
        updateStatus(fileSyncStatusId, status)
        // Result.failure ends the work without a retry.
        return if (status == FileStatus.Upload.Uploaded) Result.success() else Result.failure()
    }

    /**
     * Pairs the error code with the message getErrorMessage gives for it.
     */
    private fun failed(errorCode: Int) = FileStatus.Upload.Failed(errorCode, FileUploadError.getErrorMessage(errorCode))

    /**
     * FileLocalSourceImpl is handed a provider that returns this same realm, which use closes
     * after the update.
     */
    private fun updateStatus(fileSyncStatusId: String, status: FileStatus.Upload) {
        realm().use { realm ->
            FileLocalSourceImpl(applicationContext, { realm }).updateFileSyncStatus(realm, fileSyncStatusId, status)
        }
    }

    /**
     * The input keys. The enqueuer must set all three or doWork fails.
     */
    companion object {
        const val UPLOAD_URL = "UPLOAD_URL"
        const val FILE_PATH = "FILE_PATH"
        const val FILE_SYNC_STATUS_ID = "FILE_SYNC_STATUS_ID"
    }
}
