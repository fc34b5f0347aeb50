package com.garmevo.somewearshared.core.api

import com.aldanex.wire.Package
import com.aldanex.wire.Package.PackageType
import okio.ByteString

object PackageBuilder {
    /**
     * Each argument is passed by name to the matching Package field. Only timestamp is an Int;
     * every id and the imei are Long.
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
        data = data,
        encrypted = encrypted,
        sourceUserId = sourceUserId,
        targetUserId = targetUserId,
        packageId = packageId,
        workspaceId = workspaceId,
        targetIdentityId = targetIdentityId,
        sentByBackhaul = sentByBackhaul,
        timestamp = timestamp,
        imei = imei
    )

}
