package com.garmevo.sw.model.sources

import com.garmevo.sw.model.entities.tracking.TrackingLocation

import io.realm.RealmResults

/**
 * Map of locations by their [TrackingLocation.dataHash] values.
 */
private val RealmResults<TrackingLocation>.locationsByDataHash: Map<Int, TrackingLocation> get() = this.associateBy { it.dataHash }
