/*
 * Serializable data class describing one package: its raw bytes, its type, its source and target
 * users and workspace, timing, optional composite-package placement and a trace id. The data field
 * goes through Base64BytesSerializer instead of the default ByteArray encoding. Because Kotlin
 * data classes compare arrays by reference, equals and hashCode are written by hand so that two
 * instances holding the same bytes count as equal and hash alike.
 */
package com.garmevo.somewearshared.core.api.database

import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearshared.core.util.Base64BytesSerializer
import kotlinx.serialization.Serializable

@Serializable
data class HotspotMailContent(
    val parcelId: Int,                      //incremental id
    val type: PackageType,                  //type of package
    @Serializable(with = Base64BytesSerializer::class)
    val data: ByteArray,                    //package bytes
    val compositePackageId: Int,
    val compositeChildIndex: Int?,
    val compositeChildIsLastIndex: Boolean?,
    val timestampSeconds: Long,             //timestamp in seconds
    val sourceUserId: Long,            //user id of source user
    val workspaceId: Long,                  //workspace id of source user
    val targetUserId: Long,             //user id of target user
    val targetIdentityId: Long,         //identity id of target
    val sentByBackhaul: Boolean,            //if true, the package was sent by backhaul
    val imei: Long,                         //imei of source user
    val encrypted: Boolean,                 //if true, the package is encrypted
    val packageId: Long,                    //package id
    val traceId: String
) {
    /**
     * A zero compositePackageId means the package is not part of a composite. For example, id 5
     * with a null child index returns true, id 5 with index 0 returns false, and id 0 always
     * returns false.
     */
    fun isCompositeParent(): Boolean {
        return compositePackageId != 0 && compositeChildIndex == null
    }

    // Compares the byte array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other runtime class, so equality stays
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as HotspotMailContent

        if (parcelId != other.parcelId) return false
        if (type != other.type) return false
        // contentEquals compares byte by byte, so two separate arrays holding the same bytes still
        // match.
        if (!data.contentEquals(other.data)) return false
        if (compositePackageId != other.compositePackageId) return false
        if (compositeChildIndex != other.compositeChildIndex) return false
        if (compositeChildIsLastIndex != other.compositeChildIsLastIndex) return false
        if (timestampSeconds != other.timestampSeconds) return false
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

    override fun hashCode(): Int {
        var result = parcelId
        result = 31 * result + type.hashCode()
        // contentHashCode is needed here so that instances that are equal by content also get
        // equal hashes, which hash-based maps and sets rely on.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + compositePackageId
        // A null child index hashes the same as index 0. That is only a collision, because equals
        // still tells the two apart.
        result = 31 * result + (compositeChildIndex ?: 0)
        result = 31 * result + (compositeChildIsLastIndex?.hashCode() ?: 0)
        result = 31 * result + timestampSeconds.hashCode()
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
