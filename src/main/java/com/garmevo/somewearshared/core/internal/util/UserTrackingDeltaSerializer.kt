/*
 * Declares how a list of MTTrackingLocation is converted to and from bytes. Through Singleton, the
 * companion supplies an instance, and its reassignable instanceProvider creates
 * UserTrackingDeltaSerializerImpl by default.
 */
package com.garmevo.somewearshared.core.internal.util

import com.garmevo.somewearshared.util.Singleton

interface UserTrackingDeltaSerializer {
    fun serializeDeltaCollection(mtTrackingLocations: List<MTTrackingLocation>): ByteArray
    fun deserializeDeltaCollection(bytes: ByteArray): List<MTTrackingLocation>

    companion object : Singleton<UserTrackingDeltaSerializer>() {
        override var instanceProvider: () -> UserTrackingDeltaSerializer = {
            UserTrackingDeltaSerializerImpl()
        }
    }
}
