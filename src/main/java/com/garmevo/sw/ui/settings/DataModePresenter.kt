/*
 * Hands the given context to the present call of a newly created DataModeCoordinator.
 */
package com.garmevo.sw.ui.settings

import android.content.Context

internal suspend fun presentDataMode(context: Context) {
    DataModeCoordinator().present(context)
}
