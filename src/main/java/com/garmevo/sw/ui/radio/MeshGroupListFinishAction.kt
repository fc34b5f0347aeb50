/*
 * Function object that finishes the given activity each time it is invoked.
 */
package com.garmevo.sw.ui.radio

internal class MeshGroupListFinishAction(private val activity: MeshGroupListActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
