package com.garmevo.sw.model.sources

/**
 * Any communication of notable changes to HealthActivitySource will be communicated through this class for broadcast.
 */
enum class HealthSourceEvent {
    /**
     * The only value, broadcast through HealthActivitySource.events.
     */
    INITIALIZED
}
