/*
 * Draws the out-of-range section header through the activity, showing how many members are outside
 * range against the total user count.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class OutOfRangeSectionHeader(
    private val activity: MeshGroupListActivity,
    private val outsideRange: List<MeshNetworkMember>,
    private val totalUserCount: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // userCount is the outsideRange list size; for example, 5 outside of 8 gives userCount 5
        // and totalUserCount 8.
        activity.MeshGroupListSectionHeader(
            userCount = outsideRange.size,
            totalUserCount = totalUserCount,
            section = MeshGroupListActivity.Section.OutOfRange,
        )
    }
}
