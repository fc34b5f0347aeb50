/*
 * Stores the delivery status of one device payload as a Realm record, keyed by uuid and indexed by
 * parcelId. Each enum-typed property has no backing field and reads or writes a String field that
 * holds the constant's name, so only the *Value strings are stored. Reading an enum whose stored
 * string is not one of its constant names throws. The init block seeds those strings with
 * defaults, and isValidForWrite lets callers reject a record before saving it.
 */
package com.garmevo.db.realm

import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.api.DevicePayloadStatus
import com.garmevo.somewearshared.core.api.HotspotIdType
import com.garmevo.somewearshared.core.api.PayloadErrorReason
import com.garmevo.somewearshared.core.api.database.StatusReporter

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date

open class PayloadStatusRealmObject : RealmObject(), WriteValidatable {
    @Index
    var parcelId: Int = 0

    @PrimaryKey
    lateinit var uuid: String

    lateinit var createdDate: Date

    var isOutbound: Boolean = false

    var isHttpUpdate: Boolean = false

    // Enum values are persisted by name in the matching *Value field.
    var hotspotIdType: HotspotIdType
        get() = HotspotIdType.valueOf(hotspotIdTypeValue)
        set(newValue) {
            hotspotIdTypeValue = newValue.name
        }

    var hotspotIdTypeValue: String

    var hotspotUserAccountId: Long = 0

    var channelValue: String

    var channel: DevicePayloadChannel
        get() = DevicePayloadChannel.valueOf(channelValue)
        set(value) {
            channelValue = value.name
        }

    var statusValue: String

    var status: DevicePayloadStatus
        get() = DevicePayloadStatus.valueOf(statusValue)
        set(value) {
            statusValue = value.name
        }

    var statusReporterValue: String

    var statusReporter: StatusReporter
        get() = StatusReporter.valueOf(statusReporterValue)
        set(value) {
            statusReporterValue = value.name
        }

    var sentCellUpdateToDevice: Boolean = false

    var deviceRequestedAppSend: Boolean = false

    var errorReason: PayloadErrorReason?
        get() = errorReasonValue?.let { PayloadErrorReason.valueOf(it) }
        set(value) {
            errorReasonValue = value?.name
        }

    var errorReasonValue: String? = null

    /**
     * Each default must be a constant name of its enum, or the matching getter throws.
     */
    init {
        hotspotIdTypeValue = "Irrelevant"
        channelValue = "None"
        statusValue = "None"
        statusReporterValue = "Firmware"
    }

    override fun isValidForWrite(): Boolean {
        // parcelId stays at its default of 0 until it is set, so an unassigned record fails here;
        // for example, parcelId 7 with hotspotIdTypeValue "OtherUser" and account id 0 also
        // returns false.
        if (parcelId == 0) return false
        // A hotspot owned by another user needs that user's account id.
        if (hotspotIdTypeValue == "OtherUser" && hotspotUserAccountId == 0L) return false
        return true
    }
}
