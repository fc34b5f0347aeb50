/*
 * Holds one shared composable that shows the localized try-again label, styled with
 * BodyTextStyle14 in the primary accent colour.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.garmevo.sw.R

object `ComposableSingletons$ButtonsKt` {
    /**
     * The RowScope receiver lets this be passed wherever row-scoped content is expected.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = context().getString(R.string.try_again),
            style = TextStyles.BodyTextStyle14(
                Colors.primaryAccent,
            ),
        )
    }
}
