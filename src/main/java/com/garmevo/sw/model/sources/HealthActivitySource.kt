/*
 * Defines the health activity source contract: a Flow of Realm collection changes over
 * HealthActivity entities, an ascending-timestamp model list, an event subject and fake heart rate
 * controls, served through a companion singleton.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.model.entities.HealthActivity
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import kotlinx.coroutines.flow.Flow

interface HealthActivitySource {

    // Public API
    fun subscribeToHealthActivities(): Flow<CollectionChange<RealmResults<HealthActivity>>>
    fun start()

    var healthActivityOrderByTimestampAscending: List<HealthActivityModel>
    /**
     * A BehaviorSubject replays its latest event, so late subscribers still receive INITIALIZED
     * once emitted.
     */
    val events: BehaviorSubject<HealthSourceEvent>
    
    // Diagnostic function for development & debugging
    fun startFakeHeartRateStream(intervalSeconds: Int)
    fun stopFakeHeartRateStream()

    companion object : Singleton<HealthActivitySource>() {
        override lateinit var instanceProvider: () -> HealthActivitySource

        // Must run before the instance is requested, because reading the lateinit provider
        // unassigned throws.
        fun setup(context: Context) {
            instanceProvider = { HealthActivitySourceImpl(context) }
        }
    }
}

/**
 * Throws if the entity has no workspace or a null workspaceId because of the !!, while a missing
 * owner just leaves userId null.
 */
internal fun HealthActivity.toHealthActivityModel(): HealthActivityModel {
    return HealthActivityModel(
        id = id,
        timestamp = timestamp,
        heartRate = heartRate,
        workspaceId = workspace?.workspaceId!!,
        breathingRate = breathingRate,
        breathingRateConfidence = breathingRateConfidence,
        coreTemperature = coreTemperature,
        heartRateConfidence = heartRateConfidence,
        posture = posture,
        userId = owner?.id)
}
