package com.garmevo.sw.utils

/**
 * Reads NotificationUtilConfig on every call, so a replaced notificationUtil takes effect.
 */
interface HasNotificationUtil {
    fun getNotificationUtil(): NotificationUtil {
        return NotificationUtilConfig.notificationUtil
    }
}
