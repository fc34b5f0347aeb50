@file:JvmName("AldanexRouterImplKt")

package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearcore.api.RouterPayload
import com.garmevo.somewearcore.internal.multiplatform.toNative
import com.garmevo.somewearshared.core.api.SharedRouterPayload

/**
 * Only the inner payload is converted. summaryStatus and deliveredDeviceChannel pass through
 * unchanged.
 */
internal fun SharedRouterPayload.deanonymize(): RouterPayload {
    return RouterPayload(
        payload = payload.toNative(),
        summaryStatus = summaryStatus,
        deliveredDeviceChannel = deliveredDeviceChannel
    )
}
