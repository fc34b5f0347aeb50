/*
 * Holds the text, sending channel, optional error and click action that CoordinateCard.update
 * renders.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.somewearshared.core.api.DevicePayloadChannel

data class CoordinateCardItem(
    val title: String,
    val subtitle: String,
    val sentByChannel: DevicePayloadChannel?,
    val errorText: String?,
    val onClick: () -> Unit
)
