/*
 * Starts and stops device location updates behind the shared live-location interface, either
 * in-process through AsyncLocationClient or durably through a WorkManager job running
 * LocationWorker. Both start paths check permissions first: on failure they clear
 * isLiveLocationsEnabled and return PermissionsError, otherwise they set it true and return
 * Success. In the in-process path, each fix is published to locations and also handed to the
 * caller as a Position, and the flag is cleared when that flow ends.
 */
package com.garmevo.sw.utils

import android.content.Context
import androidx.core.location.LocationRequestCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.util.CommonFlow
import com.garmevo.somewearshared.util.CommonSharedFlow
import com.garmevo.somewearshared.util.CommonStateFlow
import com.garmevo.somewearshared.util.HasLocationPermissionsChecker
import com.garmevo.somewearshared.util.LiveLocationResult
import com.garmevo.somewearshared.util.LiveLocationUtil
import com.garmevo.somewearshared.util.LocationPermissionStatus
import com.garmevo.somewearshared.util.Position
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.service.LocationWorker
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LiveLocationUtilImpl(
    val context: Context,
) : LiveLocationUtil, HasLocationPermissionsChecker {

    private val client: AsyncLocationClient = AsyncLocationClient(context = context)
    
    private val workManager = WorkManager.getInstance(context)
    
    /**
     * Set true on each successful start, and false on permission failure, on stop and when the
     * in-process update flow completes.
     */
    override val isLiveLocationsEnabled: CommonStateFlow<Boolean> = CommonStateFlow(
        initialValue = false,
    )

    /**
     * Fed by the flow returned from startLiveLocations, and only while a caller is collecting that
     * flow.
     */
    override val locations: CommonSharedFlow<Position> = CommonSharedFlow()

    override suspend fun startLiveLocations(
        intervalSeconds: Int
    ): LiveLocationResult {

        val status = locationPermissionsChecker.check()
        if (status !is LocationPermissionStatus.Success) {
            log.debug("startLiveLocations: skip – location settings failed")
            isLiveLocationsEnabled.value = false
            return LiveLocationResult.PermissionsError(permissionStatus = status)
        }

        log.debug("startLiveLocations: will start location updates; intervalInSeconds=$intervalSeconds")

        // The flag goes true before any update arrives, because the update work only runs once the
        // returned flow is collected.
        isLiveLocationsEnabled.value = true

        val combinedFlow: CommonFlow<Position> = CommonFlow(
            client.requestLocationUpdates(
                request = LocationRequestCompat.Builder(intervalSeconds.seconds.inWholeMilliseconds).apply {
                    setMinUpdateIntervalMillis(intervalSeconds.seconds.inWholeMilliseconds)
                }.build(),
            // Keep an internal copy of the latest position:
            ).onEach {
                locations.emit(value = it.toPosition())
            // Handle onCompletion:
            }.onCompletion {
                // Runs on normal end, on error or when collection is cancelled, so the flag drops
                // even if stopLiveLocations is never called.
                isLiveLocationsEnabled.value = false
            // Return a CommonFlow<Position> instead of a Flow<Position>:
            }.map {
                it.toPosition()
            }
        )

        return LiveLocationResult.Success(
            asyncLocationClientCallback = combinedFlow
        )
    }

    override fun stopLiveLocations() {
        log.debug("stopLiveLocations: will stop location updates")
        isLiveLocationsEnabled.value = false
        client.stopLocationUpdates()
    }
    
    override suspend fun startDurableLiveLocations(
        intervalSeconds: Int
    ): LiveLocationResult {

        val status = locationPermissionsChecker.check()
        if (status !is LocationPermissionStatus.Success) {
            log.debug("startDurableLiveLocations: skip – location settings failed")
            isLiveLocationsEnabled.value = false
            return LiveLocationResult.PermissionsError(permissionStatus = status)
        }

        log.debug("startDurableLiveLocations: interval=$intervalSeconds")
        isLiveLocationsEnabled.value = true

        // The call suspends on Scopes.serialThreadContext until both the enqueue and the work-info
        // lookup finish.
        withContext(Scopes.serialThreadContext) {
            enqueueLocationWorker(intervalSeconds)
        }

        // Returns a new CommonFlow rather than the client update flow, and nothing here routes
        // LocationWorker's positions into it or into locations.
        return LiveLocationResult.Success(
            asyncLocationClientCallback = CommonFlow()
        )
    }

    private suspend fun enqueueLocationWorker(intervalSeconds: Int) {
        log.debug("enqueueLocationWorker: will start work request")
        val work = OneTimeWorkRequestBuilder<LocationWorker>()
            .setInputData(
                Data.Builder().putInt(LocationWorker.IntervalSecondsKey, intervalSeconds).build()
            )
            .build()

        // The unique name with REPLACE means a repeated durable start replaces the earlier job
        // instead of running a second one.
        workManager.enqueueUniqueWork(
            "LocationWorker",
            ExistingWorkPolicy.REPLACE,
            work
        ).await()

        log.debug("enqueueLocationWorker: did enqueue")

        // Fetches the job's WorkInfo once, right after enqueueing, and logs it.
        val result = workManager.getWorkInfoById(work.id).await()
        log.debug("enqueueLocationWorker: did complete; result=$result")
    }

    override fun start() {
    }

    companion object : Log()
}
