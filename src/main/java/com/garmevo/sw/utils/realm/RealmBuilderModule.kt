package com.garmevo.sw.utils.realm

import android.content.Context
import com.garmevo.somewearcore.util.AnalyticsRecorder
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.utils.RealmFactory

object RealmBuilderModule : Singleton<RealmBuilder>() {

    /**
     * Lets the helpers return early instead of reading instance before setup assigns
     * instanceProvider.
     */
    private var instanceInitialized = false

    override lateinit var instanceProvider: () -> RealmBuilder

    fun setup(context: Context, realmFactory: RealmFactory) {
        instanceProvider = { realmFactory.newInstance(context) }
        instanceInitialized = true

        // Reading instance builds it through instanceProvider. setup() then activates the
        // signed-out configuration.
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
