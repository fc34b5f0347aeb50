/*
 * Supplies a reusable composable lambda that draws a tinted cancel icon labelled "Dismiss" for
 * screen readers.
 */
package com.garmevo.sw.ui.user

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors

/**
 * Being a value of composable lambda type, it can be passed directly wherever such a slot lambda
 * is expected.
 */
internal val noActiveWorkspaceDismissIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_cancel_medium),
        contentDescription = "Dismiss",
        tint = Colors.secondaryOnSurface,
    )
}
