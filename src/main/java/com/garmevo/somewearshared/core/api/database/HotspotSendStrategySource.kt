/*
 * Forwards HotspotMailSendStrategy inserts, updates and lookups to CoreDatabase. Each method
 * passes its list straight through and returns the database call's result, adding no checks,
 * caching or changes of its own.
 */
package com.garmevo.somewearshared.core.api.database

class HotspotSendStrategySource(private val coreDatabase: CoreDatabase) {

    fun insertHotspotMailSendStrategies(
        strategies: List<HotspotMailSendStrategy>
    ): List<HotspotMailSendStrategy> {
        return coreDatabase.insertHotspotMailSendStrategies(strategies)
    }

    fun updateHotspotMailSendStrategies(
        strategies: List<HotspotMailSendStrategy>
    ): List<HotspotMailSendStrategy> {
        return coreDatabase.updateHotspotMailSendStrategies(strategies)
    }

    /**
     * Matches on parcelId, which the strategy factories set from contentParcelId.
     */
    fun findMailSendStrategies(parcelIds: List<Int>): List<HotspotMailSendStrategy> {
        return coreDatabase.findHotspotMailSendStrategies(parcelIds)
    }
}
