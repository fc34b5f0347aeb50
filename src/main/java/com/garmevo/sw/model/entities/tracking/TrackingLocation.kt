/*
 * Holds one location fix as a Realm object, with time, coordinates and optional motion data. The
 * channel, status and SOS type are stored as constant-name strings, and typed properties read and
 * write them. dataHash builds a content key from whole seconds, coordinates truncated to five
 * decimals and the user's account id. isValidForWrite checks coordinates and the time window
 * before a write, logging and emitting an analytics event on each failure.
 */
package com.garmevo.sw.model.entities.tracking

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.secondsFromNow
import com.garmevo.somewearcore.extension.toSeconds
import com.garmevo.somewearcore.extension.verbose
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearcore.util.TimeUtil
import com.garmevo.somewearshared.core.api.DevicePayloadChannel
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.model.entities.Contact
import com.garmevo.sw.model.entities.Route
import com.garmevo.sw.model.entities.Workspace
import com.garmevo.sw.model.entities.WriteValidatable
import com.garmevo.sw.model.entities.message.SosEventType
import com.garmevo.sw.utils.WorkspaceBound

import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.absoluteValue
import kotlin.math.truncate

open class TrackingLocation(
    timestamp: Date = TimeUtil.instance.now(),
    longitude: Double = 0.0,
    latitude: Double = 0.0
): RealmObject(), HasAnalyticsRecorder, WorkspaceBound, WriteValidatable {
    
    @Index var timestamp: Date = timestamp
    var longitude: Double = longitude
    var latitude: Double = latitude
    /**
     * A fresh random UUID per instance, so two objects with identical data still get different
     * keys; dataHash compares content instead.
     */
    @PrimaryKey var id: String = UUID.randomUUID().toString()
    @Index var parcelId: Int = 0
    override var workspace: Workspace? = null
    var locationId: String? = null
    var route: Route? = null
    var user: Contact? = null
    /**
     * Each default must equal a constant name, because the getters parse with valueOf, which
     * throws on any unmatched name.
     */
    var sentByChannelValue: String = "None"
    var statusValue: String = "Connecting"
    var altitude: Float? = null
    var speedOverGround: Float? = null
    var courseOverGround: Float? = null
    var sosEventTypeValue: String = "None"

    companion object: Log() {
        // Timestamps more than a year away from now, in either direction, are rejected
        private val invalidTimestampSeconds = TimeUnit.SECONDS.convert(365, TimeUnit.DAYS)
    }
        
    var sentByChannel: DevicePayloadChannel
        get() = if(sentByChannelValue.isEmpty()) {
            DevicePayloadChannel.None
        } else {
            DevicePayloadChannel.valueOf(sentByChannelValue)
        }
        set(value) {
            sentByChannelValue = value.name
        }

    var status: TrackingLocationStatus
        get() = TrackingLocationStatus.valueOf(statusValue)
        set(value) {
            statusValue = value.name
        }
    
    var coordinate : Coordinate?
        get() {
            return Coordinate.build(latitude, longitude) }
        set(value) {
            // A null coordinate stores 0.0 and 0.0, which isValidForWrite then rejects as missing.
            latitude = value?.latitude ?: 0.0
            longitude = value?.longitude ?: 0.0
        }

    var sosEventType: SosEventType
        get() = SosEventType.valueOf(sosEventTypeValue)
        set(value) {
            sosEventTypeValue = value.name
        }

    val dataHash: Int get() {
        // Whole seconds seed the hash, so fixes differing by under a second can collide.
        var result = timestamp.toSeconds().toInt()
        result = 31 * result + coordinateDataHash(longitude).hashCode()
        result = 31 * result + coordinateDataHash(latitude).hashCode()
        // With no user the account id is skipped, and a user whose account id is null adds 0.
        user?.let {
            result = 31 * result + (it.userAccountId?.hashCode() ?: 0)
        }
        return result
    }

    // Coordinate truncated to five decimal places
    private fun coordinateDataHash(decimalValue: Double) : Int {
        // truncate rounds toward zero, e.g. 37.1234567 becomes 3712345 and -122.4194159 becomes
        // -12241941.
        return truncate(decimalValue * 100000).toInt()
    }

    override fun isValidForWrite() : Boolean {
        // Only both values at exactly zero count as missing, so a real fix at 0,0 is also
        // rejected.
        if(longitude == 0.0 && latitude == 0.0) {
            log.error("isValidForWrite: failed - coordinate is missing on location")
            analyticsRecorder?.emitEvent(AppAnalyticEvent.InvalidLocation)
            return false
        }
        if(latitude < -90 || latitude > 90) {
            log.error("isValidForWrite: failed - invalid latitude; latitude=${latitude}")
            analyticsRecorder?.emitEvent(AppAnalyticEvent.InvalidLocation)
            return false
        }
        if(longitude < -180 || longitude > 180) {
            log.error("isValidForWrite: failed - invalid longitude; longitude=${longitude}")
            analyticsRecorder?.emitEvent(AppAnalyticEvent.InvalidLocation)
            return false
        }

        // The absolute value makes past and future count alike; 400 days gives about 34,560,000
        // seconds, above the 31,536,000 limit.
        val secondsSinceNow = timestamp.secondsFromNow().absoluteValue
        if(secondsSinceNow > invalidTimestampSeconds) {
            log.error("isValidForWrite: failed - invalid timestamp; timestamp=${timestamp.verbose}")
            analyticsRecorder?.emitEvent(AppAnalyticEvent.InvalidLocationTimestamp)
            return false
        }
        
        return true
    }
    
}
