/*
 * Posts local Android notifications. Route, message, send-error and workspace-removal events all
 * go through one private builder that posts to the message channel, while the debug notification
 * goes to the system channel. start() creates the channels, so it should run before any notify
 * call; on Android 8 and later a post to a channel that has not been created is not shown.
 * Message-channel posts draw a new notification ID from RandomIdProvider each time, while the
 * debug notification reuses one fixed ID.
 */
package com.garmevo.sw.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.garmevo.somewearcore.api.LogModule
import com.garmevo.somewearcore.util.RandomIdProvider
import com.garmevo.sw.R
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.model.mappers.NotificationInfo
import com.garmevo.sw.ui.LaunchActivity
import com.garmevo.sw.ui.debug.DebugActivity
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.drawable
import com.garmevo.sw.utils.extensions.toBitmapDrawable

class LocalNotificationUtilImpl(val context: Context) : LocalNotificationUtil {
    private val log = LogModule.logger("LocalNotificationUtilImpl")
    /**
     * Lazy, so the compat manager is first obtained when something is posted.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }
    /**
     * A fixed ID means that calling createDebugNotification again replaces the existing debug
     * notification instead of adding another one.
     */
    private val DebugNotficationId = 11

    override fun start() {
        setupChannels()
    }

    /**
     * The owner's name becomes the title and the route name is formatted into the shared-by
     * string; the Waypoint info carries the route id into the tap intent.
     */
    override fun notifyDidReceiveRoute(id: String, routeName: String, ownerFullName: String) {
        log.debug("notifyDidReceiveRoute: will send notification; routeId=$id")
        val title = ownerFullName
        val message = context.getString(R.string.waypoint_notification_shared_by, routeName)
        notifyMessageChannel(title, message, NotificationInfo.Waypoint(id))
    }

    override fun notifyDidReceiveMessage(
        title: String?,
        content: String,
        conversationRealmId: String?,
        sosEventType: SosEventType
    ) {
        // A null conversationRealmId yields no NotificationInfo, so tapping just opens
        // LaunchActivity with no routing extras.
        log.debug("notifyDidReceiveMessage: will send notification; conversationId=$conversationRealmId")
        notifyMessageChannel(
            title,
            content,
            conversationRealmId?.let { NotificationInfo.Message(it) },
            sosEventType
        )
    }

    /**
     * Builds and posts one notification on the message channel. The SOS type picks both the
     * priority and whether a large icon is used, and notificationInfo decides what the tap intent
     * carries.
     */
    private fun notifyMessageChannel(
        title: String?,
        content: String,
        notificationInfo: NotificationInfo? = null,
        sosEventType: SosEventType = SosEventType.None
    ) {
        log.debug("notifyMessageChannel: start")
        // A post is skipped only when both parts are empty. For example, title null and content ""
        // is skipped, but title null with content "Hi" is posted with the fallback title. Content
        // " " is not treated as empty.
        if ((title.isNullOrBlank()) && content.isEmpty()) {
            log.warn("notifyMessageChannel: skip - notification is empty")
            return
        }

        val smallIcon: IconCompat =
            IconCompat.createWithResource(context, R.drawable.swui_ic_logo_notification)

        // None maps to HIGH and every other SOS type maps to MAX. This priority only counts on
        // devices before Android 8; on later devices the channel importance governs.
        val priority = when (sosEventType) {
            SosEventType.None -> NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_MAX
        }
        // notificationInfo writes itself into this intent so that LaunchActivity can tell what was
        // tapped.
        val intent = Intent(context, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationInfo?.serializeTo(intent)

        // From Android 12 (S), a PendingIntent must declare its mutability. Below that,
        // UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Equal PendingIntents are matched by request code, so a random request code keeps each
        // notification's extras separate from the others.
        val pendingIntent = PendingIntent.getActivity(
            context,
            RandomIdProvider.nextId(),
            intent,
            flags
        )

        // A null title falls back to a string resource, while a blank non-null title is passed
        // through as it is. The vibration pattern is 0 ms delay, 250 ms on, 250 ms off, 250 ms on.
        val builder = NotificationCompat
            .Builder(
                context,
                LocalNotificationUtil.MessageChannelId
            ).setContentTitle(title ?: context.getString(R.string.aldanex))
            .setContentText(content)
            .setPriority(priority)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(0, 250, 250, 250))
            .setColor(context.color(R.color.primaryAccent))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSmallIcon(smallIcon)

        // Only Alarm gets the SOS large icon; other non-None types get MAX priority but no large
        // icon.
        if (sosEventType == SosEventType.Alarm) {
            val drawable = context.drawable(R.drawable.sos_icon)
            val bitmapDrawable = drawable.toBitmapDrawable(context.resources)
            builder.setLargeIcon(bitmapDrawable.bitmap)
        }

        val notification = builder.build()

        notificationManager.notify(RandomIdProvider.nextId(), notification)
    }

    /**
     * Reuses the message path with type None, so the post has HIGH priority, and tapping it routes
     * to the conversation when the id is non-null.
     */
    override fun notifyMessageSendError(conversationRealmId: String?) {
        val title = context.getString(R.string.oops)
        val body =
            context.getString(R.string.message_send_error_description)
        notifyDidReceiveMessage(
            title,
            body,
            conversationRealmId,
            SosEventType.None
        )
    }

    override fun notifyRemovedFromActiveWorkspace(workspaceName: String) {
        log.debug("notifyRemovedFromActiveWorkspace: will notify; workspaceName=$workspaceName")
        // A blank name gives "your active"; for example, "Alpha" gives "the Alpha", which is then
        // formatted into the title resource.
        val workspacePrefix =
            if (workspaceName.isBlank()) "your active" else "the $workspaceName"
        val title =
            context.getString(
                R.string.removed_from_active_workspace_notification_title,
                workspacePrefix
            )
        val message =
            context.getString(R.string.removed_from_active_workspace_notification_message)
        // No NotificationInfo is passed, so tapping opens LaunchActivity with no extras.
        notifyMessageChannel(title, message)
    }

    override fun notifyRemovedFromWorkspace(workspaceName: String) {
        log.debug("notifyRemovedFromWorkspace: will notify; workspaceName=$workspaceName")
        // A blank name gives "a"; otherwise the prefix is "the <name>".
        val workspacePrefix = if (workspaceName.isBlank()) "a" else "the $workspaceName"
        val title =
            context.getString(R.string.removed_from_active_workspace_notification_title, workspacePrefix)
        val message =
            context.getString(R.string.removed_from_workspace_notification_message)
        notifyMessageChannel(title, message)
    }

    override fun createDebugNotification() {
        val intent = Intent(context, DebugActivity::class.java)
        // Below Android 12 no flags are set; request code 0 is used because this intent never
        // varies.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, flags)

        // setOnlyAlertOnce stops a repost under the same ID from alerting again, and setLocalOnly
        // keeps the notification off bridged devices.
        val notification = NotificationCompat.Builder(context, LocalNotificationUtil.SystemChannelId)
            .setSmallIcon(R.drawable.swui_ic_logo_notification)
            .setContentTitle("Debug")
            .setContentText("Tap to open the debug menu.")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setLocalOnly(true)
            .build()

        notificationManager.notify(DebugNotficationId, notification)
    }

    /**
     * Creating a channel whose ID already exists only updates its name and description; the system
     * keeps the importance fixed after the first creation, so changing the importance here does
     * not affect existing installs.
     */
    private fun setupChannels() {
        // Message Channel
        val messageChannelName = context.getString(R.string.message_channel_name)
        val messageChannelDescription = context.getString(R.string.message_channel_description)
        val messageChannel = NotificationChannel(
            LocalNotificationUtil.MessageChannelId,
            messageChannelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = messageChannelDescription
            enableLights(true)
            lightColor = context.color(R.color.primaryAccent)
        }

        // Tracking Channel
        val trackingChannelName = context.getString(R.string.tracking_channel_name)
        val trackingChannelDescription =
            context.getString(R.string.tracking_channel_description)
        val trackingChannel = NotificationChannel(
            LocalNotificationUtil.TrackingChannelId,
            trackingChannelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = trackingChannelDescription
        }

        // System Channel
        val systemChannelName = context.getString(R.string.system_channel_name)
        val systemChannelDescription = context.getString(R.string.system_channel_description)
        val systemChannel = NotificationChannel(
            LocalNotificationUtil.SystemChannelId,
            systemChannelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = systemChannelDescription
            // SECRET hides these notifications on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_SECRET
        }

        // Media Channel
        val mediaChannelName = context.getString(R.string.media_channel_name)
        val mediaChannelDescription = context.getString(R.string.media_channel_description)
        val mediaChannel = NotificationChannel(
            LocalNotificationUtil.MediaChannelId,
            mediaChannelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description =
                mediaChannelDescription
            enableLights(true)
            lightColor = context.color(R.color.primaryAccent)
        }

        val channels = listOf(messageChannel, trackingChannel, systemChannel)
        // Channel creation goes through the platform NotificationManager, not through the compat
        // manager held above.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannels(channels)
    }
}
