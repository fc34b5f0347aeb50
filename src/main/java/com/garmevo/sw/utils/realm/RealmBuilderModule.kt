/*
 * Holds the process-wide RealmBuilder. setup must run first: it installs a provider that builds
 * the instance from the given RealmFactory, marks the module initialized and calls setup on that
 * instance. The other two functions forward to the instance and return silently if setup has not
 * run.
 */
package com.garmevo.sw.utils.realm

import android.content.Context
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.utils.RealmFactory
import io.realm.RealmConfiguration
import java.io.File

object RealmBuilderModule : Singleton<RealmBuilder>() {

    /**
     * Set only by setup, so the forwarding functions skip their work until a provider exists.
     */
    private var instanceInitialized = false

    override lateinit var instanceProvider: () -> RealmBuilder

    fun setup(context: Context, realmFactory: RealmFactory) {
        instanceProvider = { realmFactory.newInstance(context) }
        instanceInitialized = true

        val builder = instance
        builder.setup()
    }

    fun correctEncryptionKeyErrorIfNeeded(
        recoveryAction: DatabaseRecoveryAction,
        analyticsRecorder: AnalyticsRecorder?
    ) {
        if (!instanceInitialized) {
            return
        }
        instance.correctEncryptionKeyError(recoveryAction,analyticsRecorder)
    }

    fun handleBeforeDestroy() {
        if (!instanceInitialized) {
            return
        }
        instance.beforeDestroy()
    }
}

/**
 * Determines the actual [File] for a Realm database configuration.
 */
val RealmConfiguration.file: File
    get() {
        // Wraps the configuration's path string in a File.
        return File(path)
    }
