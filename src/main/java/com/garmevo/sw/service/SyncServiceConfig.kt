/*
 * Builds one shared SyncService lazily from a replaceable provider. The first call to start
 * creates it.
 */
package com.garmevo.sw.service

object SyncServiceConfig {
    var provider: () -> SyncService = { SyncServiceImpl() }
    val syncService: SyncService by lazy { provider() }

    fun start() {
        syncService.start()
    }
}
