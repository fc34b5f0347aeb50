/*
 * Singleton BleEvent emitted for a disconnect not reported as unexpected.
 */
package com.garmevo.somewearcore.internal.util

object BleDisconnectEvent : BleEvent()
