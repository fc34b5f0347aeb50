/*
 * Runs live location tracking as a WorkManager foreground job. doWork first promotes the worker to
 * the foreground with an ongoing notification that carries a stop action, then reads the interval
 * from its input data and starts live locations through the shared utility. On a successful start
 * it collects the location flow until the flow ends or the work is cancelled, and then reports
 * success. Any other start result reports failure.
 */
package com.garmevo.sw.service

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.HasLiveLocationUtil
import com.garmevo.somewearshared.util.LiveLocationResult
import com.garmevo.sw.R
import com.garmevo.sw.utils.NotificationUtil
import com.garmevo.sw.utils.extensions.capitalize
import kotlinx.coroutines.flow.collect
import java.util.concurrent.CancellationException

class LocationWorker(context: Context, parameters: WorkerParameters):
    CoroutineWorker(context, parameters), HasLiveLocationUtil {
    companion object: Log() {
        const val IntervalSecondsKey = "intervalSeconds"
    }

    override suspend fun doWork(): Result {
        // Set first, so the notification is showing before location tracking begins.
        setForeground(createForegroundInfo())

        // Seconds between location updates; for example, input data without this key yields 30.
        val seconds = inputData.getInt(IntervalSecondsKey, 30)

        log.debug("startCellTracking: will start cell tracking; interval=$seconds")
        when (val result = liveLocationUtil.startLiveLocations(seconds)) {
            is LiveLocationResult.Success -> {
                log.debug("startCellTracking: did start cell tracking")
                try {
                    result.asyncLocationClientCallback.collect()
                } catch (e: CancellationException) {
                    log.debug("startCellTracking: done \u2013 locations collecting completed")
                }
                log.debug("startCellTracking: finish collecting")
                return Result.success()
            }
            else -> {
                return Result.failure()
            }
        }
    }

    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    private fun createForegroundInfo(): ForegroundInfo {
        val title = applicationContext.getString(R.string.cell_tracking_notification_title)
        val message = applicationContext.getString(R.string.cell_tracking_notification_message)
        val cancel = applicationContext.getString(R.string.stop).capitalize()

        // Tapping stop cancels this worker by its id through WorkManager.
        val pendingIntent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(getId())

        val notification =
            NotificationCompat.Builder(applicationContext, NotificationUtil.TrackingChannelId)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_location_arrow)
                .setOngoing(true)
                .addAction(R.drawable.ic_stop, cancel, pendingIntent)
                .build()

        // The location foreground service type exists only from Android 10 (Q) onward; older
        // versions use the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(991, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            ForegroundInfo(991, notification)
        }
    }
}
