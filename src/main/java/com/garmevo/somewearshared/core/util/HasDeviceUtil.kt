package com.garmevo.somewearshared.core.util

/**
 * Device util provider
 */
interface HasDeviceUtil {

    /**
     * The default getter reads the shared singleton on every access and never caches it.
     */
    val deviceUtil: DeviceUtil get() = DeviceUtil.instance
}
