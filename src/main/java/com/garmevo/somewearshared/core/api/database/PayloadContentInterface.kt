/*
 * The read-only payload fields that PayloadContent overrides, so callers can read a payload
 * without the concrete class; compositeChildIsLastIndex is not among them.
 */
package com.garmevo.somewearshared.core.api.database

import kotlinx.datetime.Instant

/**
 * Common interface for payload content types.
 */
interface PayloadContentInterface {
    // Core properties
    val parcelId: Int
    val type: com.aldanex.wire.Package.PackageType
    val data: ByteArray
    val compositePackageId: Int
    val compositeChildIndex: Int?
    val timestamp: Instant?
    val sourceUserId: Long
    val workspaceId: Long
    val targetUserId: Long
    val targetIdentityId: Long
    val sentByBackhaul: Boolean
    val imei: Long
    val encrypted: Boolean
    val packageId: Long
    val traceId: String
}
