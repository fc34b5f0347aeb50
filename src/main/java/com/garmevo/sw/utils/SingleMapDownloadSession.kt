/*
 * Drives one Mapbox offline region download as a single-use session. create makes the region and
 * writes its initial metadata. download then suspends until the region observer reports completion
 * or failure, and on success enriches the metadata with place, size and a same-day uniqueness
 * index. Percent progress flows out through the progress subject. didStartSession rejects a second
 * download, and didFinishSession marks the end, set either after download produces a result or by
 * cancel; pause, resume and cancel are refused once it is set. cancel resumes the suspended
 * download, deletes the region and notifies onSessionFinished, which each path clears after
 * invoking it.
 */
package com.garmevo.sw.utils

import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.mapbox.mapboxsdk.offline.OfflineRegionError
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.aldanex.gen.OfflineMapProto.OfflineMapMetadata
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.extension.toDate
import com.garmevo.somewearcore.extension.toTimestamp
import com.garmevo.somewearcore.internal.extension.build
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.service.HasMapboxService
import com.garmevo.sw.service.MapboxGeocodeJsonResponse
import com.garmevo.sw.utils.extensions.toCoordinate
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The constructor is private, so sessions come only from create, which has already written the
 * initial metadata.
 */
class SingleMapDownloadSession private constructor(
    val sessionId: String,
    private val offlineRegion: OfflineRegion,
) : HasMapboxService {
    /**
     * Emits whole percentages rounded from the region status while downloading.
     */
    val progress = PublishSubject.create<Int>()
    private val didStartSession = AtomicBoolean(false)
    private val didFinishSession = AtomicBoolean(false)
    /**
     * Swapped in so that later region callbacks no longer reach a DownloadObserver whose
     * continuation is already resumed.
     */
    private val emptyOfflineRegionObserver = EmptyOfflineRegionObserver()
    /**
     * Volatile so that cancel, possibly on another thread, sees the continuation stored by
     * downloadRegion.
     */
    @Volatile
    private var downloadContinuation: CancellableContinuation<DownloadObserver.ObserverResult>? = null
    /**
     * Map key (date plus place) to the highest uniqueness index already used for that key.
     */
    private var mapsCreatedSameDay: Map<String, Int> = emptyMap()

    var onSessionFinished: ((DownloadResult) -> Unit)? = null

    suspend fun download(mapsCreatedSameDayDict: Map<String, Int>): DownloadResult {
        // This is stored before the guards run, so even a rejected call replaces it.
        mapsCreatedSameDay = mapsCreatedSameDayDict
        // compareAndSet makes starting one-time, even when download races with itself across
        // threads.
        if (!didStartSession.compareAndSet(false, true)) {
            log.error("download: skip - cannot call download on session more than once; sessionId=$sessionId")
            return DownloadResult.FailureInvalidInstance
        }
        // This case means cancel ran before download was ever started.
        if (didFinishSession.get()) {
            log.error("download: skip - cannot call download on invalid instance; sessionId=$sessionId")
            return DownloadResult.FailureInvalidInstance
        }
        log.debug("downloadOfflineMap: will download; sessionId=$sessionId")
        val observerResult = downloadRegion(offlineRegion)
        offlineRegion.setObserver(emptyOfflineRegionObserver)
        // cancel sets this flag before resuming the continuation with FailureOther. The check
        // therefore reports that case as FailureCancelled instead.
        if (didFinishSession.get()) {
            log.debug("downloadOfflineMap: cancelled; sessionId=$sessionId")
            return DownloadResult.FailureCancelled
        }
        log.debug("downloadOfflineMap: finished; result=${observerResult.javaClass}; sessionId=$sessionId")
        // Success can carry null metadata if the region had no map info. All other observer
        // results map through toErrorResult.
        val downloadResult = when (observerResult) {
            is DownloadObserver.ObserverResult.Success -> DownloadResult.Success(
                updateMapMetadataWithFinalInfo(observerResult.sizeBytes)
            )

            else -> observerResult.toErrorResult()
        }
        onSessionFinished?.invoke(downloadResult)
        onSessionFinished = null
        // Set last, so pause, resume and cancel are refused from here on.
        didFinishSession.set(true)
        return downloadResult
    }

    /**
     * Registers the observer before activating the download, so no status change is missed. The
     * observer is what resumes this continuation.
     */
    private suspend fun downloadRegion(offlineRegion: OfflineRegion) =
        suspendCancellableCoroutine<DownloadObserver.ObserverResult> { continuation ->
            downloadContinuation = continuation
            offlineRegion.setObserver(DownloadObserver(continuation, progress))
            offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
        }

    private suspend fun updateMapMetadataWithFinalInfo(
        mapSizeBytes: Long,
    ): OfflineMapMetadata? {
        // Download state is set back to inactive before the metadata is read and rewritten.
        offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)
        val mapInfo = offlineRegion.mapInfo
        if (mapInfo == null) {
            log.error("handleDownloadSuccess: couldn't find map metadata; sessionId=$sessionId")
            return null
        }
        val place = lookupPlaceInformation(offlineRegion)
        if (place == null) {
            log.error("handleDownloadSuccess: unable to get place information for region")
        }
        // Falls back to 0 when toIntOrNull yields null.
        val sizeInt = mapSizeBytes.toIntOrNull() ?: 0
        val mapKey = getMapKey(mapInfo.timestamp.toDate(), place?.place)
        // Maps created on the same day at the same place get the next index
        val uniquenessIndex = mapsCreatedSameDay[mapKey]?.plus(1) ?: 0
        // When the place lookup failed, place, region and country become empty strings. The
        // updated metadata is written back to the region synchronously and also returned.
        return mapInfo.toBuilder().build {
            this.place = place?.place ?: ""
            this.region = place?.region ?: ""
            this.country = place?.country ?: ""
            sizeBytes = sizeInt
            this.uniquenessIndex = uniquenessIndex
        }.also { updatedMetadata ->
            updatedMetadata
                .toByteArray()
                .let { offlineRegion.updateMetadataSync(it) }
        }
    }

    /**
     * What download hands back and passes to onSessionFinished. FailureCancelled covers both a
     * cancel during download and the callback fired by cancel itself.
     */
    sealed class DownloadResult {
        data class Success(val mapInfo: OfflineMapMetadata?) : DownloadResult()

        object FailureCancelled : DownloadResult()
        object FailureConnection : DownloadResult()
        object FailureInvalidInstance : DownloadResult()
        object FailureMaxSpaceReached : DownloadResult()
        object FailureOther : DownloadResult()
        object FailureServer : DownloadResult()
    }

    private suspend fun lookupPlaceInformation(offlineRegion: OfflineRegion): MapboxGeocodeJsonResponse? {
        val center = offlineRegion.definition.bounds.center
        // A center of exactly 0,0 skips geocoding and returns null, which the caller treats as "no
        // place".
        if (center.latitude == 0.0 && center.longitude == 0.0) return null

        return mapboxService.getGeocode(center.toCoordinate())
    }

    /**
     * Pausing only stops the region; the continuation stays suspended, so download keeps waiting
     * until resume or cancel.
     */
    fun pause() {
        if (didFinishSession.get()) {
            log.error("pause: skip - cannot call pause on invalid instance; sessionId=$sessionId")
            return
        }
        log.debug("pause: start; sessionId=$sessionId")
        offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)
    }

    /**
     * Sets the region active again. Its callbacks still go to whichever observer is currently set
     * on it.
     */
    fun resume() {
        log.debug("resume: start; sessionId=$sessionId")
        if (didFinishSession.get()) {
            log.error("resume: skip - cannot call resume on invalid instance; sessionId=$sessionId")
            return
        }
        offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE)
    }

    suspend fun cancel() {
        // One-shot. It is also refused after download has finished, because download sets the same
        // flag.
        if (!didFinishSession.compareAndSet(false, true)) {
            log.error("cancel: skip - cannot call cancel on invalid instance; sessionId=$sessionId")
            return
        }
        log.debug("cancel: start; sessionId=$sessionId; thread=${Thread.currentThread()}")
        offlineRegion.setObserver(emptyOfflineRegionObserver)
        // Wakes the suspended download with FailureOther via resumeIfActive. download then sees
        // the flag and returns FailureCancelled.
        downloadContinuation?.resumeIfActive(DownloadObserver.ObserverResult.FailureOther)
        offlineRegion.setDownloadState(OfflineRegion.STATE_INACTIVE)
        // Deletion is launched on the main scope and not awaited, so cancel returns before the
        // region is gone.
        Scopes.main().launch {
            log.debug("deleting offline region async")
            offlineRegion.deleteSync()
        }
        onSessionFinished?.invoke(DownloadResult.FailureCancelled)
        onSessionFinished = null
    }

    companion object : Log() {

        /**
         * An empty place is treated as null, so keys built from stored metadata match those built
         * during download when the place lookup failed.
         */
        fun getMapKey(mapInfo: OfflineMapMetadata): String {
            return getMapKey(
                mapDateCreated = mapInfo.timestamp.toDate(),
                place = if (mapInfo.place.isNotEmpty()) mapInfo.place else null,
            )
        }

        /**
         * The key is the formatted date followed by the place, or the date alone when place is
         * null.
         */
        fun getMapKey(mapDateCreated: Date, place: String?): String {
            val dayOfYear = DateFormatter.formatDateOnly(mapDateCreated)
            return "$dayOfYear${place ?: ""}"
        }

        /**
         * Returns null if Mapbox cannot create the region. Otherwise it writes the initial
         * metadata before the session exists: a fresh UUID, the creation time, the bounds, the
         * style and isBaseMap. That UUID is separate from sessionId.
         */
        suspend fun create(
            sessionId: String,
            offlineManager: OfflineManager,
            offlineRegionDefinition: OfflineRegionDefinition,
            isBaseMap: Boolean,
        ): SingleMapDownloadSession? {
            val id = UUID.randomUUID().toString()
            val timestamp = Date().toTimestamp()
            val offlineRegion = offlineManager.createOfflineRegionSync(
                offlineRegionDefinition
            ) ?: return null
            OfflineMapMetadata.newBuilder().build {
                setId(id)
                setTimestamp(timestamp)
                setLatitudeNorth(offlineRegion.definition.bounds.latNorth)
                setLatitudeSouth(offlineRegion.definition.bounds.latSouth)
                setLongitudeEast(offlineRegion.definition.bounds.lonEast)
                setLongitudeWest(offlineRegion.definition.bounds.lonWest)
                mapStyle = offlineRegion.definition.mapStyle().value
                this.isBaseMap = isBaseMap
            }.let { offlineRegion.updateMetadataSync(it.toByteArray()) }
            return SingleMapDownloadSession(
                sessionId = sessionId,
                offlineRegion = offlineRegion
            )
        }
    }

    /**
     * A no-op observer used to detach a session from region callbacks.
     */
    class EmptyOfflineRegionObserver : OfflineRegion.OfflineRegionObserver {
        override fun onError(error: OfflineRegionError?) {
        }

        override fun mapboxTileCountLimitExceeded(limit: Long) {
        }

        override fun onStatusChanged(status: OfflineRegionStatus?) {
        }
    }

    class DownloadObserver(
        private val continuation: CancellableContinuation<ObserverResult>,
        private val progressObservable: PublishSubject<Int>
    ) : OfflineRegion.OfflineRegionObserver {

        private var isPrecise: Boolean = false
        private var expectedResourceCount = 0L

        sealed class ObserverResult {
            data class Success(val sizeBytes: Long) : ObserverResult()

            object FailureConnection : ObserverResult()
            object FailureServer : ObserverResult()
            object FailureMaxSpaceReached : ObserverResult()
            object FailureOther : ObserverResult()
        }

        override fun onStatusChanged(status: OfflineRegionStatus) {
            if (expectedResourceCount == 0L || !isPrecise && status.isRequiredResourceCountPrecise) {
                expectedResourceCount = status.requiredResourceCount
                isPrecise = status.isRequiredResourceCountPrecise
            }
            regionStatusDidChange(status)
        }

        override fun onError(error: OfflineRegionError) {
            log.debug("onError: errorReason=${error.reason}")
            // Only connection and server reasons get their own result; every other reason becomes
            // FailureOther.
            val result = when (error.reason) {
                OfflineRegionError.REASON_CONNECTION -> ObserverResult.FailureConnection
                OfflineRegionError.REASON_SERVER -> ObserverResult.FailureServer
                else -> ObserverResult.FailureOther
            }
            continuation.resumeIfActive(result)
        }

        override fun mapboxTileCountLimitExceeded(limit: Long) {
            log.debug("mapboxTileCountLimitExceeded: $limit")
            // Hitting the tile count limit is reported as FailureMaxSpaceReached.
            continuation.resumeIfActive(ObserverResult.FailureMaxSpaceReached)
        }


        private fun regionStatusDidChange(status: OfflineRegionStatus) {
            // Only InProgress and Completed act; any other progress status is ignored.
            when (val progressStatus = status.toProgressStatus()) {
                is ProgressStatus.InProgress -> {
                    // For example, 42.6 percent is emitted as 43.
                    val percent = progressStatus.percentage.roundToInt()
                    progressObservable.onNext(percent)
                }

                ProgressStatus.Completed -> {
                    log.debug(
                        "onStatusChanged: download did complete; size=${status.completedResourceSize}; tileCount=${status.completedTileCount}; tileSize=${status.completedTileSize}"
                    )
                    // completedResourceSize becomes the sizeBytes that download later stores in
                    // the metadata.
                    continuation.resumeIfActive(
                        ObserverResult.Success(status.completedResourceSize)
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Maps observer failures to session results. Success would fall through to FailureOther, but
 * download only calls this for non-success results.
 */
internal fun SingleMapDownloadSession.DownloadObserver.ObserverResult.toErrorResult(): SingleMapDownloadSession.DownloadResult = when (this) {
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureConnection -> SingleMapDownloadSession.DownloadResult.FailureConnection
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureServer -> SingleMapDownloadSession.DownloadResult.FailureServer
    is SingleMapDownloadSession.DownloadObserver.ObserverResult.FailureMaxSpaceReached -> SingleMapDownloadSession.DownloadResult.FailureMaxSpaceReached
    else -> SingleMapDownloadSession.DownloadResult.FailureOther
}
