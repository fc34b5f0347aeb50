/*
 * Keeps a published list of Mapbox offline regions current and runs downloading, pausing,
 * resuming, cancelling and deleting of those regions. start() loads the regions and caps the
 * ambient cache. It then launches a consumer that reloads the list into offlineMapsObservable each
 * time a Unit is sent on requestUpdateOfflineMapsObservable, clears interrupted downloads and
 * migrates metadata once per schema version. It also tracks the highest uniqueness index per map
 * key. The latest download is held in activeDownloadJob and activeDownloadInstance, which pause,
 * resume and cancel match against by session id, and operations that change stored regions finish
 * by sending a refresh request.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.aldanex.gen.OfflineMapProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.toTimestamp
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withInt
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.sw.utils.MapDownloadMetadata
import com.garmevo.sw.utils.SingleMapDownloadSession
import com.garmevo.sw.utils.deleteSync
import com.garmevo.sw.utils.mapInfo
import com.garmevo.sw.utils.getStatusSync
import com.garmevo.sw.utils.isBaseRegion
import com.garmevo.sw.utils.legacyOfflineRegionMetadata
import com.garmevo.sw.utils.listOfflineRegionsSync
import com.garmevo.sw.utils.mapStyle
import com.garmevo.sw.utils.setMaximumAmbientCacheSizeSync
import com.garmevo.sw.utils.updateMetadataSync
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.time.Instant
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONException

class OfflineMapsSourceImpl(
    private val context: Context,
) : OfflineMapsSource {
    /**
     * Starts as an empty list, so the value!! reads in isMissingBaseOfflineMap and delete have a
     * value even before start() has loaded anything; each refresh replaces the whole list.
     */
    val offlineMapsObservable: BehaviorSubject<List<OfflineRegion>> = BehaviorSubject.createDefault(listOf())
    private val offlineManager: OfflineManager by lazy { OfflineManager.getInstance(context) }

    // used for migrating/updating existing map metadata to a new format
    private val mapSchemaVersion = 1
    /**
     * Defaults to 0, so with mapSchemaVersion 1 the migration runs on the first start and is
     * skipped afterwards.
     */
    private val lastMapSchemaVersion = AppPreference.withInt("OfflineMapsSource.mapSchemaVersion").defaultValue { 0 }

    private val legacyBaseOfflineMapTag = "base"
    /**
     * Map key to the highest uniqueness index seen among stored regions; entries are only raised,
     * never removed when a region is deleted, and the table is handed to each download session.
     */
    internal var mapsCreatedSameDay = mutableMapOf<String, Int>()

    private val disposable = CompositeDisposable()
    /**
     * Created with no capacity argument, so it is a rendezvous channel: each send suspends until
     * the consumer launched in start() receives it, and each received Unit causes one full reload.
     */
    internal val requestUpdateOfflineMapsObservable = Channel<Unit>()

    private val scope = Scopes.serial()

    /**
     * Holds only the most recently started download; the session field below stays null until
     * SingleMapDownloadSession.create returns, which is why pause and cancel fall back to
     * cancelling this job.
     */
    private var activeDownloadJob: Job? = null
    private var activeDownloadInstance: SingleMapDownloadSession? = null


    override fun start() {
        scope.launch {
            val regions = offlineManager.listOfflineRegionsSync()
            log.debug("start: offline regions count=${regions?.size}")
            // A null listing is published as an empty list.
            offlineMapsObservable.onNext((regions ?: arrayOf()).toList())

            offlineManager.setMaximumAmbientCacheSizeSync(maxStorageSpaceBytes)

            delay(1000)
            // Start a listener on the Channel.  When you send a map update request with `requestUpdateOfflineMapsObservable.send(Unit)` it will be consumed here.
            launch {
                // consumeEach keeps receiving until the channel is closed, and nothing in this
                // class closes it.
                requestUpdateOfflineMapsObservable.consumeEach {
                    updateOfflineRegionsObservableSync()
                }
            }
            // The consumer must already be launched here, because this call ends with a send that
            // would otherwise wait with no receiver.
            deleteInactiveIncompleteMaps()
            migrateExistingMapMetadata()

            // First refresh to check what the current regions are.
            requestUpdateOfflineMapsObservable.send(Unit)

            // When an OfflineRegion gets updated, we shall take action.
            offlineMapsObservable
                .subscribeBy(
                    onNext = { mapRegions ->
                        mapRegions.forEach { mapRegion ->
                            // a. get the mapKey and maxUniquenessIndex DB
                            val mapInfo = mapRegion.mapInfo ?: return@forEach
                            // Example: regions for one key with uniqueness indexes 0 and then 2
                            // leave 2 in the table; a later region with index 1 does not lower it.
                            val mapKey = SingleMapDownloadSession.getMapKey(mapInfo)
                            // b. save the creation index if it is greater than existing maxCreationIndex to prepare for the new download creation.
                            val maxUniquenessIndex = mapsCreatedSameDay[mapKey]
                            if (maxUniquenessIndex != null) {
                                if (mapInfo.uniquenessIndex > maxUniquenessIndex) {
                                    mapsCreatedSameDay[mapKey] = mapInfo.uniquenessIndex
                                }
                            } else {
                                mapsCreatedSameDay[mapKey] = mapInfo.uniquenessIndex
                            }
                        }
                    },
                ).addTo(disposable)
        }

        scope.launch {
        }
    }

    private suspend fun migrateExistingMapMetadata() {
        if (lastMapSchemaVersion.value!! >= mapSchemaVersion) {
            return
        }
        // The version is stored before the loop, so a region that fails to migrate is not retried
        // on a later start.
        lastMapSchemaVersion.value = mapSchemaVersion

        val allRegions = offlineManager.listOfflineRegionsSync() ?: return
        log.debug("migrating mapMetadata: all regions=${allRegions.size}")
        allRegions.forEach { region ->
            try {
                // attempt to parse legacy metadata (JSON) to OfflineMapMetadata
                val metadata = region.legacyOfflineRegionMetadata()
                if (metadata.regionName.isEmpty()) {
                    return@forEach
                }
                log.debug("migrateExistingMaps: migrating original map; regionName=${metadata.regionName}")

                // create new metadata from legacy metadata
                val createdAt = metadata.regionName.split("_").lastOrNull() ?: return@forEach
                val createdAtLong = createdAt.toLongOrNull() ?: return@forEach
                val timestamp = Date.from(Instant.ofEpochMilli(createdAtLong))
                // Legacy regions tagged "base" become base maps; each migrated region gets a fresh
                // random id and an empty tag.
                val isBaseMap = metadata.tag == legacyBaseOfflineMapTag
                val offlineMapMetadata = OfflineMapProto.OfflineMapMetadata.newBuilder().build {
                    setId(UUID.randomUUID().toString())
                    setTimestamp(timestamp.toTimestamp())
                    setIsBaseMap(isBaseMap)
                    setTag("")
                }
                // Save the new metadata
                region.updateMetadataSync(offlineMapMetadata.toByteArray())
            } catch (e: JSONException) {
                // attempt to re-parse metadata (ProtoBuf) to OfflineMapMetadata
                try {
                    val metadata = region.mapInfo ?: return@forEach
                    // The base flag is kept if already set, or set when the old "base" tag is
                    // present, and the tag is then cleared.
                    val isBaseMap = metadata.tag == legacyBaseOfflineMapTag || metadata.isBaseMap
                    val offlineMapMetadata = metadata.toBuilder().build {
                        setIsBaseMap(isBaseMap)
                        setTag("")
                    }
                    // Save the new metadata
                    region.updateMetadataSync(offlineMapMetadata.toByteArray())
                } catch (e: JSONException) {
                    log.error("json parsing exception")
                }
            }
        }

    }

    override suspend fun downloadBaseMap(
        baseRegion: OfflineRegionDefinition,
    ): MapDownloadMetadata? {
        log.debug("downloadBaseRegions: start")
        val forMapStyle = baseRegion.mapStyle()

        // Returns null without downloading when a complete base region for this style already
        // exists.
        if (!isMissingBaseOfflineMap(forMapStyle)) {return null}

        return downloadRegion(baseRegion, isBaseMap = true)
    }

    private suspend fun isMissingBaseOfflineMap(forMapStyle: MapStyle): Boolean {
        // Check that we're not trying to download the same base map twice
        val localOfflineMaps = offlineMapsObservable.value!!
        // An empty list counts as missing, which includes the initial empty value seen before
        // start() has loaded regions.
        if (localOfflineMaps.isEmpty()) {return true}
        val found = localOfflineMaps.any { region ->
            if (!region.isBaseRegion(forMapStyle)) {
                // early return to ignore non-base regions
                return@any false
            }
            // Only base regions of this style whose status reads complete count as found; an
            // incomplete download or a null status leaves the map missing.
            return@any region.getStatusSync()?.isComplete == true
        }
        val isMissing = !found
        log.debug("isMissingBaseOfflineMap; base map not found; isMissing=$isMissing")
        return isMissing
    }

    override fun downloadMap(region: OfflineRegionDefinition): MapDownloadMetadata? {
        return downloadRegion(region, false)
    }

    private fun downloadRegion(
        region: OfflineRegionDefinition,
        isBaseMap: Boolean,
    ): MapDownloadMetadata {
        // Generate a new sessionId always, even in the case of a failed download request to create the Session
        val metadata = MapDownloadMetadata()

        // The job is assigned only after launch returns, while the coroutine may already be
        // running on its own serial scope.
        activeDownloadJob = Scopes.serial().launch {
            // If the session cannot be created the coroutine ends here, without setting the
            // instance or sending a refresh.
            val download = SingleMapDownloadSession.create(metadata.sessionId, offlineManager, region, isBaseMap) ?: return@launch
            activeDownloadInstance = download
            metadata.configure(activeDownloadInstance!!)

            // Check for cancel, on this job itself: the serial thread can get here before the caller stores it
            if (!isActive) {
                log.warn("downloadRegion: active download job already cancelled, exiting; sessionId=${metadata.sessionId}")
                return@launch
            }

            // download() returns only when the session finishes, and it shares the per-key
            // uniqueness table.
            download.download(mapsCreatedSameDay)
            // These are cleared only when download() returns, and only if they still refer to this
            // download. Pause and resume match against this instance until then.
            if (activeDownloadInstance === download) {
                activeDownloadInstance = null
            }
            if (activeDownloadJob === coroutineContext[Job]) {
                activeDownloadJob = null
            }


            // Refresh offlineRegions from Mapbox
            requestUpdateOfflineMapsObservable.send(Unit)
        }
        log.debug("creating download session=${metadata.sessionId}")
        return metadata
    }

    override fun pauseDownload(sessionId: String) {
        // Before the session exists there is nothing to pause, so the whole job is cancelled and
        // the download never starts; the isActive check in downloadRegion catches this.
        if (activeDownloadInstance == null) {
            log.warn("pauseDownload: cancelling active job; activeJob=$activeDownloadJob")
            activeDownloadJob?.cancel()
            return
        }
        if (sessionId != activeDownloadInstance!!.sessionId) {
            log.error("pauseDownload: skip - id doesn't match active download; activeDownloadId=${activeDownloadInstance?.sessionId}")
            return
        }
        activeDownloadInstance?.pause()
    }

    override fun resumeDownload(sessionId: String) {
        // With no active session the right side is null, so any session id is rejected and logged.
        if (sessionId != activeDownloadInstance?.sessionId) {
            log.error("resumeDownload: skip - id doesn't match active download; activeDownloadId=${activeDownloadInstance?.sessionId}; activeJob=$activeDownloadJob")
            return
        }
        activeDownloadInstance?.resume()
    }

    override suspend fun cancelDownload(sessionId: String) {
        // Without a session, an existing job is cancelled; with neither, the null check below
        // rejects the id.
        if (activeDownloadInstance == null) {
            activeDownloadJob?.let {
                log.error("cancelDownload: cancelling active job; activeJob=$activeDownloadJob")
                it.cancel()
                return
            }
        }

        if (sessionId != activeDownloadInstance?.sessionId) {
            log.error("cancelDownload: skip - id doesn't match active download; activeDownloadId=${activeDownloadInstance?.sessionId}")
            return
        }

        log.debug("cancel: start; activeJob=$activeDownloadJob; activeDownload=${activeDownloadInstance?.sessionId}")
        // Clearing both fields makes the identity checks in the running download coroutine fail,
        // so it leaves them alone; no refresh is sent from here.
        activeDownloadInstance?.cancel()
        activeDownloadInstance = null
        activeDownloadJob = null
    }

    override suspend fun delete(mapId: String) {
        val local = offlineMapsObservable.value!!
        // Looks up the region in the last published list, matched on the id stored in its
        // metadata.
        val region = local.firstOrNull { it.mapInfo?.id == mapId }

        // Ensure exists
        if (region == null) {
            log.error("delete:unable to delete region - does not exist; id=$mapId")
            // A refresh is sent even when the region is missing, so a stale published list gets
            // corrected.
            requestUpdateOfflineMapsObservable.send(Unit)
            return
        }

        // Delete
        val deleted = region.deleteSync()
        // A failed delete returns without a refresh, leaving the published list unchanged.
        if (!deleted) {
            log.debug("delete: error deleting region; id=$mapId")
            return
        }

        // Refresh offlineRegions from Mapbox
        requestUpdateOfflineMapsObservable.send(Unit)
    }

    override suspend fun deleteInactiveIncompleteMaps() {
        // Gather all regions that are inactive & incomplete (interrupted downloads).
        val regions = offlineManager.listOfflineRegionsSync() ?: return
        val inactiveRegions = mutableListOf<OfflineRegion>()
        regions.forEach { region ->
            val status = region.getStatusSync()
            // inactive & incomplete
            if (status != null && status.downloadState == OfflineRegion.STATE_INACTIVE && !status.isComplete) {
                inactiveRegions.add(region)
            }
        }
        log.debug("deleteInactiveIncompleteRegions: inactiveRegionsCount=${inactiveRegions.size}")

        for (region in inactiveRegions) {
            // cleanup any partial downloads
            val deleted = region.deleteSync()
            if (deleted) { log.debug("deleteInactiveIncompleteRegions: did delete inactive pack") }
        }
        // Sent even when nothing was deleted, but not when the listing itself returned null above.
        requestUpdateOfflineMapsObservable.send(Unit)
    }

    internal suspend fun updateOfflineRegionsObservableSync() {
        log.debug("updateOfflineRegionsObservableSync: start")
        val currentRegions = offlineManager.listOfflineRegionsSync()
        // A failed listing keeps the previously published list.
        if (currentRegions == null) {
            log.error("updateOfflineRegionsObservableSync: unable to list current offline regions")
            return
        }
        log.debug("updateOfflineRegionsObservableSync: currentRegions count=${currentRegions.size}")
        // Every emission reaches all subscribers, including the uniqueness-index tracker
        // subscribed in start().
        offlineMapsObservable.onNext(currentRegions.toList())
    }

    companion object: Log() {
        /**
         * 200 × 1024 × 1024 = 209,715,200 bytes, applied once in start().
         */
        const val maxStorageSpaceBytes = 200*1024*1024L
    }
}
