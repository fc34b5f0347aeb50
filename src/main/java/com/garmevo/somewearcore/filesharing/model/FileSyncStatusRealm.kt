/*
 * Stores the sync state of one file transfer as a Realm object. Status, sync type and channel are
 * kept as enum-name strings, and enum accessors fall back to a default when a stored string
 * matches no constant. getFileStatus uses the sync type to pick the upload or download converter
 * and build the domain FileStatus. mapFileStatus writes a FileStatus back into the type, status
 * and error code fields. The error message is never stored; it is rebuilt from the error code and
 * sync type on each read.
 */
package com.garmevo.somewearcore.filesharing.model

import com.garmevo.somewearcore.filesharing.data.FileDownloadError
import com.garmevo.somewearcore.filesharing.data.FileUploadError
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date
import java.util.UUID
import android.net.Uri
import com.garmevo.somewearcore.filesharing.data.FileStatus

open class FileSyncStatusRealm : RealmObject() {
    /**
     * Each new instance gets a random UUID from init, so keys are distinct unless a caller
     * overwrites id.
     */
    @PrimaryKey
    var id: String

    @Required
    lateinit var fileMetadataId: String

    @Required
    lateinit var updatedDate: Date

    @Required
    lateinit var createdDate: Date

    @Required
    lateinit var statusValue: String

    @Required
    lateinit var syncTypeValue: String

    /**
     * convertFileStatusDownload requires this when the status is Completed; a null then throws.
     */
    var filePath: String? = null

    var downloadId: Long? = null

    @Required
    var channel: String

    init {
        id = UUID.randomUUID().toString()
        // "None" is the name of DevicePayloadChannel.None, so a fresh record reads back as the
        // same constant channelEnum falls back to.
        channel = "None"
    }

    var channelEnum: DevicePayloadChannel
        get() = try {
            DevicePayloadChannel.valueOf(channel)
        } catch (e: IllegalArgumentException) {
            DevicePayloadChannel.None
        }
        set(value) {
            channel = value.name
        }

    /**
     * Only mapFileStatus writes this, and only for Failed statuses, so other statuses leave any
     * earlier code in place.
     */
    var errorCode: Int = 0

    val errorMessage: String
        get() = when (syncTypeValueEnum) {
            FileSyncType.Upload -> FileUploadError.getErrorMessage(errorCode)
            FileSyncType.Download -> FileDownloadError.getErrorMessage(errorCode)
        }

    var retryCount: Int = 0

    var statusValueEnum: FileSyncStatus
        get() = try {
            FileSyncStatus.valueOf(statusValue)
        } catch (e: IllegalArgumentException) {
            FileSyncStatus.None
        }
        set(value) {
            statusValue = value.name
        }

    var syncTypeValueEnum: FileSyncType
        get() = try {
            FileSyncType.valueOf(syncTypeValue)
        } catch (e: IllegalArgumentException) {
            // An unrecognized sync type reads as Download, so getFileStatus sends such records to
            // the download converter.
            FileSyncType.Download
        }
        set(value) {
            syncTypeValue = value.name
        }

    enum class FileSyncStatus {
        None,
        Started,
        Pending,
        Completed,
        Failed
    }

    enum class FileSyncType {
        Upload,
        Download
    }
}

private fun FileSyncStatusRealm.convertFileStatusUpload(): FileStatus.Upload {
    val fileStatus = when (statusValueEnum) {
        FileSyncStatusRealm.FileSyncStatus.None -> FileStatus.Upload.None
        // Started and Pending both count as in progress and carry the record id.
        FileSyncStatusRealm.FileSyncStatus.Started,
        FileSyncStatusRealm.FileSyncStatus.Pending -> FileStatus.Upload.Uploading(id)
        FileSyncStatusRealm.FileSyncStatus.Completed -> FileStatus.Upload.Uploaded
        FileSyncStatusRealm.FileSyncStatus.Failed -> FileStatus.Upload.Failed(errorCode, errorMessage)
    }
    return fileStatus
}

private fun FileSyncStatusRealm.convertFileStatusDownload(): FileStatus.Download {
    val fileStatus = when (statusValueEnum) {
        FileSyncStatusRealm.FileSyncStatus.None -> FileStatus.Download.None
        FileSyncStatusRealm.FileSyncStatus.Started,
        FileSyncStatusRealm.FileSyncStatus.Pending -> FileStatus.Download.Downloading(id)
        FileSyncStatusRealm.FileSyncStatus.Completed -> {
            // The !! throws NullPointerException if a completed download has no filePath.
            FileStatus.Download.Downloaded(Uri.parse(filePath!!))
        }
        FileSyncStatusRealm.FileSyncStatus.Failed -> FileStatus.Download.Failed(errorCode, errorMessage)
    }
    return fileStatus
}

/**
 * Convert Realm FileStatus to core domain FileStatus
 */
fun FileSyncStatusRealm.getFileStatus(): FileStatus {
    val fileStatus = when (syncTypeValueEnum) {
        FileSyncStatusRealm.FileSyncType.Upload -> convertFileStatusUpload()
        FileSyncStatusRealm.FileSyncType.Download -> convertFileStatusDownload()
    }
    return fileStatus
}

/**
 * Map FileStatus to Realm FileSyncStatusRealm
 */
fun FileSyncStatusRealm.mapFileStatus(fileStatus: FileStatus) {
    syncTypeValueEnum = when (fileStatus) {
        is FileStatus.Download -> FileSyncStatusRealm.FileSyncType.Download
        is FileStatus.Upload -> FileSyncStatusRealm.FileSyncType.Upload
    }
    // For example, Upload.Failed with error code 3 sets type Upload, status Failed and errorCode
    // 3. A later read then rebuilds the message through FileUploadError.getErrorMessage(3).
    statusValueEnum = when {
        fileStatus == FileStatus.Download.None ||
                fileStatus == FileStatus.Upload.None -> {
            FileSyncStatusRealm.FileSyncStatus.None
        }
        fileStatus is FileStatus.Download.Downloading ||
                fileStatus is FileStatus.Upload.Uploading -> {
            // This mapping never writes Pending; in-progress states are always saved as Started.
            FileSyncStatusRealm.FileSyncStatus.Started
        }
        fileStatus is FileStatus.Download.Downloaded ||
                fileStatus == FileStatus.Upload.Uploaded -> {
            FileSyncStatusRealm.FileSyncStatus.Completed
        }
        fileStatus is FileStatus.Download.Failed -> {
            errorCode = fileStatus.errorCode
            FileSyncStatusRealm.FileSyncStatus.Failed
        }
        fileStatus is FileStatus.Upload.Failed -> {
            errorCode = fileStatus.errorCode
            FileSyncStatusRealm.FileSyncStatus.Failed
        }
        else -> {
            // Shouldn't be here. Exhaustive list
            throw NoWhenBranchMatchedException()
        }
    }
}
