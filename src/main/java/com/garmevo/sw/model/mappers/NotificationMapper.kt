/*
 * Turns a Firebase Cloud Messaging RemoteMessage into a PushNotification by reading the "type" and
 * "payload" entries of its data map. The type string is matched against the NotificationType enum,
 * the payload is base64-decoded, and the bytes are parsed as the protobuf message that the type
 * selects. A missing entry, an unknown type name or a parse failure caught by tryOrNull yields
 * null.
 */
package com.garmevo.sw.model.mappers

import com.google.firebase.messaging.RemoteMessage
import com.aldanex.gen.FileMetadataProto
import com.aldanex.gen.MessageProto
import com.aldanex.gen.NotificationReceiptProto.NotificationType
import com.aldanex.gen.PackageProto
import com.aldanex.gen.RouteProto
import com.aldanex.gen.SosMessageProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.base64Decode
import com.garmevo.sw.common.tryOrNull

class NotificationMapper {
    companion object : Log() {
        fun pushNotificationFromRemoteMessage(remoteMessage: RemoteMessage): PushNotification? {
            val data: Map<String, String> = remoteMessage.data

            // did find notification type
            val key = data["type"]

            // Both the type and the payload must be present before the type name is checked, so a
            // message with only a valid type is still dropped.
            if (key == null) {
                log.debug("pushNotificationFromRemoteMessage: failed to find type data.")
                return null
            }

            // did find payload value
            val encodedPayload = data["payload"]

            if (encodedPayload == null) {
                log.debug("pushNotificationFromRemoteMessage: failed to find payload.")
                return null
            }
            // Enum valueOf throws for a name that is not a constant, so it is wrapped in
            // tryOrNull; a key such as "Foo" ends here with null.
            val type = tryOrNull { NotificationType.valueOf(key) }
            if (type == null) {
                log.debug("pushNotificationFromRemoteMessage: unrecognized type; type=$key")
                return null
            }

            // did provide valid type information
            val notificationPayload = encodedPayload.base64Decode()
            // Each branch parses the decoded payload with the proto type matching the notification
            // and pairs it with the FCM message id; other NotificationType constants fall through
            // to the else branch and give null.
            return when (type) {
                NotificationType.NewMessageNotification -> tryOrNull {
                    val remoteMessageId = remoteMessage.messageId
                    val conversationNotification = MessageProto.MessageResponse.parseFrom(notificationPayload)
                    PushNotification.NewMessage(remoteMessageId, conversationNotification)
                }

                NotificationType.NewWaypointNotification -> tryOrNull {
                    val remoteMessageId = remoteMessage.messageId
                    val routeResponse = RouteProto.RouteResponse.parseFrom(notificationPayload)
                    PushNotification.NewWaypoint(remoteMessageId, routeResponse)
                }

                NotificationType.SosEventNotification -> tryOrNull {
                    val sosEventResponse = SosMessageProto.SosEventResponse.parseFrom(notificationPayload)
                    val remoteMessageId = remoteMessage.messageId
                    PushNotification.NewSosEvent(remoteMessageId, sosEventResponse)
                }

                NotificationType.PackageNotification -> tryOrNull {
                    val updatedPackage = PackageProto.Package.parseFrom(notificationPayload)
                    val remoteMessageId = remoteMessage.messageId
                    PushNotification.PackageNotification(remoteMessageId, updatedPackage)
                }

                NotificationType.NewFileUploadedNotification -> tryOrNull {
                    val fileMetadataDto = FileMetadataProto.FileMetadataDto.parseFrom(notificationPayload)
                    val remoteMessageId = remoteMessage.messageId
                    PushNotification.NewFileUploaded(remoteMessageId, fileMetadataDto)
                }
                // UNRECOGNIZED is itself an enum constant, so valueOf accepts the literal key
                // "UNRECOGNIZED" and control reaches this branch rather than failing earlier.
                NotificationType.UNRECOGNIZED -> {
                    log.debug("pushNotificationFromRemoteMessage: type value is UNRECOGNIZED")
                    null
                }
                else -> null
            }
        }
    }
}
