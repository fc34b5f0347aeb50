package com.garmevo.somewearcore.filesharing.db

import com.garmevo.somewearcore.filesharing.model.FileMetadataRealm
import com.garmevo.somewearcore.filesharing.model.FileSyncStatusRealm
import io.realm.annotations.RealmModule

/**
 * The file sharing models, as a library module an app adds to its own Realm schema.
 */
@RealmModule(library = true, classes = [FileMetadataRealm::class, FileSyncStatusRealm::class])
class FileSharingRealmObjects
