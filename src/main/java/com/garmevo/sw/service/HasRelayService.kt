package com.garmevo.sw.service

interface HasRelayService {
    /**
     * Looked up on each call rather than held by the implementer.
     */
    fun getRelayService(): RelayService {
        return RelayService.getInstance()
    }
}
