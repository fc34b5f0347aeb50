package com.garmevo.somewearui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmevo.somewearcore.api.Log

/**
 * This activity gets started when the device firmware update notification is tapped
 * by the user.
 *
 * If it is the root of its task, a warning is logged. In every case the Activity
 * finishes immediately.
 */
internal class DeviceFirmwareNotificationActivity : AppCompatActivity() {

    companion object : Log()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * isTaskRoot is true when nothing from this app sits below this activity in its task, so
         * the tap had no running screen to return to.
         */
        if (isTaskRoot) {
            log.warn("onCreate: device firmware update notification was tapped but application is not active")
        }
        /**
         * Runs on every path and no layout is set, so the activity never shows anything.
         */
        finish()
    }
}
