/*
 * Bundles the database library's settings: an optional encrypted store, a function giving the file
 * directory, an in-memory switch, a file-name override and optional analytics.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearshared.core.util.EncryptedDataStore

import java.io.File

class AldanexCoreDatabaseLibraryConfiguration(
    val encryptedDataStore: EncryptedDataStore?,
    val getFileDirectory: () -> File,
    val useInMemoryRealm: Boolean,
    val overrideRealmFileName: String?,
    val analyticsRecorder: AnalyticsRecorder?,
)
