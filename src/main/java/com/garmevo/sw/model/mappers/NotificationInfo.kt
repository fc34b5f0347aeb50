package com.garmevo.sw.model.mappers

import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import org.threeten.bp.Instant

/**
 * Each subtype writes itself into an Intent with serializeTo and is read back by
 * parseInfoFromIntent, so the extra keys in both places must match.
 */
sealed class NotificationInfo {

    /**
     * Serializes this [NotificationInfo] to [intent].
     * @param intent The [Intent] to serialize this information to.
     */
    abstract fun serializeTo(intent: Intent)

    /**
     * Structure for holding a waypoint received from another application.
     */
    data class ExternalWaypoint(
        val name: String,
        val timestamp: Instant,
        val coordinate: Coordinate,
        val notes: String?,
        val application: String?
    ) : NotificationInfo() {

        /**
         * Builds the intent used to share a waypoint to onX.
         * @return The corresponding intent.
         */
        fun toOnXIntent(): Intent = Intent("com.onxmaps.action.SEND").apply {
            // Needed to start an activity from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = onXmimeType
            serializeTo(this)
        }

        // The prefix is always added: notes "camp" give "onx:camp", and null notes give just
        // "onx:".
        val notesDto: String
            get() = "$onxNotesPrefix${notes ?: ""}"

        override fun serializeTo(intent: Intent) {
            intent.putExtra("latitude", coordinate.latitude)
            intent.putExtra("longitude", coordinate.longitude)
            // Stored as epoch milliseconds to match parseFrom, so precision below one millisecond
            // is lost.
            intent.putExtra("timestamp", timestamp.toEpochMilli())
            intent.putExtra("name", name)
            intent.putExtra("notes", notes)
            intent.putExtra("application", application)
        }

        companion object {
            const val onxNotesPrefix = "onx:"

            // onX defined mime type for waypoints.
            const val onXmimeType = "application/vnd.com.onxmaps.waypoint"

            // custom aldanex defined intent type for uniquely identifying waypoints.
            const val aldanexMimeType = "application/vnd.aldanex.waypoint"

            /**
             * Parses an [ExternalWaypoint] received from another application.
             * @param intent The intent carrying the waypoint data.
             * @return A new [ExternalWaypoint] if its data could be parsed successfully from the [intent], otherwise null.
             */
            fun parseFrom(intent: Intent): ExternalWaypoint? {
                // NaN marks a missing coordinate. Rejecting it is left to Coordinate.build, and a
                // null result ends parsing.
                val latitude = intent.getDoubleExtra("latitude", Double.NaN)
                val longitude = intent.getDoubleExtra("longitude", Double.NaN)
                val timestamp = intent.getLongExtra("timestamp", 0)
                val name = intent.getStringExtra("name")
                val notes = intent.getStringExtra("notes")
                val application = intent.getStringExtra("application")
                val coordinate = Coordinate.build(latitude, longitude)

                if (coordinate == null) {
                    log.warn("parseFrom: failed to build coordinate; latitude=$latitude; longitude=$longitude")
                    return null
                }

                if (name == null) {
                    log.warn("parseFrom: waypoint name not provided")
                    return null
                }

                // A timestamp of exactly 0 is read as absent, so both a missing extra and the
                // epoch itself become the current time.
                val instant = if (timestamp != 0L) Instant.ofEpochMilli(timestamp) else Instant.now()
                log.debug("parseFrom: success - did parse waypoint type")
                return ExternalWaypoint(name, instant, coordinate, notes, application)
            }
        }
    }

    /**
     * Structure for holding a conversation ID (internally 'conversationRealmId') received with
     * information from a notification about a new message.
     */
    data class Message(val conversationRealmId: String) : NotificationInfo() {
        /**
         * The literal "type" must equal TypeIntentExtraKey, and "conversationId" must equal the
         * key read back in parseInfoFromIntent.
         */
        override fun serializeTo(intent: Intent) {
            intent
                .putExtra("type", "NewMessageNotification")
                .putExtra("conversationId", conversationRealmId)
        }
    }

    /**
     * Structure for holding a route ID (internally 'routeRealmId') received with information from a
     * notification about a new waypoint.
     */
    data class Waypoint(val routeRealmId: String) : NotificationInfo() {
        /**
         * "routeId" must match the key read in parseInfoFromIntent.
         */
        override fun serializeTo(intent: Intent) {
            intent
                .putExtra("type", "NewWaypointNotification")
                .putExtra("routeId", routeRealmId)
        }
    }

    companion object : Log() {

        // Key used to serialize the notification type in an Intent.
        private const val TypeIntentExtraKey = "type"

        /**
         * Parses a [NotificationInfo] object from [intent].
         */
        fun parseInfoFromIntent(intent: Intent): NotificationInfo? {
            // This handles intents carrying an onX or AldaNex waypoint mime type.
            val externalWaypoint = when (intent.type) {
                // Both mime types carry the same extras and parse identically.
                ExternalWaypoint.onXmimeType -> ExternalWaypoint.parseFrom(intent)
                ExternalWaypoint.aldanexMimeType -> ExternalWaypoint.parseFrom(intent)
                else -> null
            }

            // A recognised mime type whose extras fail to parse falls through to the
            // push-notification keys below.
            if (externalWaypoint != null) {
                return externalWaypoint
            }

            // The intent should be associated with a push notification.
            val type = intent.getStringExtra(TypeIntentExtraKey) ?: return null

            return when (type) {
                "NewMessageNotification" -> {
                    val conversationId = intent.getStringExtra("conversationId") ?: return null
                    Message(conversationId)
                }
                "NewWaypointNotification" -> {
                    val routeId = intent.getStringExtra("routeId") ?: return null
                    Waypoint(routeId)
                }
                else -> null
            }
        }
    }
}
