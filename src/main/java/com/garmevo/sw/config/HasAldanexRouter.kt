package com.garmevo.sw.config

import com.garmevo.somewearcore.api.AldanexRouter

interface HasAldanexRouter {

    /**
     * Calls AldanexRouter.getInstance() on every access; implementers store nothing.
     */
    val aldanexRouter: AldanexRouter
        get() = AldanexRouter.instance
}
