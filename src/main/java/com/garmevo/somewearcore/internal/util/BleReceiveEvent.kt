/*
 * BleEvent carrying the byte array given to BleSessionImpl.didReceiveData.
 */
package com.garmevo.somewearcore.internal.util

data class BleReceiveEvent(val data: ByteArray) : BleEvent()
