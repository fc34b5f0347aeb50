@file:JvmName("RealmBuilderModuleKt")

package com.garmevo.sw.utils.realm

import io.realm.RealmConfiguration
import java.io.File

/**
 * Determines the actual [File] for a Realm database configuration.
 */
val RealmConfiguration.file: File
    get() {
        // Wraps the configuration's path only. Nothing on disk is created or checked.
        return File(path)
    }
