/*
 * Gives implementers the sync service held by the sync configuration.
 */
package com.garmevo.sw.service

interface HasSyncService {
    val syncService: SyncService get() {
        return SyncServiceConfig.syncService
    }
}
