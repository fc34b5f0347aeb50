/*
 * Singleton BleEvent that BleSessionImpl emits when didConnect reports bootloader mode.
 */
package com.garmevo.somewearcore.internal.util

object BleBootloaderEvent : BleEvent()
