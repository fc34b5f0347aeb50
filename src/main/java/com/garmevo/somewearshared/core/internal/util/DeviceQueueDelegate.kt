/*
 * DeviceQueue calls this to send a parcel; returning true reports success, false failure.
 */
package com.garmevo.somewearshared.core.internal.util

import com.aldanex.wire.Parcel

interface DeviceQueueDelegate {
    suspend fun deviceQueueDidRequestTransfer(parcel: Parcel): Boolean
}
