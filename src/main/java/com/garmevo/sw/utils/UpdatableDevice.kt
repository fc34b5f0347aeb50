/*
 * Pairs a device address with its BatchDfuEligibleDeviceMode, which is null when not known.
 */
package com.garmevo.sw.utils

data class UpdatableDevice(
    val deviceAddress: String,
    val deviceModeIfKnown: BatchDfuEligibleDeviceMode? = null
)
