/*
 * Asks Android to let this app use a USB device and suspends the caller until the user answers.
 * request() picks the first attached device, or returns null when none is attached.
 * request(device) stores its continuation, registers broadcastReceiver and hands the system a
 * PendingIntent that is broadcast back with the answer. The receiver then resumes the continuation
 * with the granted flag and unregisters itself. Only one pending request is tracked at a time,
 * through the shared continuation field.
 */
package com.garmevo.somewearcore.api

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearshared.util.LoggerModule
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Class responsible for Requesting permission to the user for the usb bridge to work
 */
internal class UsbPermissionRequester(private val context: Context) {
    companion object : Log()

    /**
     * Holds the waiting request between request(device) and the reply broadcast, and is null when
     * nothing is waiting.
     */
    private var continuation: CancellableContinuation<Boolean?>? = null
    /**
     * This action names both the PendingIntent and the receiver's IntentFilter, so the two always
     * match.
     */
    private val grantUsbIntent = "com.garmevo.USB_PERMISSION"

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == grantUsbIntent) {
                // If the extra is missing it reads as false, so such a reply counts as denied.
                val intentStatus = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)

                LoggerModule.provider(this::class.simpleName ?: "").debug(
                    "received usb permission intent; intent=$intentStatus; device=${device?.manufacturerName}; " +
                        "productName=${device?.productName};"
                )

                continuation?.resumeIfActive(intentStatus)
                context.applicationContext.unregisterReceiver(this)
                // The field is cleared after resuming, so a later request finds no stale
                // continuation.
                continuation = null
            }
        }
    }

    /**
     * Requests permission for the first device found, if any; returns null if there's no
     * attached device
     */
    suspend fun request(): Boolean? {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // Only the first entry is used, so any other attached devices are ignored.
        val device = usbManager.deviceList.values.firstOrNull()

        if (device == null) {
            LoggerModule.provider(UsbPermissionRequester::class.simpleName ?: "")
                .debug("request: skip - no usb device connected")
            return null
        }

        LoggerModule.provider(UsbPermissionRequester::class.simpleName ?: "")
            .debug("request: will request permission for device")

        return request(device)
    }

    suspend fun request(device: UsbDevice): Boolean? {
        LoggerModule.provider(UsbPermissionRequester::class.simpleName ?: "").debug("request: start;")

        return suspendCancellableCoroutine { continuation ->
            this.continuation?.cancel()
            this.continuation = continuation

            // When the coroutine is cancelled, the receiver is unregistered so it does not outlive
            // the request.
            continuation.invokeOnCancellation {
                this.continuation?.resumeIfActive(null)
                context.applicationContext.unregisterReceiver(broadcastReceiver)
            }

            // creating receiver to receive the response
            context.applicationContext.registerReceiver(
                broadcastReceiver,
                IntentFilter(grantUsbIntent),
                Context.RECEIVER_NOT_EXPORTED
            )

            // From Android 12 a PendingIntent must state its mutability, and it must be mutable so
            // the system can add the grant and device extras.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }

            // creating the intent broadcast back with the user's answer
            val permissionIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent(grantUsbIntent).setPackage(context.packageName),
                flags
            )

            // requesting usb access permission dialog
            val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
            usbManager.requestPermission(device, permissionIntent)
        }
    }
}
