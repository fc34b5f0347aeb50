/*
 * Routing, identity and composite metadata are kept beside the Wire message as plain constructor
 * values and exposed through the payload content interface. Composite id defaults to 0, and child
 * index and timestamp default to null.
 */
package com.garmevo.somewearshared.core.api.database

import com.aldanex.wire.Package.PackageType
import com.squareup.wire.Message
import kotlinx.datetime.Instant

/**
 * Implementation of PayloadContentInterface that keeps the decoded proto and encodes data lazily.
 */
class DecodedContent<M : Message<M, *>>(
    val proto: M,
    override val parcelId: Int,
    override val type: PackageType,
    override val compositePackageId: Int = 0,
    override val compositeChildIndex: Int? = null,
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
     * Computed on first read and cached, so every later read returns the same array without
     * encoding again.
     */
    override val data: ByteArray by lazy {
        proto.encode()
    }

}
