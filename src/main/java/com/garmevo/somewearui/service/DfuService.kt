/*
 * DfuBaseService subclass that sends notification taps to DeviceFirmwareNotificationActivity and
 * overrides progress notification updates with an empty body, leaving the builder unchanged.
 */
package com.garmevo.somewearui.service

import android.app.Activity
import androidx.core.app.NotificationCompat
import com.garmevo.somewearui.activity.DeviceFirmwareNotificationActivity
import no.nordicsemi.android.dfu.DfuBaseService

class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity?>? {
        return DeviceFirmwareNotificationActivity::class.java
    }

    protected override fun updateProgressNotification(
            builder: NotificationCompat.Builder,
            progress: Int
    ) {
    }
}
