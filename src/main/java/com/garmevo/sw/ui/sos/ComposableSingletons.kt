/*
 * Holds a single shared composable lambda that draws the banner's dismiss icon from a drawable
 * resource, tinted with the on-primary color.
 */
package com.garmevo.sw.ui.sos

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors

internal object ComposableSingletons {
    /**
     * Being a val inside an object, the lambda is created once and reused by every caller.
     */
    internal object SosBannerKt {
        // Dismiss icon shown on the SOS banner
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_cancel_medium),
                contentDescription = "Dismiss",
                tint = Colors.onPrimary
            )
        }
    }
}
