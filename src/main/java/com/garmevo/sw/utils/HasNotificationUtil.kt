/*
 * Gives implementers a default notificationUtil getter that reads
 * NotificationUtilConfig.notificationUtil on every access, without caching it.
 */
package com.garmevo.sw.utils

interface HasNotificationUtil {
    val notificationUtil: NotificationUtil get() {
        return NotificationUtilConfig.notificationUtil
    }
}
