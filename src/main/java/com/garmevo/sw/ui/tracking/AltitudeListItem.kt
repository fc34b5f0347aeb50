/*
 * One altitude row: title, time subtitle, altitude text and own-row flag.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.sw.ui.component.Item

data class AltitudeListItem(
    override val title: String,
    val subtitle: String,
    val rightText: String,
    val isSelf: Boolean
) : Item
