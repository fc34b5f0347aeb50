package com.garmevo.sw.ui.component

import androidx.compose.ui.graphics.Color

/**
 * Literals are 0xAARRGGBB with alpha in the top byte. Every colour here is fully opaque except
 * HighlightCellSurface.
 */
object Colors {
    val Surface = Color.White
    val PrimaryOnSurface = Color(0xFF212528)
    val OnPrimary = Color.White
    val SecondaryOnSurface = Color(0xFF5F666C)
    val TertiaryOnSurface = Color(0xFF9B9B9B)
    val SecondaryGray = Color(0xFF4A4A4A)

    val PrimaryAccent = Color(0xFF226FEE)
    val PrimaryAccentDark = Color(0xFF0064FF)

    val SecondaryAccent = Color(0xFFF8C100)

    val TertiaryAccent = Color(0xFF1EB982)

    val Error = Color(0xFFE4591D)

    val SeparatorCellSurface = Color(0xFFF5F5F5)
    /**
     * Alpha 0x20 is 32 of 255, about 12.5 percent opacity, so the cell beneath shows through.
     */
    val HighlightCellSurface = Color(0x20415FFF)

    val PillConnectedSurface = Color(0xFFEDEEF0)
    val FactoryResetText = Color(0XFFFF1616)
    val RowLeftIconTint = TertiaryOnSurface
    val settingsActiveText = Color(0xFF212427)
    val settingsDisabledText = Color(0xFF9FA6AD)
    val settingsValueTextColor = Color(0xFF979797)
    val lowBatteryColor = Color(0XFFC71610)
    val deviceSettingHeaderLabelColor = Color(0XFF797D81)
}
