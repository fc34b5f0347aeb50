/*
 * Renders one member row for the other-members list by looking up the member at the index and
 * passing it to the activity's row composable.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class OtherMemberItem(
    private val items: List<MeshNetworkMember>,
    private val activity: MeshGroupListActivity,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val meshNetworkMember = items[index]
        activity.MeshGroupListItem(meshNetworkMember)
    }
}
