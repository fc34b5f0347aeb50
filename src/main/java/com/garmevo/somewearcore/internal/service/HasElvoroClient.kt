package com.garmevo.somewearcore.internal.service

import com.garmevo.somewearcore.api.ElvoroClientConfig
import com.garmevo.somewearcore.common.ElvoroClient

/**
 * Contract for clients that have access to Elvoro SDK instances
 */
interface HasElvoroClient {
    /**
     * By default this returns the shared ElvoroClientConfig instance, and implementers may
     * override it.
     */
    val elvoroClient: ElvoroClient get() = ElvoroClientConfig.instance
}
