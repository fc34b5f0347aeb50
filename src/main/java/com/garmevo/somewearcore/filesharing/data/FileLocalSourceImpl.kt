/*
 * Downloads files through Android's DownloadManager and mirrors their progress into Realm records
 * and into StateFlows for callers. saveFileFromUrl checks the uri, then saveFile finds the
 * metadata and either reuses an in-progress sync status or creates one. For a new status it
 * enqueues the request, starts an observer that maps Realm status changes into FileStatus.Download
 * values, and starts a polling coroutine that reads the DownloadManager row and writes Started,
 * Completed or Failed back to Realm. The Realm sync status record is the shared state: the poller
 * writes it and the observer reads it. Every Realm access goes through useRealm, which opens a
 * fresh instance from the realm factory, closes it after the block and turns exceptions into null.
 */
package com.garmevo.somewearcore.filesharing.data

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment

import androidx.annotation.VisibleForTesting

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.filesharing.extension.findFileMetadata
import com.garmevo.somewearcore.filesharing.extension.findFileMetadataById
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusById
import com.garmevo.somewearcore.filesharing.extension.findFileSyncStatusInProgress
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.somewearcore.filesharing.model.getFileStatus
import com.garmevo.somewearcore.filesharing.model.mapFileStatus
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.util.Scopes

import io.realm.Realm
import io.realm.kotlin.toFlow

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * realm is a factory that is called again for each access, and scope runs the polling loop started
 * by syncFileStatus.
 */
internal class FileLocalSourceImpl(
    private val context: Context,
    private val realm: () -> Realm,
    private val scope: CoroutineScope = Scopes.network()
) : FileLocalSource {
    companion object {
        /**
         * This is the subdirectory under the public Downloads directory. The trailing slash lets
         * enqueueDownloadRequest append a file name directly.
         */
        const val ALDANEX_DIR = "aldanex/"
    }
    /**
     * The service is resolved on first use, so a missing DownloadManager throws
     * IllegalStateException there rather than at construction.
     */
    internal val downloadManager: DownloadManager by lazy {
        context.getSystemService(DownloadManager::class.java) ?: error("DownloadManager not available")
    }

    /**
     * The flow is returned at once. Errors found synchronously are already its value, and later
     * changes come from observeFileSyncStatus.
     */
    override fun saveFileFromUrl(
        uri: Uri?,
        fileMetadataId: String
    ): StateFlow<FileStatus.Download> {
        LogModule.logger("FileLocalSourceImpl")
            .debug("saving file from url: uri={}, fileMetadataId={}".format(uri, fileMetadataId))

        val fileStatus = MutableStateFlow<FileStatus.Download>(FileStatus.Download.None)

        // A null uri is reported as ERROR_FAILED_TO_GET_SIGNED_URL without touching Realm.
        if (uri == null) {
            fileStatus.value =
                FileStatus.Download.Failed(
                    FileDownloadError.ERROR_FAILED_TO_GET_SIGNED_URL,
                    FileDownloadError.getErrorMessage(FileDownloadError.ERROR_FAILED_TO_GET_SIGNED_URL)
                )
            return fileStatus
        }

        // saveFile returns null on success, including when it reuses an existing download, and an
        // error code otherwise. The Failed value replaces anything saveFile already emitted.
        val fileErrorCode = saveFile(fileMetadataId, uri, fileStatus)
        if (fileErrorCode != null) {
            fileStatus.value =
                FileStatus.Download.Failed(fileErrorCode, FileDownloadError.getErrorMessage(fileErrorCode))
            return fileStatus
        }
        return fileStatus
    }

    /**
     * This is true only when an in-progress status exists for the id. A Realm exception also gives
     * false, because useRealm returns null.
     */
    override fun isFileDownloading(fileId: String): Boolean =
        useRealm(realm()) { it.findFileSyncStatusInProgress(fileId) } != null

    /**
     * If no status matches the id, nothing happens. A null downloadId throws inside useRealm,
     * which logs it, so the reset transaction does not run.
     */
    override fun cancelDownload(fileSyncStatusId: String) {
        useRealm(realm()) {
            it.findFileSyncStatusById(fileSyncStatusId)?.also { fileSyncStatus ->
                downloadManager.remove(fileSyncStatus.downloadId!!)
                // The status is set to None rather than Failed, so a running observer emits
                // Download.None and keeps collecting.
                it.executeTransaction {
                    fileSyncStatus.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.None
                    fileSyncStatus.updatedDate = Date()
                }
            }
        }
    }

    override fun getFileMetadata(file: String): FileMetadataRealm? =
        useRealm(realm()) { it.findFileMetadata(file) }

    /**
     * useRealm<Any> lets the block return either an Int error code or Unit. The as? Int cast turns
     * Unit into null, meaning success, and a thrown exception becomes ERROR_UNKNOWN. Example:
     * missing metadata gives ERROR_FILE_METADATA_NOT_FOUND, while the normal path ends with
     * syncFileStatus returning Unit, which gives null.
     */
    private fun saveFile(
        fileMetadataId: String,
        uri: Uri,
        fileStatusFlow: MutableStateFlow<FileStatus.Download>
    ): Int? = (useRealm<Any>(realm()) { realm ->

        var fileMetadata = realm.findFileMetadata(fileMetadataId) ?: return@useRealm FileDownloadError.ERROR_FILE_METADATA_NOT_FOUND
        // Only an in-progress status is reused. A finished one leads to the creation of a new
        // status below.
        var fileSyncStatus = getFileSyncStatus(realm, fileMetadataId)

        // The transfer type is set to Download before either branch runs, even when the reuse
        // branch then returns ERROR_FILE_PATH_NULL.
        realm.executeTransaction {
            fileMetadata.transferTypeEnum = FileMetadataRealm.FileTransferType.Download
        }

        // A new status starts at None, and syncFileStatus moves it to Started, Completed or
        // Failed.
        if (fileSyncStatus == null) {
            fileSyncStatus = createFileSyncStatus(
                realm,
                fileMetadata,
                FileSyncStatusRealm.FileSyncType.Download,
                FileSyncStatusRealm.FileSyncStatus.None
            )
        } else {
            // This branch is taken when an in-progress status already exists. The known local uri
            // is emitted first, then the existing download is observed, and the observer overwrites
            // the emitted value.
            val fileUri = fileMetadata.uri ?: return@useRealm FileDownloadError.ERROR_FILE_PATH_NULL
            fileStatusFlow.value = FileStatus.Download.Downloaded(fileUri)
            observeFileSyncStatus(fileSyncStatus.id, fileStatusFlow)
            return@useRealm Unit
        }

        // The request is enqueued first because the poller filters DownloadManager rows by the id
        // returned here.
        val downloadId = enqueueDownloadRequest(uri, fileMetadata)
        observeFileSyncStatus(fileSyncStatus.id, fileStatusFlow)
        syncFileStatus(fileSyncStatus.id, fileMetadata.id, downloadId)
    } ?: FileDownloadError.ERROR_UNKNOWN) as? Int

    /**
     * The notification stays visible during the download and after it completes. The file goes to
     * Downloads/aldanex/<sanitized name>, and the title uses the raw name. A MIME type is set only
     * when the metadata has one, and the returned value is the id assigned by DownloadManager.
     */
    @VisibleForTesting
    internal fun enqueueDownloadRequest(uri: Uri, fileMetadata: FileMetadataRealm): Long {
        val request = DownloadManager.Request(uri).apply {
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle("Downloading ${fileMetadata.name}")
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                ALDANEX_DIR + toFileNameSegment(fileMetadata.name)
            )
            fileMetadata.mimeType?.let { setMimeType(it) }
        }
        return downloadManager.enqueue(request)
    }

    /**
     * Separators are replaced so the name stays one segment under aldanex/. For example, "a/b\\c"
     * becomes "a_b_c", "." becomes "_" and ".." becomes "__". A null name stays null.
     */
    private fun toFileNameSegment(name: String?): String? =
        name?.replace('/', '_')?.replace('\\', '_')?.let {
            if (it == "." || it == "..") it.replace('.', '_') else it
        }

    /**
     * The loop runs on scope and reloads both records by id in its own Realm instance. If either
     * record is missing, it logs and returns. Each pass queries the DownloadManager row again:
     * Running and Pending keep looping, Successful stops after writing Completed, and any other
     * status stops after writing Failed.
     */
    @VisibleForTesting
    internal fun syncFileStatus(fileSyncStatusId: String, fileMetadataId: String, downloadId: Long) {
        scope.launch {
            useRealm(realm()) { realm ->
                LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("start checking file status: downloadId=$downloadId")
                // refresh brings this instance up to date so that the status written by saveFile
                // on another instance is found.
                realm.refresh()
                val fileSyncStatus = realm.findFileSyncStatusById(fileSyncStatusId)
                if (fileSyncStatus == null) {
                    LogModule.logger(CoroutineScope::class.java.simpleName ?: "").error("file sync status not found for fileId: $fileSyncStatusId")
                    return@useRealm
                }
                val fileMetadata = realm.findFileMetadataById(fileMetadataId)
                if (fileMetadata == null) {
                    LogModule.logger(CoroutineScope::class.java.simpleName ?: "").error("file metadata not found for fileId: $fileMetadataId")
                    return@useRealm
                }

                var isDownloadFinished = false
                while (!isDownloadFinished) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = downloadManager.query(query)
                    LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("checking file status: downloadId=$downloadId")
                    if (cursor.moveToFirst()) {
                        // Example: STATUS_PAUSED falls to the else branch, and a reason of
                        // PAUSED_WAITING_FOR_NETWORK then maps to ERROR_CONNECTION_LOST, which
                        // ends the loop.
                        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_RUNNING -> {
                                updateStatusStarted(fileSyncStatus, downloadId, true)
                            }

                            DownloadManager.STATUS_PENDING -> {
                                updateStatusStarted(fileSyncStatus, downloadId, false)
                            }

                            DownloadManager.STATUS_SUCCESSFUL -> {
                                isDownloadFinished = updateStatusSuccessful(cursor, fileSyncStatus, fileMetadata)
                            }

                            else -> {
                                updateStatusFailed(cursor, fileSyncStatus)
                                isDownloadFinished = true
                            }
                        }
                    } else {
                        // An empty cursor means there is no row for downloadId, for example after
                        // DownloadManager.remove in cancelDownload. It is recorded as
                        // ERROR_UNKNOWN.
                        LogModule.logger(CoroutineScope::class.java.simpleName ?: "").debug("download cursor is empty, unable to start download")
                        updateStatusFailed(FileDownloadError.ERROR_UNKNOWN, fileSyncStatus)
                        isDownloadFinished = true
                    }
                    // The cursor is closed on every pass, since each pass opens a new query.
                    cursor.close()
                }
            }
            // This cancels the coroutine's own job once the Realm block returns, whether the loop
            // finished or returned early.
            cancel("Download finished")
        }
    }

    /**
     * It reads COLUMN_REASON from the current row and translates it with
     * mapDownloadManagerErrorCode before storing it.
     */
    private fun updateStatusFailed(cursor: Cursor, fileSyncStatus: FileSyncStatusRealm) {
        val fileDownloadError = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
        val fileErrorCode = mapDownloadManagerErrorCode(fileDownloadError)
        LogModule.logger("FileLocalSourceImpl").debug("Map error code $fileDownloadError to $fileErrorCode")
        updateStatusFailed(fileErrorCode, fileSyncStatus)
    }

    /**
     * It writes the code, the Failed status and the time in one transaction, which
     * observeFileSyncStatus turns into Download.Failed.
     */
    private fun updateStatusFailed(fileDownloadError: Int, fileSyncStatus: FileSyncStatusRealm) {
        LogModule.logger("FileLocalSourceImpl")
            .debug("Download failed with reason: $fileDownloadError")

        useRealm(realm()) {
            it.executeTransaction {
                fileSyncStatus.errorCode = fileDownloadError
                fileSyncStatus.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.Failed
                fileSyncStatus.updatedDate = Date()
            }
        }
    }

    // For statuses Running and Pending
    @VisibleForTesting
    internal fun updateStatusStarted(fileSyncStatus: FileSyncStatusRealm, downloadId: Long, isRunning: Boolean = true) {
        // isRunning changes only the log text. Both cases write Started and store the download id,
        // so every polling pass rewrites the record and its updatedDate.
        val statusText = if (isRunning) "Running" else "Pending"
        LogModule.logger("FileLocalSourceImpl")
            .debug("Download $statusText for fileId: ${fileSyncStatus.fileMetadataId}")

        useRealm(realm()) {
            it.executeTransaction {
                fileSyncStatus.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.Started
                fileSyncStatus.downloadId = downloadId
                fileSyncStatus.updatedDate = Date()
            }
        }
    }

    /**
     * COLUMN_LOCAL_URI is stored both as the metadata uri and as the status filePath.
     * observeFileSyncStatus later parses filePath into Downloaded. The result is always true,
     * which ends the polling loop.
     */
    @VisibleForTesting
    internal fun updateStatusSuccessful(
        cursor: Cursor,
        fileSyncStatus: FileSyncStatusRealm,
        fileMetadata: FileMetadataRealm
    ): Boolean {
        val localUri = cursor.getString(
            cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
        )
        LogModule.logger("FileLocalSourceImpl")
            .debug("Download successful for fileId: ${fileSyncStatus.fileMetadataId}")
        useRealm(realm()) {
            it.executeTransaction {
                fileSyncStatus.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.Completed
                fileMetadata.uriValue = localUri
                fileSyncStatus.filePath = localUri
                fileSyncStatus.updatedDate = Date()
            }
        }
        return true
    }

    /**
     * It looks up only statuses in progress for the metadata id, so completed or failed records
     * are not returned.
     */
    @VisibleForTesting
    internal fun getFileSyncStatus(realm: Realm, fileMetadataId: String): FileSyncStatusRealm? =
        realm
            .findFileSyncStatusInProgress(fileMetadataId)

    /**
     * It builds an unmanaged record on the Cellular channel with both dates set to now, then
     * copies it in its own transaction. The returned object is that unmanaged instance, and later
     * steps look the record up again by its id.
     */
    override fun createFileSyncStatus(
        realm: Realm,
        fileMetadata: FileMetadataRealm,
        fileSyncType: FileSyncStatusRealm.FileSyncType,
        fileStatusValue: FileSyncStatusRealm.FileSyncStatus
    ): FileSyncStatusRealm {
        return FileSyncStatusRealm().apply {
            this.fileMetadataId = fileMetadata.fileMetadataId
            this.statusValueEnum = FileSyncStatusRealm.FileSyncStatus.None
            this.channelEnum = DevicePayloadChannel.Cellular
            this.updatedDate = Date()
            this.createdDate = Date()
            this.syncTypeValueEnum = fileSyncType
            // This second assignment decides the stored status, so the earlier None never
            // persists.
            this.statusValueEnum = fileStatusValue
            LogModule.logger("FileSyncStatusRealm").debug("creating file sync status for fileId: ${this.fileMetadataId}, fileSyncId: ${this.id}")
        }.also {
            realm.executeTransaction { realm ->
                realm.copyToRealm(it)
            }
        }
    }

    /**
     * It returns null when the record is not found or Realm throws. The initial value comes from
     * the record's current state, every change is mapped with getFileStatus, and sharing starts
     * eagerly on the main scope. A null emission throws.
     */
    override fun getFileStatusFlow(fileSyncStatusId: String): StateFlow<FileStatus>? {
        val fileSyncStatus = useRealm(realm()) { it.findFileSyncStatusById(fileSyncStatusId) } ?: return null
        val fileStatusInit = fileSyncStatus.getFileStatus()

        return fileSyncStatus.toFlow().map { fileSyncStatusRealm ->
            fileSyncStatusRealm?.getFileStatus()
                ?: error("File sync status can not be null when observed")
        }.stateIn(Scopes.main(), SharingStarted.Eagerly, fileStatusInit)
    }

    @VisibleForTesting
    internal fun observeFileSyncStatus(
        fileSyncStatusId: String,
        fileStatusFlow: MutableStateFlow<FileStatus.Download>
    ) {
        val fileSyncStatus = useRealm(realm()) { it.findFileSyncStatusById(fileSyncStatusId) }
        // Collection runs on the main scope until a Completed or Failed status is seen. It is not
        // tied to the download coroutine.
        fileSyncStatus.toFlow().onEach { fileSyncStatus ->
            checkNotNull(fileSyncStatus) { "File can not be null when observed" }

            // Started and Pending both map to Downloading carrying the sync status id. Completed
            // needs a non-null filePath, which updateStatusSuccessful supplies.
            val newFileStatus: FileStatus.Download = when (fileSyncStatus.statusValueEnum) {
                FileSyncStatusRealm.FileSyncStatus.Started -> FileStatus.Download.Downloading(fileSyncStatusId)
                FileSyncStatusRealm.FileSyncStatus.Pending -> FileStatus.Download.Downloading(fileSyncStatusId)
                FileSyncStatusRealm.FileSyncStatus.None -> FileStatus.Download.None
                FileSyncStatusRealm.FileSyncStatus.Completed -> FileStatus.Download.Downloaded(Uri.parse(fileSyncStatus.filePath!!))
                FileSyncStatusRealm.FileSyncStatus.Failed -> {
                    LogModule.logger("FileLocalSourceImpl")
                        .error("File download failed with error code: ${fileSyncStatus.errorCode}, message: ${fileSyncStatus.errorMessage}")
                    FileStatus.Download.Failed(fileSyncStatus.errorCode, fileSyncStatus.errorMessage)
                }
            }
            fileStatusFlow.value = newFileStatus
            // Only Downloaded and Failed end collection. None and Downloading keep the observer
            // alive.
            if (newFileStatus is FileStatus.Download.Downloaded || newFileStatus is FileStatus.Download.Failed) {
                currentCoroutineContext().cancel()
            }
        }.launchIn(Scopes.main())
    }

    /**
     * It uses the caller's Realm and does not close it. mapFileStatus copies the status inside the
     * transaction, and the result is the updated record, or null when the id is unknown.
     */
    override fun updateFileSyncStatus(
        realm: Realm,
        fileSyncStatusId: String,
        fileStatus: FileStatus
    ): FileSyncStatusRealm? =
        realm.findFileSyncStatusById(fileSyncStatusId)?.also {
            realm.executeTransaction { transactionRealm ->
                it.mapFileStatus(fileStatus)
                it.updatedDate = Date()
                transactionRealm.copyToRealmOrUpdate(it)
            }
        }

    /**
     * use closes target after the block, even when the block throws. Because a failure also gives
     * null, a block that legitimately returns null looks the same as a failure to callers.
     */
    private fun <T> useRealm(target: Realm, block: (Realm) -> T): T? =
        runCatching {
            target.use(block)
        }.onFailure {
            LogModule.logger(Realm::class.java.simpleName ?: "").error("useRealm: realm or block threw exception", it)
        }.getOrNull()

    /**
     * Example: ERROR_INSUFFICIENT_SPACE maps to the FileDownloadError constant of the same name.
     * Any reason not listed gives ERROR_UNKNOWN.
     */
    private fun mapDownloadManagerErrorCode(errorCode: Int): Int = when (errorCode) {
        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> FileDownloadError.ERROR_CONNECTION_LOST
        DownloadManager.ERROR_FILE_ERROR -> FileDownloadError.ERROR_FILE_ERROR
        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> FileDownloadError.ERROR_UNHANDLED_HTTP_CODE
        DownloadManager.ERROR_HTTP_DATA_ERROR -> FileDownloadError.ERROR_HTTP_DATA_ERROR
        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> FileDownloadError.ERROR_TOO_MANY_REDIRECTS
        DownloadManager.ERROR_INSUFFICIENT_SPACE -> FileDownloadError.ERROR_INSUFFICIENT_SPACE
        DownloadManager.ERROR_DEVICE_NOT_FOUND -> FileDownloadError.ERROR_DEVICE_NOT_FOUND
        DownloadManager.ERROR_CANNOT_RESUME -> FileDownloadError.ERROR_CANNOT_RESUME
        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> FileDownloadError.ERROR_FILE_ALREADY_EXISTS
        else -> FileDownloadError.ERROR_UNKNOWN
    }
}
