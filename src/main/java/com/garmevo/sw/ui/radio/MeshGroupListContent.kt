/*
 * Exposes the activity's MeshGroupListView as a composable content lambda object.
 */
package com.garmevo.sw.ui.radio

import androidx.compose.runtime.Composable

internal class MeshGroupListContent(private val activity: MeshGroupListActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.MeshGroupListView()
    }
}
