/*
 * Builds the RealmConfiguration for one user. It sets compaction on launch, the core object
 * module, the current schema version with its migration hook, the directory from getFileDirectory,
 * a file name and, when a data store is given, an encryption key from RealmKeyManager. The file
 * name is overrideRealmFileName when set; otherwise it is derived from the config version,
 * environment and uid, so each user and environment pair gets its own Realm file.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.extension.takeIfNotEmpty
import com.garmevo.somewearshared.core.util.EncryptedDataStore
import com.garmevo.somewearshared.auth.UserContext
import com.garmevo.somewearshared.service.SharedEnvironmentInfo

import io.realm.RealmConfiguration

import java.io.File

class CoreRealmConfigurationFactory(
    val encryptedDataStore: EncryptedDataStore?,
    val getFileDirectory: () -> File,
    val useInMemoryRealm: Boolean,
    val overrideRealmFileName: String?
) {
    private val log = LogModule.logger("CoreRealmConfigurationFactory")
    /**
     * Nothing here changes this value, so every derived file name starts with core_0.
     */
    private var configVersion = 0
    private val emptyUidKey = "default"
    private val environmentPrefix = "env_"
    private val fileNameSpacer = "_"

    fun build(activeUser: UserContext): RealmConfiguration {
        val builder = RealmConfiguration.Builder()
            .compactOnLaunch()
            .modules(AldanexCoreRealmObjects())
            .schemaVersion(CoreRealmMigrationConfig.currentVersion)
            .migration { realm, oldVersion, _ ->
                CoreRealmMigrationConfig.handleCoreRealmMigration(realm, oldVersion)
            }.directory(getFileDirectory())
        if (overrideRealmFileName != null) {
            builder.name(overrideRealmFileName)
        } else {
            builder.name(
                buildFileName(
                    activeUser = activeUser,
                    environmentInfo = activeUser.environment
                )
            )
        }
        if (encryptedDataStore != null) {
            val key = RealmKeyManager(encryptedDataStore).getOrCreateGlobalKey()
            builder.encryptionKey(key)
        }

        return builder.build()
    }

    private fun requiredFilePrefix(): String {
        return "core_$configVersion"
    }

    private fun buildFileName(
        activeUser: UserContext,
        environmentInfo: SharedEnvironmentInfo
    ): String {
        // Example: the default environment and uid u1 give core_0_env_prod_u1.realm; a null uid,
        // or one that takeIfNotEmpty turns into null, gives core_0_env_prod_default.realm.
        return buildString {
            append(requiredFilePrefix())
            append(fileNameSpacer)
            append(environmentPrefix)
            append(environmentTag(environmentInfo))
            append(fileNameSpacer)
            append(activeUser.uid?.takeIfNotEmpty() ?: emptyUidKey)
            append(".realm")
        }
    }

    private fun environmentTag(environmentInfo: SharedEnvironmentInfo): String {
        // A non-default environment puts its grpcHost into the file name as it stands.
        return if (environmentInfo.isDefault()) {
            "prod"
        } else {
            environmentInfo.grpcHost
        }
    }
}
