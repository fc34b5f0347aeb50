/*
 * Builds one shared router lazily from a replaceable factory, so instanceProvider must be set
 * before instance is first read.
 */
package com.garmevo.sw.service

import com.garmevo.somewearcore.api.AldanexRouter

object RouterServiceConfig {
    var instanceProvider: () -> AldanexRouter = { RouterServiceImpl(AldanexRouter.instance) }
    val instance: AldanexRouter by lazy {
        instanceProvider()
    }

    fun start() {
        instance.start()
    }

}
