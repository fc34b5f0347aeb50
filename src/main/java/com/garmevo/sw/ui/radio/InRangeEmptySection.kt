/*
 * Draws the in-range section's no-members placeholder from the activity inside a lazy list item,
 * with a separator line under it.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmevo.sw.ui.component.Views

private class InRangeEmptySection(
    private val activity: MeshGroupListActivity,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Placeholder for the in-range section without members
        activity.NoMeshMembersSectionView(section = MeshGroupListActivity.Section.InRange)
        Views.SeparatorLine()
    }
}
