/*
 * Builds the lazy list rows for the mesh group screen. First come a channel header, a nearby-users
 * header and a summary, then the in-range members, an outside-range header and the outside-range
 * members. Each member section appears only while its State flag is true. An expanded section with
 * no members shows a single placeholder row instead.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.garmevo.somewearshared.core.api.RadioChannel
import kotlinx.coroutines.CoroutineScope

internal class MeshGroupListViewContent(
    private val showInRangeList: State<Boolean>,
    private val inRange: List<MeshNetworkMember>,
    private val showOutsideRangeList: State<Boolean>,
    private val outsideRange: List<MeshNetworkMember>,
    private val radioChannel: State<RadioChannel>,
    private val scope: CoroutineScope,
    private val activity: MeshGroupListActivity,
    private val totalUserCount: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            ChannelHeader(radioChannel, scope, activity)
        }
        lazyColumn.item { NearbyUsersHeader() }
        lazyColumn.item { MeshGroupListSummary(activity, inRange, totalUserCount) }
        // With null keys, rows are keyed by position, and MeshGroupListViewItemContent renders
        // each index from the list passed to it.
        if (showInRangeList.value) {
            lazyColumn.items(
                inRange.size,
                key = null,
                contentType = { null },
                itemContent = MeshGroupListViewItemContent(inRange, activity),
            )
            // Zero items were added above, so an expanded but empty section still shows one row.
            if (inRange.isEmpty()) {
                lazyColumn.item { MeshGroupListEmptyPlaceholder(activity) }
            }
        }
        // This header is emitted even when the outside-range section is collapsed.
        lazyColumn.item { OutsideRangeHeader(activity, outsideRange, totalUserCount) }
        if (showOutsideRangeList.value) {
            lazyColumn.items(
                outsideRange.size,
                key = null,
                contentType = { null },
                itemContent = MeshGroupListViewItemContent(outsideRange, activity),
            )
            if (outsideRange.isEmpty()) {
                lazyColumn.item { OutsideRangeEmptyPlaceholder(activity) }
            }
        }
    }
}
