package com.garmevo.somewearcore.filesharing.model

import android.net.Uri

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

import java.util.Date
import java.util.UUID

open class FileMetadataRealm : RealmObject() {

    /**
     * Local key, fresh per instance and separate from fileMetadataId.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    @Required
    lateinit var fileMetadataId: String

    @Required
    lateinit var name: String

    @Required
    lateinit var createTimestamp: Date

    @Required
    lateinit var uploadedTimestamp: Date

    @Required
    lateinit var fileWorkspaceId: String

    @Required
    lateinit var userId: String

    @Required
    lateinit var transferType: String

    var transferTypeEnum: FileTransferType
        get() {
            // Throws if transferType is unset or is not an enum name.
            return FileTransferType.valueOf(transferType)
        }
        set(value) {
            transferType = value.name
        }

    var fileSizeBytes: Long = 0

    var mimeType: String? = null

    var messageId: String? = null

    var uriValue: String? = null

    var isFileUploaded: Boolean = false

    var uri: Uri?
        get() {
            // An empty string reads as null, matching the setter below.
            return if (uriValue.isNullOrEmpty()) null else Uri.parse(uriValue)
        }
        set(value) {
            // Clearing stores "" rather than null.
            uriValue = value?.toString() ?: ""
        }

    /**
     * Depends only on a URI being stored.
     */
    val isFileDownloaded: Boolean
        get() = uri != null

    enum class FileTransferType {
        Upload,
        Download
    }
}
