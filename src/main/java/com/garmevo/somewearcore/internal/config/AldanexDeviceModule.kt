/*
 * Lazily builds one device from instanceProvider, which must be assigned before first access.
 */
package com.garmevo.somewearcore.internal.config

import com.garmevo.somewearcore.api.AldanexDevice

internal object AldanexDeviceModule {
    lateinit var instanceProvider: () -> AldanexDevice

    val instance: AldanexDevice by lazy {
        instanceProvider()
    }
}
