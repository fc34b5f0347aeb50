/*
 * Orders device rows by id with case-sensitive String ordering, so "B1" precedes "a1".
 */
package com.garmevo.sw.ui.batchfirmwareupdate

private class DiscoveredDeviceIdComparator3 :
    Comparator<BatchFirmwareUpdateDeviceItem> {
    override fun compare(o1: BatchFirmwareUpdateDeviceItem, o2: BatchFirmwareUpdateDeviceItem): Int {
        return compareValues(o1.id, o2.id)
    }
}
