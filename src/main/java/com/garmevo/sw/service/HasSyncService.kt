package com.garmevo.sw.service

interface HasSyncService {
    /**
     * Looked up on each call rather than held by the implementer.
     */
    fun getSyncService(): SyncService {
        return SyncServiceConfig.getSyncService()
    }
}
