/*
 * Stores one health reading in Realm, linked to a workspace and an owner contact. The nullable
 * metric fields hold core temperature, heart and breathing rates with confidences, and posture.
 * Enum values are stored as name strings, and typed properties convert them on each read and
 * write.
 */
package com.garmevo.sw.model.entities

import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.sw.utils.WorkspaceBound
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

open class HealthActivity : RealmObject(),
    WorkspaceBound {
    /**
     * A new random UUID is generated for each new instance, giving a unique primary key.
     */
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()
    var healthActivityId: String? = null
    override var workspace: Workspace? = null
    @Index
    var timestamp: Date = TimeUtil.instance.now()
    var owner: Contact? = null

    var coreTemperature: Float? = null
    var heartRate: Int? = null
    var heartRateConfidence: Int? = null
    var breathingRate: Int? = null
    var breathingRateConfidence: Int? = null
    var posture: Int? = null

    @Index
    var parcelId: Int = 0

    var sentByChannelValue: String = DevicePayloadChannel.None.name
    var statusValue: String = SimpleDevicePayloadStatus.Sending.name
    /**
     * An empty stored string reads as None. Any other name must match an enum constant, or valueOf
     * throws IllegalArgumentException.
     */
    var sentByChannel: DevicePayloadChannel
        get() = if (sentByChannelValue.isEmpty()) DevicePayloadChannel.None else DevicePayloadChannel.valueOf(sentByChannelValue)
        set(value) { sentByChannelValue = value.name }

    /**
     * Unlike sentByChannel, this has no empty-string fallback, so statusValue must always hold a
     * valid enum name.
     */
    var status: SimpleDevicePayloadStatus
        get() = SimpleDevicePayloadStatus.valueOf(statusValue)
        set(value) { statusValue = value.name }
}
