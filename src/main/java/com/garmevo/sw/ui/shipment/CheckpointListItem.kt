/*
 * Immutable row model for one checkpoint: a realm id plus title, content, detail and right-side
 * text strings.
 */
package com.garmevo.sw.ui.shipment

import com.garmevo.somewearshared.common.RealmId

data class CheckpointListItem (
    val id: RealmId,
    val title: String,
    val content: String,
    val detail: String,
    val rightText: String,
)
