/*
 * Holds one shared composable that renders Views.Arrow, reused wherever it is referenced.
 */
package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$SettingsViewsKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Views.Arrow()
    }
}
