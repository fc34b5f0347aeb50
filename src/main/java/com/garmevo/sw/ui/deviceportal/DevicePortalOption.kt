/*
 * Describes one portal option row; title defaults to empty, badge to off.
 */
package com.garmevo.sw.ui.deviceportal

import com.garmevo.sw.ui.component.Item

data class DevicePortalOption(
    val id: DevicePortalOptionId,
    override val title: String = "",
    val hasBadge: Boolean = false
) : Item
