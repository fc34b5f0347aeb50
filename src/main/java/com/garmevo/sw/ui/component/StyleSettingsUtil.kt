/*
 * Builds a StyleSettings proto from optional enum numbers; a null argument skips that field,
 * leaving it unset.
 */
package com.garmevo.sw.ui.component

import com.aldanex.gen.StyleProto
import com.garmevo.somewearcore.internal.extension.build

object StyleSettingsUtil {
    fun styleSettings(
        standardColorCode: Int? = null,
        standardIconCode: Int? = null
    ): StyleProto.StyleSettings {
        return StyleProto.StyleSettings.newBuilder().build {
            // forNumber maps the given number back to the enum constant.
            standardColorCode?.let { standardColor = StyleProto.StyleSettings.Color.forNumber(it) }
            standardIconCode?.let { standardIcon = StyleProto.StyleSettings.Icon.forNumber(it) }
        }
    }
}
