/*
 * Entry activity that logs device details, records a launch metric and hands its intent to the
 * application's coordinator.
 */
package com.garmevo.sw.ui

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.verbose
import com.garmevo.somewearcore.util.genericMetric
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil

import java.util.Date

import kotlin.UninitializedPropertyAccessException

/**
 * Entry activity; when launched by a USB device attach while the app is already set up,
 * it finishes immediately instead of handing the intent to the app coordinator.
 */
class LaunchActivity : AppCompatActivity(), HasEnvironmentUtil, HasMetricUtil {
    companion object : Log()

    private val usbDeviceAttachedAction = "android.hardware.usb.action.USB_DEVICE_ATTACHED"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.debug("\\n\\nApp launch activity: appVersionName=4.12.0; " +
                "Android SDK=${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE}); " +
                "phone=${Build.MANUFACTURER} ${Build.MODEL}; timeZone: ${Date().verbose}"
        )
        // A USB attach intent is dropped only when setup has already happened; on a cold start it
        // falls through and is handled like a normal launch.
        if (launchedFromUsbIntent() && AppCoordinator.didSetupApplication) {
            log.debug("App already running; exiting")
            finish()
            return
        }
        // If the metric utility's late-initialized state is not ready yet, the exception is
        // swallowed so launch still reaches the coordinator.
        try {
            genericMetric("AppLaunch") {
                extras = mapOf("appVersion" to "4.12.0")
            }
        } catch (e: UninitializedPropertyAccessException) { }
        (application as AldanexApplication).appCoordinator.updateActiveContext(
            context = this@LaunchActivity,
            intent = intent,
        )
    }

    /**
     * Matches only the USB attach action; any other action, or none at all, gives false.
     */
    private fun launchedFromUsbIntent() = intent.action == usbDeviceAttachedAction
}
