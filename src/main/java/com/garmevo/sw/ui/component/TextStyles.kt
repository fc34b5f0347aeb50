/*
 * Shared Compose text styles for the component package. Body styles come in two forms: fixed
 * properties whose color is `Colors.primaryOnSurface`, and functions that take a color and default
 * to that same color. Body styles use the platform sans-serif family with zero letter spacing. The
 * app bar styles use `Fonts.sansSerifCondensed` or leave the family unset. `Typography` exposes
 * one of these styles under another name.
 */
package com.garmevo.sw.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {
    /**
     * This fixed-color property matches the BodyTextStyle16 function below. Call the
     * function to use a different color.
     */
    val bodyTextStyle16 = TextStyle(
        color = Colors.primaryOnSurface,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

    val appBarTextStyle = TextStyle(
        color = Colors.primaryOnSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Fonts.sansSerifCondensed,
    )

    /**
     * Only color and size are set here, so family, weight and spacing stay unspecified and resolve
     * from whatever style this is merged with or from the defaults.
     */
    val appBarSubtitleTextStyle = TextStyle(
        color = Colors.secondaryOnSurface,
        fontSize = 14.sp,
    )

    /**
     * `copy` keeps the app bar color, bold weight and condensed family and changes only the size,
     * from 18sp to 24sp.
     */
    val titleTextStyle24 = appBarTextStyle.copy(fontSize = 24.sp)

    fun BodyTextStyle13(
        color: Color = Colors.primaryOnSurface,
    ) = TextStyle(
        color = color,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

    fun BodyTextStyle14(
        color: Color = Colors.primaryOnSurface,
    ) = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

    fun BodyTextStyle14Bold(
        color: Color = Colors.primaryOnSurface,
    ) = TextStyle(
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

    /**
     * Unlike the 13sp and 14sp variants, no weight is set here, so the weight stays unspecified,
     * as in the `bodyTextStyle16` property.
     */
    fun BodyTextStyle16(
        color: Color = Colors.primaryOnSurface,
    ) = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

    fun BodyTextStyle16Medium(
        color: Color = Colors.primaryOnSurface,
    ) = TextStyle(
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        letterSpacing = 0.sp,
    )

}

object Typography {
    /**
     * This refers to the same `TextStyle` instance as `TextStyles.bodyTextStyle16`, not a separate
     * copy.
     */
    val subtitle = TextStyles.bodyTextStyle16
}
