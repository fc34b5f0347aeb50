/*
 * Realm storage form of a hotspot mail send strategy, with converters to and from the shared
 * HotspotMailSendStrategy model. Enum values are stored as their names: retry as a String and
 * channelIntent as a RealmList of Strings, and computed properties map them back through valueOf.
 * isValidForWrite rejects a zero parcelId, the default.
 */
package com.garmevo.db.realm

import com.garmevo.somewearcore.api.DevicePayload
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadRetry
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toKotlinInstant
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy

/**
 * Realm requires this class to be open and to have a no-argument constructor; toRealmObject also
 * uses that constructor and then fills every field.
 */
open class HotspotMailSendStrategyRealmObject(): RealmObject(), WriteValidatable {
    @PrimaryKey
    lateinit var uuid: String

    @Index
    var parcelId: Int = 0

    lateinit var createdDate: Date

    var priority: Int = DevicePayload.Priority.Default

    var collapseKey: Int = DevicePayload.CollapseKeyNone

    var timeout: Int = DevicePayload.DefaultTimeout

    var retryValue: String = DevicePayload.defaultRetry.name
    /**
     * valueOf throws if retryValue holds a name that DevicePayloadRetry lacks.
     */
    var retry: DevicePayloadRetry
        get() = DevicePayloadRetry.valueOf(retryValue)
        set(value) { retryValue = value.name }

    var allowBackhaul: Boolean = false

    var requiresBackhaulAck: Boolean = false

    var channelIntentString: RealmList<String> = RealmList()
        /**
         * The private setter keeps the same list instance, and the channelIntent setter changes
         * its contents instead of replacing it.
         */
        private set
    var channelIntent: Set<DevicePayloadChannel>
        get() = channelIntentString
            .map { DevicePayloadChannel.valueOf(it) }
            .toSet()
        set(value) {
            // Clearing first makes the setter replace the stored channels instead of merging with
            // them.
            channelIntentString.clear()
            channelIntentString.addAll(value.map { it.name })
        }

    override fun isValidForWrite(): Boolean =
        (parcelId != 0)
}

internal fun HotspotMailSendStrategyRealmObject.toHotspotMailSendStrategy(): HotspotMailSendStrategy =
    HotspotMailSendStrategy(
        uuid = uuid,
        parcelId = parcelId,
        createdDate = createdDate.toKotlinInstant(),
        priority = priority,
        collapseKey = collapseKey,
        timeout = timeout,
        retry = retry,
        allowBackhaul = allowBackhaul,
        requiresBackhaulAck = requiresBackhaulAck,
        channelIntent = channelIntent,
    )

internal fun HotspotMailSendStrategy.toRealmObject(): HotspotMailSendStrategyRealmObject {
    val send = this

    return HotspotMailSendStrategyRealmObject().also {
        it.uuid = send.uuid
        it.parcelId = send.parcelId
        it.createdDate = send.createdDate.toDate()
        it.priority = send.priority
        it.collapseKey = send.collapseKey
        it.timeout = send.timeout
        // These go through the computed setters, so enum names are written into retryValue and
        // channelIntentString.
        it.retry = send.retry
        it.allowBackhaul = send.allowBackhaul
        it.requiresBackhaulAck = send.requiresBackhaulAck
        it.channelIntent = send.channelIntent
    }
}
