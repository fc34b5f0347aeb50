/*
 * Gives implementers the shared TrackingUtil instance by default, which they may override.
 */
package com.garmevo.somewearshared.core.util

/**
 * Tracking util provider
 */
interface HasTrackingUtil {
    val trackingUtil: TrackingUtil
        get() = TrackingUtil.instance
}
