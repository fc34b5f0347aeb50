/*
 * Realm-persisted checkpoint record with a random UUID key, an indexed timestamp, and two enums
 * stored as their name strings.
 */
package com.garmevo.sw.model.entities

import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class Checkpoint:RealmObject() {

    @Suppress("MemberVisibilityCanPrivate")
    @PrimaryKey var id: String = UUID.randomUUID().toString()
    var name = ""
    /**
     * Defaults to the TimeUtil time when the object is constructed.
     */
    @Index var timestamp: Date = TimeUtil.instance.now()
    @Suppress("PropertyName")
    var payloadStatusValue = ""
    @Suppress("PropertyName")
    var channelValue = ""

    /**
     * Empty or unrecognized stored names read back as None instead of throwing, because valueOf
     * fails on unknown names.
     */
    var payloadStatus:DevicePayloadStatus
        get() = if (payloadStatusValue.isEmpty()) DevicePayloadStatus.None else try { DevicePayloadStatus.valueOf(payloadStatusValue) } catch (ignored:Throwable) { DevicePayloadStatus.None }
        set(value){
            payloadStatusValue = value.name
        }
    /**
     * Uses the same string mapping as payloadStatus; the setter stores value.name, so any constant
     * round-trips.
     */
    var channel:DevicePayloadChannel
        get() = if (channelValue.isEmpty()) DevicePayloadChannel.None else try { DevicePayloadChannel.valueOf(channelValue) } catch (ignored:Throwable) { DevicePayloadChannel.None }
        set(value){
            channelValue = value.name
        }
}
