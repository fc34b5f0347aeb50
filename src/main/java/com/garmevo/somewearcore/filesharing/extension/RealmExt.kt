
/*
 * Wraps Realm queries for file metadata and file sync-status records, each returning the first
 * match or null when nothing matches. Metadata is found either by its local primary key or by
 * fileMetadataId. Statuses are found by id, by metadata id, by newest update, or by a Pending or
 * Started state.
 */
package com.garmevo.somewearcore.filesharing.extension

import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import io.realm.Realm
import io.realm.Sort

fun Realm.findFileMetadata(fileMetadataId: String): FileMetadataRealm? {
    return where(FileMetadataRealm::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .findFirst()
}

/**
 * The group makes the filter fileMetadataId AND (Pending OR Started); without it, any Started row
 * would match whatever its metadata id.
 */
fun Realm.findFileSyncStatusInProgress(fileMetadataId: String): FileSyncStatusRealm? {
    return where(FileSyncStatusRealm::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .beginGroup()
        .equalTo("statusValue", "Pending")
        .or()
        .equalTo("statusValue", "Started")
        .endGroup()
        .findFirst()
}

/**
 * Adds syncTypeValue Upload to the in-progress filter, so an active download for the same file is
 * not returned.
 */
fun Realm.findFileSyncStatusUploadInProgress(fileMetadataId: String): FileSyncStatusRealm? {
    return where(FileSyncStatusRealm::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .and()
        .equalTo("syncTypeValue", "Upload")
        .beginGroup()
        .equalTo("statusValue", "Pending")
        .or()
        .equalTo("statusValue", "Started")
        .endGroup()
        .findFirst()
}

/**
 * Sorting by updatedDate descending makes findFirst return the most recently updated status for
 * the file.
 */
fun Realm.findRecentFileStatus(fileMetadataId: String): FileSyncStatusRealm? {
    return where(FileSyncStatusRealm::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .sort("updatedDate", Sort.DESCENDING)
        .findFirst()
}

fun Realm.findFileSyncStatusById(id: String): FileSyncStatusRealm? {
    return where(FileSyncStatusRealm::class.java)
        .equalTo("id", id)
        .findFirst()
}

/**
 * Unlike findFileSyncStatusInProgress, this applies no status filter or sort.
 */
fun Realm.findFileSyncStatus(fileMetadataId: String): FileSyncStatusRealm? {
    return where(FileSyncStatusRealm::class.java)
        .equalTo("fileMetadataId", fileMetadataId)
        .findFirst()
}

/**
 * Matches the local primary key id, whereas findFileMetadata matches the fileMetadataId copied in
 * by the mappers.
 */
fun Realm.findFileMetadataById(id: String): FileMetadataRealm? {
    return where(FileMetadataRealm::class.java)
        .equalTo("id", id)
        .findFirst()
}
