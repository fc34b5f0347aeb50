/*
 * Declares offline map operations: downloading regions and the base map, deleting maps,
 * cancelling, pausing and resuming downloads by session ID, and cleaning up incomplete maps. The
 * companion's setup makes the Singleton build an OfflineMapsSourceImpl from the given context.
 */
package com.garmevo.sw.model.sources

import android.content.Context
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition
import com.garmevo.somewearcore.util.Singleton
import com.garmevo.sw.utils.MapDownloadMetadata

interface OfflineMapsSource {
    fun downloadMap(region: OfflineRegionDefinition): MapDownloadMetadata?
    suspend fun downloadBaseMap(baseRegion: OfflineRegionDefinition): MapDownloadMetadata?
    suspend fun delete(mapId: String)
    suspend fun cancelDownload(sessionId: String)

    fun pauseDownload(sessionId: String)
    fun resumeDownload(sessionId: String)
    suspend fun deleteInactiveIncompleteMaps()
    fun start()

    companion object :
        Singleton<OfflineMapsSourceImpl>() {

        // Is lateinit, so setup must assign it before it is first read.
        override lateinit var instanceProvider: () -> OfflineMapsSourceImpl

        fun setup(context: Context) {
            instanceProvider = { OfflineMapsSourceImpl(context) }
        }
    }
}
