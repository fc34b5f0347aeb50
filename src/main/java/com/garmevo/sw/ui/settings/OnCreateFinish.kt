/*
 * Wraps the activity's finish call as a plain no-argument lambda.
 */
package com.garmevo.sw.ui.settings

internal class OnCreateFinish(
    private val activity: HardwareSettingsActivity
): () -> Unit {
    override fun invoke() {
    activity.finish()
}
}
