/*
 * A serializable record of one mail update, tying a parcel id and direction to its HTTP status,
 * creation instant, connectivity state and package type.
 */
package com.garmevo.somewearshared.core.api.database

import com.garmevo.somewearshared.core.api.HttpStatus
import com.garmevo.somewearshared.core.util.InstantSerializer
import com.garmevo.somewearshared.util.ConnectivityState
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * createdDate goes through InstantSerializer, and a decoded update with no connectivityState field
 * falls back to Cellular.
 */
@Serializable
data class HttpMailUpdate(
    val uuid: String,
    @Serializable(with = InstantSerializer::class)
    val createdDate: Instant,

    val parcelId: Int,
    val isOutbound: Boolean,
    val status: HttpStatus,

    val connectivityState: ConnectivityState = ConnectivityState.Cellular,
    val packageType: com.aldanex.wire.Package.PackageType
)
