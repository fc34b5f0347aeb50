/*
 * Immutable row values for the shipment list, each carrying a RealmId.
 */
package com.garmevo.sw.ui.shipment

import com.garmevo.somewearshared.common.RealmId

data class ShipmentListItem(val id: RealmId, val title: String, val content: String, val detail: String, val rightText: String)
