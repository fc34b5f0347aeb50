package com.garmevo.sw.filesharing.data

import android.content.Context
import com.aldanex.gen.FileMetadataProto
import com.garmevo.somewearcore.filesharing.data.FileLocalSourceImpl
import com.garmevo.somewearcore.filesharing.data.FileRemoteSourceImpl
import com.garmevo.somewearcore.filesharing.data.FileStatus
import com.garmevo.somewearcore.filesharing.data.FileUploadResponse
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.somewearshared.api.FileUploadApi
import com.garmevo.sw.model.entities.message.Message
import com.garmevo.sw.utils.realm.HasRealm
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for downloading and uploading files.
 * Singleton pattern to ensure only one instance exists.
 * Create interface using this [setup] method.
 *
 * ```kotlin
 * FileRepository.setup(context)
 * ```
 */
interface FileRepository {
    /**
     * Start downloading a file with the given [fileId] and [workspaceId].
     */
    suspend fun initializeDownload(fileId: String, workspaceId: String): StateFlow<FileStatus.Download>

    /**
     * Cancel the download of a file with the given [fileSyncStatusId].
     */
    fun cancelDownload(fileSyncStatusId: String)

    /**
     * Check if a file with the given [fileId] is already downloading.
     */
    fun isFileDownloading(fileId: String): Boolean

    /**
     * Get the [FileMetadataRealm] for the given [file].
     */
    fun getFileMetadata(file: String): FileMetadataRealm?

    /**
     * Prepare [file] for upload by getting the upload URL from the server.
     */
    suspend fun prepareFileForUpload(file: File, workspaceId: String): FileUploadResponse

    /**
     * Upload [File] to the given [uploadUrl].
     */
    suspend fun uploadFile(
        context: Context,
        file: File,
        uploadUrl: String,
        fileSyncStatusId: String,
    )

    /**
     * Observe the [FileStatus] for a file with the given [fileSyncStatusId].
     */
    fun observeFileUploadStatus(fileSyncStatusId: String): StateFlow<FileStatus>?

    /**
     * Get the [Message] for the given [fileMetadataId].
     */
    fun getFileMetadataMessage(fileMetadataId: String): Message?

    /**
     * Save the [FileMetadataProto.FileMetadata] for the given [fileMetadata].
     */
    fun saveFileUploadMetadata(fileMetadata: FileMetadataProto.FileMetadata): FileSyncStatusRealm

    /**
     * Holds the single entry point. setup must run before any instance is requested, because
     * reading the lateinit instanceProvider earlier throws UninitializedPropertyAccessException.
     */
    companion object : Singleton<FileRepository>(), HasRealm {
        override lateinit var instanceProvider: () -> FileRepository

        /**
         * Setup the [FileRepository] with the given [context].
         */
        fun setup(context: Context) {
            // Calling setup again replaces the provider. The realm is passed as a lambda so the
            // local source gets one when it needs it rather than holding one opened here.
            instanceProvider = {
                FileRepositoryImpl(
                    fileRemoteSource = FileRemoteSourceImpl(FileUploadApi()),
                    fileLocalSource = FileLocalSourceImpl(context, { realm() }),
                    fileMetadataSource = FileMetadataSource(RandomIdProvider),
                )
            }
        }
    }
}
