package com.garmevo.somewearcore.filesharing.model

import com.garmevo.somewearcore.filesharing.data.FileDownloadError
import com.garmevo.somewearshared.core.api.DevicePayloadChannel

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date
import java.util.UUID

/**
 * Enum fields are stored as their constant names, so renaming a constant makes existing rows fall
 * back to each getter's default.
 */
open class FileSyncStatusRealm : RealmObject() {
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

    var filePath: String? = null

    var downloadId: Long? = null

    @Required
    var channel: String

    init {
        // Each instance gets a fresh random primary key, and the channel starts as the name of the
        // None constant.
        id = UUID.randomUUID().toString()
        channel = "None"
    }

    var channelEnum: DevicePayloadChannel
        get() = try {
            // An unrecognised stored name reads as None instead of throwing.
            DevicePayloadChannel.valueOf(channel)
        } catch (e: IllegalArgumentException) {
            DevicePayloadChannel.None
        }
        set(value) {
            channel = value.name
        }

    var errorCode: Int = 0

    val errorMessage: String
        get() = FileDownloadError.getErrorMessage(errorCode)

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
            // An unknown stored value reads as Download, so such rows go through the download
            // conversion.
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
