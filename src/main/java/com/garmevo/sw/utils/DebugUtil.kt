/*
 * Posts a debug notification every five seconds while the Internal feature flag is on, and stops
 * when it goes off. start() listens to auth state, each emission re-checks the flag, and at most
 * one notification loop runs at a time in the shared serial scope.
 */
package com.garmevo.sw.utils

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.utils.auth.HasAuthUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DebugUtil : HasAuthUtil,
    HasFeatureFlags,
    HasNotificationUtil {
    private var isDebugActive = false
    private var notificationJob: Job? = null
    private val scope: CoroutineScope = Scopes.serial()

    fun start() {
        // Cancels any earlier auth listener and notification loop so that calling start twice does
        // not double the posting.
        scope.coroutineContext.cancelChildren()

        authUtil.authState.onEach { didUpdateAuth() }.launchIn(scope)
    }

    private fun didUpdateAuth() {
        // Re-checked on every auth change, so signing in or out of an internal account turns the
        // loop on or off.
        isDebugActive = featureFlags.hasFeature(FeatureInfo.FeatureName.Internal)
        if (isDebugActive) {
            // Drops the old loop before launching a new one, so repeated auth updates keep a
            // single loop.
            notificationJob?.cancel()
            // Keep re-posting the debug notification while internal features are enabled
            notificationJob = scope.launch {
                while (isActive) {
                    notificationUtil.createDebugNotification()

                    delay(DEBUG_NOTIFICATION_FREQUENCY)
                }
            }
        } else {
            notificationJob?.cancel()
            notificationJob = null
        }
    }

    companion object : Log() {
        /**
         * Milliseconds between posts, so 5000 gives one post every five seconds.
         */
        private const val DEBUG_NOTIFICATION_FREQUENCY = 5000L
    }
}
