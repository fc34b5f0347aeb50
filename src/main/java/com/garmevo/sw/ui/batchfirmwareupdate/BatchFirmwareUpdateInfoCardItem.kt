/*
 * Info card list entry whose title is null unless one is given.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.sw.ui.component.Item

data class BatchFirmwareUpdateInfoCardItem(
    override val title: String? = null
) : Item
