/*
 * Assembles a wire Package in one call, mapping camelCase parameters onto the message's snake_case
 * fields. packageId fills id, and data fills data_.
 */
package com.garmevo.somewearshared.core.api

import com.aldanex.wire.Package
import com.aldanex.wire.Package.PackageType
import okio.ByteString

object PackageBuilder {
    /**
     * Every argument is required and passed through unchanged. timestamp is an Int, while the ids
     * and imei are Long.
     */
    fun buildPackage(
        type: PackageType,
        data: ByteString,
        encrypted: Boolean,
        sourceUserId: Long,
        targetUserId: Long,
        packageId: Long,
        workspaceId: Long,
        targetIdentityId: Long,
        sentByBackhaul: Boolean,
        timestamp: Int,
        imei: Long
    ): Package = Package(
        type = type,
        data_ = data,
        encrypted = encrypted,
        source_user_id = sourceUserId,
        target_user_id = targetUserId,
        id = packageId,
        workspace_id = workspaceId,
        target_identity_id = targetIdentityId,
        sent_by_backhaul = sentByBackhaul,
        timestamp = timestamp,
        imei = imei
    )

}
