package com.garmevo.sw.ui.radio

import androidx.compose.ui.graphics.Color

import com.garmevo.sw.model.sources.MeshDistance
import com.garmevo.sw.ui.component.Colors

/**
 * Exhaustive `when`: a new MeshDistance value won't compile until it is given a color.
 */
fun MeshDistance.toColor(): Color {
    return when (this) {
        MeshDistance.Close -> Colors.tertiaryAccent
        MeshDistance.SomewhatClose -> Colors.secondaryAccent
        MeshDistance.Far -> Colors.error
        MeshDistance.OutOfNetwork -> Colors.secondaryOnSurface
    }
}
