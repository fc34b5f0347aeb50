/*
 * A contract for a sync service with a start hook and a suspending tracking-people sync request.
 */
package com.garmevo.sw.service

interface SyncService {
    
    suspend fun requestTrackingPeopleSync()
    
    fun start()
    
}
