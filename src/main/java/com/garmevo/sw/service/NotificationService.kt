/*
 * Receives Firebase Cloud Messaging callbacks and hands each new registration token and each
 * incoming remote message to the shared notification utility, logging only on creation.
 */
package com.garmevo.sw.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.utils.HasNotificationUtil

class NotificationService : FirebaseMessagingService(), HasNotificationUtil {

    companion object : Log()

    override fun onCreate() {
        super.onCreate()
        log.debug("onCreate: did create")
    }

    override fun onNewToken(token: String) {
        notificationUtil.didReceiveToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationUtil.didReceiveRemoteMessage(remoteMessage)
    }
}
