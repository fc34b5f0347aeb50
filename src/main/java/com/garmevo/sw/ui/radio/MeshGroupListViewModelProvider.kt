/*
 * Factory that builds a fresh MeshGroupListViewModel on each invocation.
 */
package com.garmevo.sw.ui.radio

internal object MeshGroupListViewModelProvider : () -> MeshGroupListViewModel {
    override fun invoke(): MeshGroupListViewModel = MeshGroupListViewModel()
}
