/*
 * Singleton BleEvent that BleSessionImpl emits when onScanFinished is called.
 */
package com.garmevo.somewearcore.internal.util

object BleScanFinishedEvent : BleEvent()
