/*
 * Sends a notification tap to the firmware update screen and then finishes itself.
 */
package com.garmevo.sw.ui.device

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garmevo.sw.ui.LaunchActivity

class DeviceNotificationActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // As task root, it starts the launch screen in a new task with the firmware update screen on
    // top, which carries this intent's extras; otherwise it only finishes.
    if (isTaskRoot) {
      val homeIntent = Intent(this, LaunchActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }

      val deviceIntent = Intent(this, FirmwareUpdateActivity::class.java).apply {
        this@DeviceNotificationActivity.intent.extras?.let { putExtras(it) }
      }

      startActivities(arrayOf(homeIntent, deviceIntent))
    }

    finish()
  }
}
