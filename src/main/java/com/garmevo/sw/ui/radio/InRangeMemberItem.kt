/*
 * Renders one in-range member row by looking up the member at the given index and passing it to
 * the activity's row composable.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class InRangeMemberItem(
    private val items: List<MeshNetworkMember>,
    private val activity: MeshGroupListActivity,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or the lookup throws.
        val meshNetworkMember = items[index]
        activity.MeshGroupListItem(meshNetworkMember)
    }
}
