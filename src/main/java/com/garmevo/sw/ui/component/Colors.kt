/*
 * Defines the app's fixed colour palette and resolves a workspace's style colour. Each
 * getStyleColor extension first converts the workspace's style-settings colour and, if that gives
 * null, falls back to a colour derived from the workspace name.
 */
package com.garmevo.sw.ui.component

import androidx.compose.ui.graphics.Color
import com.garmevo.sw.R
import com.aldanex.gen.UserProto
import com.garmevo.uicomponent.workspace.WorkspaceViewModel

object Colors {
    val Surface = Color.White
    val primaryOnSurface = Color(0xFF212528)
    val onPrimary = Color.White
    val SecondaryOnSurface = Color(0xFF5F666C)
    val tertiaryOnSurface = Color(0xFF9B9B9B)
    val secondaryGray = Color(0xFF4A4A4A)

    val PrimaryAccent = Color(0xFF226FEE)
    val primaryAccentDark = Color(0xFF0064FF)

    val secondaryAccent = Color(0xFFF8C100)

    val tertiaryAccent = Color(0xFF1EB982)

    val error = Color(0xFFE4591D)

    val SeparatorCellSurface = Color(0xFFF5F5F5)
    val HighlightCellSurface = Color(0x20415FFF)

    val pillConnectedSurface = Color(0xFFEDEEF0)
    val factoryResetText = Color(0XFFFF1616)
    val rowLeftIconTint = tertiaryOnSurface
    val settingsActiveText = Color(0xFF212427)
    val settingsDisabledText = Color(0xFF9FA6AD)
    val settingsValueTextColor = Color(0xFF979797)
    val lowBatteryColor = Color(0XFFC71610)
    val deviceSettingHeaderLabelColor = Color(0XFF797D81)
    /**
     * Each alias pairs a capitalised name with a lower-case one that would map to the same JVM
     * getter. The JvmName annotation gives the alias a distinct getter so both names compile.
     */
    @get:JvmName("surfaceAlias") val surface get() = Surface
    @get:JvmName("primaryAccentAlias") val primaryAccent get() = PrimaryAccent
    @get:JvmName("secondaryOnSurfaceAlias") val secondaryOnSurface get() = SecondaryOnSurface
    @get:JvmName("separatorCellSurfaceAlias") val separatorCellSurface get() = SeparatorCellSurface

    /** Text colours as colour resources, for views that take a resource id. */
    object textColors {
        /**
         * This holds a resource id, not a Color, for APIs that take colour resources.
         */
        val base = R.color.primaryOnSurface
    }
}

fun WorkspaceViewModel.getStyleColor(): Color {
    // The Elvis fallback applies only when fromStyleSettingsColor returns null.
    return this.styleSettings.standardColor.let { styleColor ->
        StyleColors.fromStyleSettingsColor(styleColor)
    } ?: StyleColors.getColorFromString(name)
}

fun UserProto.WorkspaceResponse.getStyleColor(): Color {
    return this.styleSettings.standardColor.let { styleColor ->
        StyleColors.fromStyleSettingsColor(styleColor)
    } ?: StyleColors.getColorFromString(name)
}

val UserProto.WorkspaceResponse.styleColor: Color
    /**
     * The getter is renamed because the default getter name would clash with the getStyleColor()
     * function on the JVM.
     */
    @JvmName("styleColorOf") get() = getStyleColor()
