package com.garmevo.somewearshared.util

/**
 * Composable-like interface for objects that provide a LiveLocationUtil.
 */
interface HasLiveLocationUtil {
    /**
     * Override to inject another util; defaults to the shared instance.
     */
    val liveLocationUtil: LiveLocationUtil
        get() = LiveLocationUtil.instance
}
