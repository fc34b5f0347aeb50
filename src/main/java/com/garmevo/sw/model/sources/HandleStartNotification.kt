/*
 * Routes a push notification to the processor for its kind: new messages, new SOS events and new
 * file uploads each have their own; any other kind is ignored.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.mappers.PushNotification

suspend fun ConversationSourceImpl.handleStartNotification(notification: PushNotification): Unit {
    if (notification is PushNotification.NewMessage) {
        processRemotePushNotification(notification)
    } else if (notification is PushNotification.NewSosEvent) {
        processRemoteSosEventNotification(notification)
    } else if (notification is PushNotification.NewFileUploaded) {
        processRemoteFileUploadEventNotification(notification)
    }
}
