/*
 * Runs a UDP server and a grid status helper as long-running foreground work under WorkManager.
 * doWork registers the notification channel, then promotes the worker to the foreground with an
 * ongoing notification whose Stop action and dismissal both cancel this work. It then sets up the
 * server with the shared router and starts both services on Dispatchers.Default. Cleanup of both
 * is tied to the completion of that launched job.
 */
package com.garmevo.sw.ui.settings.udpserver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.api.AldanexRouter
import com.garmevo.somewearcore.udpserver.GridStatusUtil
import com.garmevo.somewearcore.udpserver.UdpServer
import com.garmevo.somewearshared.util.Logger
import com.garmevo.sw.R
import com.garmevo.sw.service.RouterServiceConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UdpServerWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val routerService: AldanexRouter = RouterServiceConfig.instance

    private val log: Logger = LogModule.logger("UdpServerWorker")

    override suspend fun doWork(): Result {
        // The channel must exist before setForeground shows a notification on CHANNEL_ID.
        createNotificationChannel()

        val foregroundInfo = createForegroundInfo()
        setForeground(foregroundInfo)

        log.debug("Starting UDP server")

        // withContext returns only after its launched child finishes, so doWork stays suspended
        // while the services run.
        withContext(Dispatchers.Default) {
            log.debug("doWork: scope = %s".format(this))
            // UdpServer must be set up with the router before UdpServer.instance is used below.
            UdpServer.setup(routerService)

            // The completion handler destroys both services whether this job ends normally, throws
            // or is cancelled from the notification.
            launch { // uses Dispatchers.Default
                GridStatusUtil.instance.start()
                UdpServer.instance.start()
            }.invokeOnCompletion {
                GridStatusUtil.instance.destroy()
                UdpServer.instance.destroy()
            }
        }
        log.debug("UDP server started")

        return Result.success()
    }

    private fun createForegroundInfo(): ForegroundInfo {
        // This intent cancels this work request by its id; it serves both the Stop action and
        // swipe dismissal.
        val cancelIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(id)

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.udp_server_running))
            .setSmallIcon(R.drawable.ic_sat_dish)
            .setOngoing(true)
            .addAction(R.drawable.ic_stop, context.getString(R.string.stop), cancelIntent)
            .setDeleteIntent(cancelIntent)
            .build()

        return ForegroundInfo(NOTIFICATION_ID, notification)
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "Notifications for foreground service"
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val NOTIFICATION_ID = 10001 // Unique ID for notification
        const val CHANNEL_ID = "UdpServerChannelId"
    }
}
