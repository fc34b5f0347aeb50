/*
 * Holds one package's routing identifiers, type, payload bytes, optional timestamp and delivery
 * flags as a kotlinx-serializable record, with the payload carried as Base64 text and the
 * timestamp through a custom serializer. Equality and hashing are written by hand so the payload
 * is compared by its bytes. The in-memory source package rides alongside but is left out of
 * serialization, equality and hashing.
 */
package com.garmevo.somewearshared.core.api.database

import com.aldanex.wire.Package
import com.garmevo.somewearshared.core.util.Base64BytesSerializer
import com.garmevo.somewearshared.core.util.InstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HttpMailContent(
    val parcelId: Int,
    val type: Package.PackageType,
    @Serializable(with = Base64BytesSerializer::class)
    val data: ByteArray,
    @Serializable(with = InstantSerializer::class)
    val timestamp: Instant?,
    val sourceUserId: Long,
    val workspaceId: Long,
    val targetUserId: Long,
    val targetIdentityId: Long,
    val sentByBackhaul: Boolean,
    val imei: Long,
    val encrypted: Boolean,
    val packageId: Long,
    val traceId: String,
) {
    /**
     * Declared outside the constructor, so copy, toString, equals and hashCode ignore it, and a
     * decoded instance starts with null here.
     */
    @Transient
    var originalPackage: Package? = null

    // The payload bytes are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpMailContent

        if (parcelId != other.parcelId) return false
        if (type != other.type) return false
        // contentEquals compares the arrays element by element, whereas != on arrays would compare
        // references.
        if (!data.contentEquals(other.data)) return false
        if (timestamp != other.timestamp) return false
        if (sourceUserId != other.sourceUserId) return false
        if (workspaceId != other.workspaceId) return false
        if (targetUserId != other.targetUserId) return false
        if (targetIdentityId != other.targetIdentityId) return false
        if (sentByBackhaul != other.sentByBackhaul) return false
        if (imei != other.imei) return false
        if (encrypted != other.encrypted) return false
        if (packageId != other.packageId) return false
        return traceId == other.traceId
    }

    /**
     * Combines the same fields as equals, so equal instances hash alike; a field added to one must
     * be added to the other. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = parcelId
        result = 31 * result + type.hashCode()
        result = 31 * result + data.contentHashCode()
        // A null timestamp contributes 0.
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + sourceUserId.hashCode()
        result = 31 * result + workspaceId.hashCode()
        result = 31 * result + targetUserId.hashCode()
        result = 31 * result + targetIdentityId.hashCode()
        result = 31 * result + sentByBackhaul.hashCode()
        result = 31 * result + imei.hashCode()
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + packageId.hashCode()
        result = 31 * result + traceId.hashCode()
        return result
    }
}
