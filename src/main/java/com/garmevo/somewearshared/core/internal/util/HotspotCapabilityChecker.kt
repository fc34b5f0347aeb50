package com.garmevo.somewearshared.core.internal.util

/**
 * Hotspot capability gates: whether the hotspot is connected, whether this
 * device acts as a node, and whether satellite is enabled.
 */
interface HotspotCapabilityChecker {
    fun isConnected(): Boolean
    fun isSatEnabled(): Boolean
    fun isNode(): Boolean
}
