/*
 * Gives any discovered device a common view as just its address string.
 */
package com.garmevo.somewearcore.internal.util

interface DiscoveredDevice {
    val deviceAddress: String
}
