/*
 * Declares local file-sync storage over Realm records: creating and updating sync-status entries,
 * reading metadata, watching status as a StateFlow, and starting or cancelling a download from a
 * URI.
 */
package com.garmevo.somewearcore.filesharing.data

import android.net.Uri
import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import io.realm.Realm
import kotlinx.coroutines.flow.StateFlow

interface FileLocalSource {

    fun createFileSyncStatus(
        realm: Realm,
        fileMetadata: FileMetadataRealm,
        fileSyncType: FileSyncStatusRealm.FileSyncType,
        fileStatusValue: FileSyncStatusRealm.FileSyncStatus
    ): FileSyncStatusRealm

    fun updateFileSyncStatus(
        realm: Realm,
        fileSyncStatusId: String,
        fileStatus: FileStatus
    ): FileSyncStatusRealm?

    fun getFileMetadata(file: String): FileMetadataRealm?

    fun getFileStatusFlow(fileSyncStatusId: String): StateFlow<FileStatus>?

    fun isFileDownloading(fileId: String): Boolean

    /**
     * The returned flow carries only FileStatus.Download states, and the signature accepts a null
     * uri.
     */
    fun saveFileFromUrl(uri: Uri?, fileMetadataId: String): StateFlow<FileStatus.Download>

    fun cancelDownload(fileSyncStatusId: String)
}
