/*
 * A serializable payload record that implements PayloadContentInterface. Its data bytes are
 * encoded as Base64 text and its optional timestamp goes through InstantSerializer.
 * HotspotMailContent is turned into this type by copying each field across and converting its
 * seconds timestamp to an Instant.
 */
package com.garmevo.somewearshared.core.api.database

import com.aldanex.wire.Package.PackageType
import com.garmevo.somewearshared.core.util.Base64BytesSerializer
import com.garmevo.somewearshared.core.util.InstantSerializer
import com.garmevo.somewearshared.ext.secondsToInstant
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * compositePackageId defaults to 0, and the child index, last-child flag and timestamp default to
 * null, so a plain payload needs none of them.
 */
@Serializable
data class PayloadContent(
    override val parcelId: Int,
    override val type: PackageType,
    @Serializable(with = Base64BytesSerializer::class)
    override val data: ByteArray,
    override val compositePackageId: Int = 0,
    override val compositeChildIndex: Int? = null,
    val compositeChildIsLastIndex: Boolean? = null,

    @Serializable(with = InstantSerializer::class)
    override val timestamp: Instant? = null,
    override val sourceUserId: Long,
    override val workspaceId: Long,
    override val targetUserId: Long,
    override val targetIdentityId: Long,
    override val sentByBackhaul: Boolean,
    override val imei: Long,
    override val encrypted: Boolean,
    override val packageId: Long,
    override val traceId: String
) : PayloadContentInterface {
    /**
     * A parent has a non-zero composite id but no child index: id 7 with a null index gives true,
     * id 7 with index 2 gives false, and id 0 always gives false.
     */
    fun isCompositeParent(): Boolean =
        compositePackageId != 0 && compositeChildIndex == null
}

/**
 * Arguments are passed by position, so their order must match the constructor's parameter order
 * exactly.
 */
fun HotspotMailContent.toPayloadContent() = PayloadContent(
    this.parcelId,
    this.type,
    this.data,
    this.compositePackageId,
    this.compositeChildIndex,
    this.compositeChildIsLastIndex,
    this.timestampSeconds.secondsToInstant(),
    this.sourceUserId,
    this.workspaceId,
    this.targetUserId,
    this.targetIdentityId,
    this.sentByBackhaul,
    this.imei,
    this.encrypted,
    this.packageId,
    this.traceId
)
