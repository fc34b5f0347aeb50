/*
 * Builds a kotlinx JSON object describing a wire Parcel under a "parcel" key. Enum fields are
 * written by their names, and the other fields are written as they are. When the parcel carries a
 * package, its fields are written under "package" through PackageJsonMapper.addPackageFields.
 * Payload content appears only when includeSensitiveData is true.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Parcel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

object ParcelJsonMapper {
    val parcelKey = "parcel"
    val id = "id"
    val status = "status"
    val pack = "package"
    val channel = "channel"
    val flags = "flags"
    val errorCode = "errorCode"
    val backhaulId = "backhaulId"
    val requestedChannels = "requestedChannels"
    val timeout = "timeout"
    val priority = "priority"
    val compositeId = "compositeId"
    val collapseKey = "collapseKey"
    val sendQuality = "sendQuality"
    val retry = "retry"
    val timestamp = "timestamp"
    val timestampMillis = "timestampMillis"

    fun toJson(parcel: Parcel, includeSensitiveData: Boolean = false): JsonObject = buildJsonObject {
        putJsonObject(parcelKey) {
            put(id, parcel.id)
            put(status, parcel.status.name)
            put(channel, parcel.channel.name)
            put(flags, parcel.flags)
            put(errorCode, parcel.error_code.name)
            put(backhaulId, parcel.backhaul_id)
            put(requestedChannels, parcel.requested_channels)
            put(priority, parcel.priority)
            put(collapseKey, parcel.collapse_key)
            put(timeout, parcel.timeout)
            put(sendQuality, parcel.send_quality)
            put(retry, parcel.retry.name)
            put(timestamp, parcel.timestamp)
            put(compositeId, parcel.composite_id)
            put(timestampMillis, parcel.timestamp_millis)
            // When package_ is null, the "package" key is left out entirely rather than written as
            // null.
            parcel.package_?.let { packData ->
                putJsonObject(pack) {
                    // Requests the same two formats that PackageJsonMapper.toJson uses for
                    // sensitive data. Calling addPackageFields directly avoids the extra "package"
                    // wrapper that toJson would nest inside this object.
                    val dataFormats = if (includeSensitiveData)
                        listOf(PackageJsonMapper.packageDataByteStringEncoded, PackageJsonMapper.packageDataEscapedString)
                    else
                        emptyList()
                    PackageJsonMapper.addPackageFields(this, packData, dataFormats)
                }
            }
        }
    }
}
