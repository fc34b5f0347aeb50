/*
 * Singleton BleEvent that BleSessionImpl emits when onBondingFailed is called.
 */
package com.garmevo.somewearcore.internal.util

object BleBondingErrorEvent : BleEvent()
