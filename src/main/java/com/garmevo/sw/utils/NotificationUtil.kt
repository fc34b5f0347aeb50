/*
 * Declares the push contract on top of LocalNotificationUtil: incoming messages, handled pushes
 * and tokens arrive through the did… methods, and parsed notifications leave through
 * pushNotification.
 */
package com.garmevo.sw.utils

import com.google.firebase.messaging.RemoteMessage
import com.garmevo.sw.model.mappers.PushNotification
import io.reactivex.Observable

interface NotificationUtil: LocalNotificationUtil {
    val pushNotification: Observable<PushNotification>

    fun didReceiveRemoteMessage(remoteMessage: RemoteMessage)
    fun didHandlePush(pushNotification: PushNotification)
    fun didReceiveToken(token: String)
    fun registerClient()
    fun clearPushToken()
    /**
     * Re-exposes the local channel ids so callers can reach them through NotificationUtil.
     */
    companion object {
        val MessageChannelId = LocalNotificationUtil.MessageChannelId
        val TrackingChannelId = LocalNotificationUtil.TrackingChannelId
        val SystemChannelId = LocalNotificationUtil.SystemChannelId
        val MediaChannelId = LocalNotificationUtil.MediaChannelId
    }
}
