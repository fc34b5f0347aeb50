/*
 * Draws the out-of-range section's no-members placeholder from the activity inside a lazy list
 * item, followed by a separator line.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garmevo.sw.ui.component.Views

private class OutOfRangeEmptySection(
    private val activity: MeshGroupListActivity,
) {
    @Composable
    fun LazyItemScope.Content() {
        activity.NoMeshMembersSectionView(section = MeshGroupListActivity.Section.OutOfRange)
        Views.SeparatorLine()
    }
}
