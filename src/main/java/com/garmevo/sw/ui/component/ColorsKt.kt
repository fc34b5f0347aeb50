@file:JvmName("ColorsKt")

package com.garmevo.sw.ui.component

import androidx.compose.ui.graphics.Color
import com.aldanex.gen.UserProto
import com.garmevo.uicomponent.workspace.WorkspaceViewModel

/**
 * The configured standard colour wins. Only when conversion yields null does the name decide the
 * colour. Both overloads must keep this rule identical.
 */
fun WorkspaceViewModel.getStyleColor(): Color {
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
    @JvmName("styleColorOf") get() = getStyleColor()
