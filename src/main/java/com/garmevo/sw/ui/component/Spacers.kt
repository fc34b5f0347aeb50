/*
 * Shared dp sizes for spacing, row padding and bar heights, plus composables that leave a fixed
 * vertical or horizontal gap in a layout.
 */
package com.garmevo.sw.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Spacers {
    val s4 = 4.dp
    val s8 = 8.dp
    val S12 = 12.dp
    val S16 = 16.dp
    val S24 = 24.dp
    val S32 = 32.dp
    val S48 = 48.dp
    /**
     * s12 and S12 would both compile to getS12 on the JVM, so each lower-case alias gets its own
     * getter name.
     */
    @get:JvmName("s12Alias") val s12 get() = S12
    @get:JvmName("s16Alias") val s16 get() = S16
    @get:JvmName("s24Alias") val s24 get() = S24
    @get:JvmName("s32Alias") val s32 get() = S32
    @get:JvmName("s48Alias") val s48 get() = S48
    val S64 = 64.dp
    val s72 = 72.dp

    /**
     * Horizontal only. allRowPaddingValues adds 12dp top and bottom.
     */
    val rowPadding = S24
    val rowPaddingValues = PaddingValues(start = rowPadding, end = rowPadding)
    val allRowPaddingValues = PaddingValues(start = rowPadding, top = S12, end = rowPadding, bottom = S12)

    /**
     * Rows are 72dp high by default and 48dp when tight.
     */
    val defaultRowHeight = s72
    val tightRowHeight = S48

    val bottomNavBarHeight = 56.dp
    val topNavBarHeight = S64
    val settingsIconSize = 20.dp
}

/**
 * Empty space of the given height whose width is zero unless a modifier or parent widens it.
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
