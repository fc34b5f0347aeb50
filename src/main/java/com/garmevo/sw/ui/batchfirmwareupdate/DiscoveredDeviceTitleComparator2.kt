/*
 * Same title ordering as the other title comparators: case-sensitive, uppercase letters sort
 * first.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

private class DiscoveredDeviceTitleComparator2 :
    Comparator<BatchFirmwareUpdateDeviceItem> {
    override fun compare(o1: BatchFirmwareUpdateDeviceItem, o2: BatchFirmwareUpdateDeviceItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
