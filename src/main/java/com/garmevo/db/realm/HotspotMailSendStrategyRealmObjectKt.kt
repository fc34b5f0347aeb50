@file:JvmName("HotspotMailSendStrategyRealmObjectKt")

package com.garmevo.db.realm

import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toKotlinInstant
import com.garmevo.somewearshared.core.api.database.HotspotMailSendStrategy

/**
 * This decodes the stored forms: retryValue back to an enum, channel names to a set, and Date to
 * an Instant.
 */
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

/**
 * This creates a fresh unmanaged object; nothing is written until it is copied into a realm.
 */
internal fun HotspotMailSendStrategy.toRealmObject(): HotspotMailSendStrategyRealmObject {
    val send = this

    return HotspotMailSendStrategyRealmObject().also {
        it.uuid = send.uuid
        it.parcelId = send.parcelId
        // The Kotlin Instant is stored as a java.util.Date, which is what Realm persists.
        it.createdDate = send.createdDate.toDate()
        it.priority = send.priority
        it.collapseKey = send.collapseKey
        it.timeout = send.timeout
        // The retry setter stores the enum's name in retryValue.
        it.retry = send.retry
        it.allowBackhaul = send.allowBackhaul
        it.requiresBackhaulAck = send.requiresBackhaulAck
        // The setter fills the object's existing list instead of replacing it.
        it.channelIntent = send.channelIntent
    }
}
