/*
 * Declares the app's local notification contract on top of the shared notification interface. It
 * also holds a companion singleton and the string IDs of four notification channels.
 */
package com.garmevo.sw.utils

import com.garmevo.somewearshared.notification.SharedNotificationUtil
import com.garmevo.somewearshared.util.Singleton
import com.garmevo.sw.model.entities.message.SosEventType

interface LocalNotificationUtil : SharedNotificationUtil {
    fun start()
    fun notifyDidReceiveRoute(id: String, routeName: String, ownerFullName: String)
    fun notifyDidReceiveMessage(
        title: String?,
        content: String,
        conversationRealmId: String?,
        sosEventType: SosEventType
    )

    fun notifyMessageSendError(conversationRealmId: String?)

    fun createDebugNotification()

    /**
     * instanceProvider is lateinit, so reading it before it has been assigned throws.
     */
    companion object : Singleton<LocalNotificationUtil>() {
        override lateinit var instanceProvider: () -> LocalNotificationUtil

        // The same IDs are used both when channels are created and when notifications are built,
        // so the two must stay equal.
        val MessageChannelId = "MessageChannelId"
        val TrackingChannelId = "TrackingChannelId"
        val SystemChannelId = "SystemChannelId"
        val MediaChannelId = "MediaChannelId"
    }
}
