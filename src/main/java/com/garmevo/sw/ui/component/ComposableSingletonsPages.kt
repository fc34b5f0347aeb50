/*
 * Keeps one shared composable that draws nothing, held once in an object.
 */
package com.garmevo.sw.ui.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$PagesKt` {
    // Empty slot content.
    internal val lambda_1: @Composable () -> Unit = {}
}
