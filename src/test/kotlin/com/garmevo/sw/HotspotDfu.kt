package com.garmevo.sw

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.util.zip.ZipInputStream
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * A hotspot's firmware update over Bluetooth LE, a host part. The app starts the DFU library's
 * service (its DfuService subclass) to send a firmware package to a hotspot; no radio can carry
 * that transfer here, so the start plays the service's run with the hotspot at the intent's
 * address: the hotspot takes the package's application image (application.bin) and boots it, and
 * each step is told to the app as the service tells it, by the local broadcasts that
 * DfuServiceListenerHelper receives (connecting, starting, progress, disconnecting, completed; an
 * error when no hotspot is at that address).
 */
object HotspotDfu {
    /** Serves [intent] if it starts a DFU service (true), as the service would; other services are left to the host (false). */
    fun serve(context: Context, intent: Intent, nearby: List<BlePeripheral>): Boolean {
        val service = intent.component?.className?.let { Class.forName(it) }
        if (service == null || !DfuBaseService::class.java.isAssignableFrom(service)) return false
        val address = intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS)
        val broadcasts = LocalBroadcastManager.getInstance(context)
        fun report(action: String, data: Int) {
            broadcasts.sendBroadcast(
                Intent(action).putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address).putExtra(DfuBaseService.EXTRA_DATA, data)
                    .putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1).putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1)
            )
        }

        report(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_CONNECTING)
        val hotspot = nearby.filterIsInstance<HotspotBle>().firstOrNull { it.address == address }?.hotspot
            ?: return true.also { report(DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED) }
        val resource = intent.getIntExtra(DfuBaseService.EXTRA_FILE_RES_ID, 0)
        val stream = when {
            resource != 0 -> context.resources.openRawResource(resource)
            intent.hasExtra(DfuBaseService.EXTRA_FILE_PATH) -> File(intent.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!).inputStream()
            else -> context.contentResolver.openInputStream(intent.getParcelableExtra(DfuBaseService.EXTRA_FILE_URI, Uri::class.java)!!)!!
        }
        val image = ZipInputStream(stream).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "application.bin" }
            zip.readBytes()
        }
        report(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_STARTING)
        report(DfuBaseService.BROADCAST_PROGRESS, 100)
        report(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_DISCONNECTING)
        hotspot.boot(image)
        report(DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED)
        return true
    }
}
