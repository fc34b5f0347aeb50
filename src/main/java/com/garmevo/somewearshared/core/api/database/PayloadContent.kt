package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.ext.secondsToInstant

/**
 * Arguments are positional and must follow PayloadContent's constructor order. timestampSeconds is
 * converted to an Instant here.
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
