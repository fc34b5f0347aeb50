/*
 * Wraps each kind of incoming push payload together with the receipt notification type that
 * matches it. Every subclass passes a fixed NotificationType to the base constructor, so callers
 * can branch on the subclass to reach the typed payload, or read `type` directly when reporting a
 * receipt.
 */
package com.garmevo.sw.model.mappers

import com.aldanex.gen.FileMetadataProto
import com.aldanex.gen.MessageProto
import com.aldanex.gen.NotificationReceiptProto
import com.aldanex.gen.PackageProto
import com.aldanex.gen.RouteProto
import com.aldanex.gen.SosMessageProto

/**
 * Subclasses override pushId in their own constructors, so it counts in their generated equals,
 * hashCode and copy; `type` is not a constructor parameter of any subclass and so is left out of
 * those.
 */
sealed class PushNotification(
    open val pushId: String?,
    val type: NotificationReceiptProto.NotificationType
) {

    data class NewMessage(
        override val pushId: String?,
        val message: MessageProto.MessageResponse
    ) : PushNotification(pushId, NotificationReceiptProto.NotificationType.NewMessageNotification)

    data class NewFileUploaded(
        override val pushId: String?,
        val fileMetadataDto: FileMetadataProto.FileMetadataDto
    ) : PushNotification(pushId, NotificationReceiptProto.NotificationType.NewFileUploadedNotification)

    data class NewWaypoint(
        override val pushId: String?,
        val routeResponse: RouteProto.RouteResponse
    ) : PushNotification(pushId, NotificationReceiptProto.NotificationType.NewWaypointNotification)

    data class NewSosEvent(
        override val pushId: String?,
        val sosEventResponse: SosMessageProto.SosEventResponse
    ) : PushNotification(pushId, NotificationReceiptProto.NotificationType.SosEventNotification)

    data class PackageNotification(
        override val pushId: String?,
        val pack: PackageProto.Package
    ) : PushNotification(pushId, NotificationReceiptProto.NotificationType.PackageNotification)
}
