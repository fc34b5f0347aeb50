package com.garmevo.sw.utils

import android.content.Context

object NotificationUtilConfig {
    /**
     * Produces a [NotificationUtil] for use by the app.
     *
     * This should be set up as soon as possible in app lifecycle.
     */
    lateinit var provider: () -> NotificationUtil

    /**
     * Notification util for performing notification operations.
     *
     * Will be created the first time it is referenced after [provider] is established.
     */
    val notificationUtil: NotificationUtil by lazy { provider() }

    /**
     * Setup the notification utility so we can perform notification operations.
     */
    fun setup(context: Context, localNotificationUtil: LocalNotificationUtil) {
        // Only stores a factory; nothing is built here. Calling setup again after notificationUtil
        // was first read has no effect, because the lazy value is cached.
        NotificationUtilConfig.provider = { NotificationUtilImpl(context, localNotificationUtil = localNotificationUtil) }
    }

    /**
     * Starts the notification util.
     */
    fun start() {
        // The first read of notificationUtil runs provider. Calling this before setup throws
        // UninitializedPropertyAccessException.
        notificationUtil.start()
    }
}
