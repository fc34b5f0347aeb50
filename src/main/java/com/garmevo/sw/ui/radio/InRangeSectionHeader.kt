/*
 * Draws the in-range section header through the activity, showing the in-range member count
 * against the total user count.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class InRangeSectionHeader(
    private val activity: MeshGroupListActivity,
    private val inRange: List<MeshNetworkMember>,
    private val totalUserCount: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // userCount is the in-range list size; for example, 3 in range of 8 gives userCount 3 and
        // totalUserCount 8.
        activity.MeshGroupListSectionHeader(
            userCount = inRange.size,
            totalUserCount = totalUserCount,
            section = MeshGroupListActivity.Section.InRange,
        )
    }
}
