/*
 * Routes push notifications; only new SOS events are acted on, by processing their remote SOS
 * location.
 */
package com.garmevo.sw.model.sources

import com.garmevo.sw.model.mappers.PushNotification

private fun TrackingSourceImpl.processNotification(notification: PushNotification) {
    when (notification) {
        is PushNotification.NewSosEvent -> this.processRemoteSosLocation(notification)
        else -> {}
    }
}
