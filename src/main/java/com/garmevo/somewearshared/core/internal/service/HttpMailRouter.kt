/*
 * Contract for routing HTTP mail: callers start it, send or cancel parcels, confirm device
 * forwards, and observe events and cell state as flows until destroy.
 */
package com.garmevo.somewearshared.core.internal.service

import com.garmevo.somewearshared.core.api.database.HttpMailContent
import com.garmevo.somewearshared.util.CommonStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

interface HttpMailRouter {
    val mailEvent: SharedFlow<HttpMailEvent>
    val isCellEnabled: CommonStateFlow<Boolean>
    /**
     * This is exposed as mutable, so holders of the interface can emit into it as well as collect
     * from it.
     */
    val initialCellErrors: MutableSharedFlow<Int>

    fun start()
    fun destroy()

    /**
     * Cancels the parcel with the given [parcelId].
     */
    fun cancel(parcelId: Int)

    fun confirmDeviceForward(imei: String, packageId: Long)

    /**
     * Sends the given mail [content].
     */
    fun send(content: HttpMailContent)
}
