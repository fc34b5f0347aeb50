/*
 * Keeps shared composable lambdas for navigation bar slots: seven draw nothing, and one draws the
 * back icon with the primary on-surface tint and a localized accessibility description. Because
 * each is a val in an object, every reference returns the same instance.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmevo.sw.R

object `ComposableSingletons$NavBarsKt` {
    // Empty slot contents.
    internal val lambda_1: @Composable () -> Unit = {}
    internal val lambda_2: @Composable () -> Unit = {}
    internal val lambda_3: @Composable () -> Unit = {}
    internal val lambda_4: @Composable () -> Unit = {}
    internal val lambda_5: @Composable () -> Unit = {}
    internal val lambda_6: @Composable () -> Unit = {}
    internal val lambda_7: @Composable () -> Unit = {}

    /**
     * Zero padding adds no space, so the icon's size and position come entirely from the
     * surrounding layout.
     */
    internal val lambda_8: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_button),
            contentDescription = context().getString(R.string.accessibility_back),
            modifier = Modifier.padding(all = 0.dp),
            tint = Colors.primaryOnSurface,
        )
    }
}
