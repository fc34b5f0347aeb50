/*
 * Gives implementers a heartRateDevice property that returns HeartRateDevice.instance.
 */
package com.garmevo.sw.model.entities

interface HasHeartRateDevice {
    val heartRateDevice get() = HeartRateDevice.instance
}
