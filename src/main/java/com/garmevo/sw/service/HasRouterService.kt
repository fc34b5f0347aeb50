package com.garmevo.sw.service

import com.garmevo.somewearcore.api.AldanexRouter

interface HasRouterService {
    /**
     * Looked up on each call rather than held by the implementer.
     */
    fun getRouterService(): AldanexRouter {
        return RouterServiceConfig.getInstance()
    }
}
