/*
 * Gives implementers the router instance held by the router configuration.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.api.AldanexRouter

interface HasRouterService {
    val routerService: AldanexRouter get() {
        return RouterServiceConfig.instance
    }
}
