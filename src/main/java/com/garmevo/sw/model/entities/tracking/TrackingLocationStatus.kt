/*
 * Delivery states of a location, persisted by name in statusValue.
 */
package com.garmevo.sw.model.entities.tracking

enum class TrackingLocationStatus {
    Connecting,
    Sending,
    Delivered,
    Error
}
