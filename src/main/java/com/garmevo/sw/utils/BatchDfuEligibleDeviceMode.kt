/*
 * The two device states that count as eligible for batch DFU.
 */
package com.garmevo.sw.utils

enum class BatchDfuEligibleDeviceMode {
    StuckInBootloader,
    AdvertisingBatchDfuService,
}
