package com.garmevo.sw

import android.app.DownloadManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * The host's download manager, a host part: it fetches each enqueued request's URL into the
 * request's destination and reports the download complete, or failed when the server refuses it.
 * Registered where the start's runner configures Robolectric.
 */
@Implements(DownloadManager::class)
class HostDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun enqueue(request: DownloadManager.Request): Long {
        val id = super.enqueue(request)
        val download = Shadow.extract<ShadowRequest>(request)
        val connection = URL(download.uri.toString()).openConnection() as HttpURLConnection
        download.status = if (connection.responseCode != HttpURLConnection.HTTP_OK) DownloadManager.STATUS_FAILED else {
            val file = File(checkNotNull(download.destination.path)).apply { parentFile?.mkdirs() }
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            DownloadManager.STATUS_SUCCESSFUL
        }
        return id
    }
}
