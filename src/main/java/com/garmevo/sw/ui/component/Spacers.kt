package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Spacing scale in 4dp steps. The named sizes below reuse it.
 */
object Spacers {
    val S4 = 4.dp
    val S8 = 8.dp
    val S12 = 12.dp
    val S16 = 16.dp
    val S24 = 24.dp
    val S32 = 32.dp
    val S48 = 48.dp
    val S64 = 64.dp
    val S72 = 72.dp

    /**
     * Horizontal only. AllRowPaddingValues adds 12dp top and bottom.
     */
    val RowPadding = S24
    val RowPaddingValues = PaddingValues(start = RowPadding, end = RowPadding)
    val AllRowPaddingValues = PaddingValues(start = RowPadding, top = S12, end = RowPadding, bottom = S12)

    val DefaultRowHeight = S72
    val TightRowHeight = S48

    val BottomNavBarHeight = 56.dp
    val TopNavBarHeight = S64
    val SettingsIconSize = 20.dp
}
