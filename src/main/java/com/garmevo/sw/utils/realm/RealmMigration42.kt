/*
 * Upgrades the Realm schema to version 42 by adding a fileMetadataId string to the existing
 * Message class and creating the FileMetadataRealm and FileSyncStatusRealm classes with their
 * fields. migrate runs three steps in order through one schema handle: the Message change, then
 * each new class. Every field goes through addFieldIfMissing, which leaves a field alone if it is
 * already there. Each step ends with transform calls to the safeBackfill helpers, which are given
 * each field's fallback value: an empty string, 0L, false or 0.
 */
package com.garmevo.sw.utils.realm

import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import com.garmevo.sw.model.entities.message.Message
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmObjectSchema
import java.util.Date

/**
 * The 42L passed to the base class is the schema version this migration is tied to.
 */
class RealmMigration42 : RealmMigrationBase(42L) {

    /**
     * Message must already exist, because the !! throws if schema.get returns null. Realm's
     * schema.create throws if the class already exists, so the two create calls run only once per
     * database. Fields marked REQUIRED cannot hold null. Fields declared with a boxed type
     * (javaObjectType) or as a String without REQUIRED can. The errorCode field is named by a
     * literal string, not by a property reference.
     */
    override fun migrate(realm: DynamicRealm) {
        // All schema edits below use this one handle from the DynamicRealm passed to migrate.
        val schema = realm.schema

        // Message: fileMetadataId (String)
        schema.get("Message")!!
            .addFieldIfMissing(Message::fileMetadataId.name, String::class.java)
            .transform { it.safeBackfillString("fileMetadataId", "") }

        // FileMetadataRealm
        schema.create(FileMetadataRealm::class.java.simpleName)
            .addFieldIfMissing(FileMetadataRealm::id.name, String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
            .addFieldIfMissing(FileMetadataRealm::fileMetadataId.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::name.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::createTimestamp.name, Date::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::uploadedTimestamp.name, Date::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::fileWorkspaceId.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::userId.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::fileSizeBytes.name, Long::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::transferType.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileMetadataRealm::mimeType.name, String::class.java)
            .addFieldIfMissing(FileMetadataRealm::messageId.name, String::class.java)
            .addFieldIfMissing(FileMetadataRealm::uriValue.name, String::class.java)
            .addFieldIfMissing(FileMetadataRealm::isFileUploaded.name, Boolean::class.javaObjectType)
            .transform { it.safeBackfillLongField("fileSizeBytes", 0L) }
            .transform { it.safeBackfillBoolean("isFileUploaded", false) }

        // FileSyncStatusRealm
        schema.create(FileSyncStatusRealm::class.java.simpleName)
            .addFieldIfMissing(FileSyncStatusRealm::id.name, String::class.java, FieldAttribute.REQUIRED, FieldAttribute.PRIMARY_KEY)
            .addFieldIfMissing(FileSyncStatusRealm::fileMetadataId.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::updatedDate.name, Date::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::createdDate.name, Date::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::statusValue.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::syncTypeValue.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::retryCount.name, Int::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::channel.name, String::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing("errorCode", Int::class.java, FieldAttribute.REQUIRED)
            .addFieldIfMissing(FileSyncStatusRealm::downloadId.name, Long::class.javaObjectType)
            .addFieldIfMissing(FileSyncStatusRealm::filePath.name, String::class.java)
            .transform { it.safeBackfillIntField("retryCount", 0) }
            .transform { it.safeBackfillIntField("errorCode", 0) }
    }

    // Adds the field only when the schema doesn't already have it.
    private fun RealmObjectSchema.addFieldIfMissing(
        name: String,
        type: Class<*>,
        vararg attributes: FieldAttribute
    ): RealmObjectSchema =
        if (hasField(name)) this else addField(name, type, *attributes)

}
