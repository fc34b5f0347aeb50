/*
 * Wraps Mapbox offline callback APIs as suspend functions that resume exactly once, from either
 * the success or the error callback, and adds helpers for region metadata, progress, style and
 * Long narrowing. Each error callback logs and resumes with null or false instead of throwing, so
 * callers must check the result. A typical path lists regions with listOfflineRegionsSync, filters
 * them with mapInfo or isBaseRegion, then reads download state through getStatusSync and
 * toProgressStatus. No state is shared between these functions.
 */
package com.garmevo.sw.utils

import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus
import com.aldanex.gen.OfflineMapProto
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.sw.ui.tracking.LegacyOfflineRegionMetaData
import com.garmevo.sw.ui.tracking.MapStyle
import org.json.JSONException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Parsing may throw JSONException, which callers must catch.
 */
@Throws(JSONException::class)
fun OfflineRegion.legacyOfflineRegionMetadata() = LegacyOfflineRegionMetaData.parse(metadata)

/**
 * Suspends until Mapbox reports the creation result; an error resumes with null.
 */
inline suspend fun OfflineManager.createOfflineRegionSync(
    offlineRegionDefinition: OfflineRegionDefinition,
    metadata: ByteArray = byteArrayOf()
): OfflineRegion? = suspendCoroutine {
    createOfflineRegion(offlineRegionDefinition, metadata, object : OfflineManager.CreateOfflineRegionCallback {
        override fun onCreate(offlineRegion: OfflineRegion?) {
            LoggerModule.provider(this::class.simpleName ?: "").debug("createOfflineRegion: success; offlineRegion=$offlineRegion")
            it.resume(offlineRegion)
        }

        override fun onError(error: String?) {
            LoggerModule.provider(this::class.simpleName ?: "").error("createOfflineRegion: error creating offline region")
            it.resume(null)
        } })
}

/**
 * Resumes with true after deletion and false on error, so callers branch on the result.
 */
inline suspend fun OfflineRegion.deleteSync() = suspendCoroutine<Boolean> {
    delete(object : OfflineRegion.OfflineRegionDeleteCallback {
        override fun onDelete() {
            LoggerModule.provider(this::class.simpleName ?: "").debug("delete: success")
            it.resume(true)
        }

        override fun onError(error: String?) {
            LoggerModule.provider(this::class.simpleName ?: "").error("delete: failed; error=$error")
            it.resume(false)
        } })
}

/**
 * Resumes with null on error, so a null status means the lookup failed.
 */
inline suspend fun OfflineRegion.getStatusSync() = suspendCoroutine<OfflineRegionStatus?> {
    getStatus(object : OfflineRegion.OfflineRegionStatusCallback {
        override fun onStatus(status: OfflineRegionStatus) {
            it.resume(status)
        }

        override fun onError(error: String?) {
            LoggerModule.provider(this::class.simpleName ?: "").error("status: failed; error=$error")
            it.resume(null)
        } })
}

/**
 * Any parse exception yields null rather than propagating, so regions whose metadata is not this
 * message simply have no map info.
 */
val OfflineRegion.mapInfo: OfflineMapProto.OfflineMapMetadata?
    get() = try {
        OfflineMapProto.OfflineMapMetadata.parseFrom(metadata)
    } catch (e: Exception) {
        null
    }

/**
 * Resumes with true on success; the metadata bytes passed back by the callback are ignored.
 */
inline suspend fun OfflineRegion.updateMetadataSync(
    metadata: ByteArray
) = suspendCoroutine<Boolean> {
    updateMetadata(metadata, object : OfflineRegion.OfflineRegionUpdateMetadataCallback {
        override fun onUpdate(metadata: ByteArray?) {
            it.resume(true)
        }

        override fun onError(error: String?) {
            LoggerModule.provider(this::class.simpleName ?: "").error("updateMetadata: error=$error")
            it.resume(false)
        } })
}

/**
 * Completion is checked first, so a complete region reports Completed even when its counts are
 * imprecise. Imprecise counts give None.
 */
fun OfflineRegionStatus.toProgressStatus(): ProgressStatus = when {
    isComplete -> ProgressStatus.Completed
    isRequiredResourceCountPrecise && requiredResourceCount >= 0L -> {
        // Example: 50 completed of 200 required gives 50 × 100 / 200 = 25.0.
        val percentage = (completedResourceCount.toFloat() * 100.0f) / requiredResourceCount.toFloat()
        ProgressStatus.InProgress(percentage)
    }
    else -> ProgressStatus.None
}

/**
 * Null means the listing failed, which is distinct from an empty array.
 */
suspend inline fun OfflineManager.listOfflineRegionsSync() = suspendCoroutine<Array<OfflineRegion>?> {
    listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback {
        override fun onList(offlineRegions: Array<OfflineRegion>) {
            it.resume(offlineRegions)
        }

        override fun onError(error: String?) {
            LoggerModule.provider(this::class.simpleName ?: "").error("listOfflineRegions: failed; error=$error")
            it.resume(null)
        }
    }) }

/**
 * True once the cache limit is applied, false on error.
 */
suspend inline fun OfflineManager.setMaximumAmbientCacheSizeSync(sizeBytes: Long) = suspendCoroutine<Boolean> {
    setMaximumAmbientCacheSize(sizeBytes, object : OfflineManager.FileSourceCallback {
        override fun onSuccess() {
            it.resume(true)
        }

        override fun onError(message: String) {
            LoggerModule.provider(this::class.simpleName ?: "").error("setMaximumAmbientCacheSize: failed; error=$message")
            it.resume(false)
        }
    }
    )
}

/**
 * Substring match on the style URL: any URL containing "satellite-streets" maps to
 * SatelliteStreets, and every other URL maps to Outdoors.
 */
fun OfflineRegionDefinition.mapStyle() = if (styleURL.contains("satellite-streets"))
    MapStyle.SatelliteStreets
else
    MapStyle.Outdoors

/**
 * Both the base-map flag and a matching style value are required. Missing or unparseable metadata
 * gives false.
 */
fun OfflineRegion.isBaseRegion(forMapStyle: MapStyle) = mapInfo?.let { it.isBaseMap && it.mapStyle == forMapStyle.value } ?: false

// Returns null when the value does not fit into an Int.
fun Long.toIntOrNull(): Int? =
    if (this >= Int.MIN_VALUE.toLong() && this <= Int.MAX_VALUE.toLong()) {
        // The bounds are inclusive, so 2147483647L converts while 2147483648L returns null.
        toInt()
    }
    else {
        null
    }
