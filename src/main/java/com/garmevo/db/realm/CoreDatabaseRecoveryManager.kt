/*
 * Deletes every Realm file or folder in a directory whose name fits the core_<digit>_env_ pattern,
 * such as core_0_env_prod_default.realm.lock; a directory that cannot be listed is skipped.
 */
package com.garmevo.db.realm

import java.io.File

import kotlin.io.deleteRecursively

object CoreDatabaseRecoveryManager {

    fun destroyCoreRealmFiles(directory: File) {
        val targets = directory.listFiles()?.toList() ?: return
        val pattern = Regex("core_\\d_env_(.*).realm(.note|.lock|.management)?")
        targets
            .filter { pattern.matches(it.name) }
            .forEach { if (it.isDirectory) it.deleteRecursively() else it.delete() }
    }
}
