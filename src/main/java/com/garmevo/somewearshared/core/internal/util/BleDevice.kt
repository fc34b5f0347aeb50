/*
 * Holds a device address string as a plain value.
 */
package com.garmevo.somewearshared.core.internal.util

class BleDevice(val address: String)
