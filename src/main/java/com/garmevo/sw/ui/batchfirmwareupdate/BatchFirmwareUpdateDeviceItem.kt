/*
 * List row for one device: its id, title and coordinator update status.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.sw.ui.component.Item

data class BatchFirmwareUpdateDeviceItem(
    val id: String,
    override val title: String,
    val status: BatchFirmwareUpdateCoordinator.Status
) :
    Item
