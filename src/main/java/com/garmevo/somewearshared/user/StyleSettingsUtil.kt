package com.garmevo.somewearshared.user

import com.aldanex.wire.StyleSettings

/**
 * A missing icon code falls back to IconNone, but a missing colour code leaves color null.
 */
object StyleSettingsUtil {

  /**
   * Construct a StyleSettings instance. Clients are recommended to use this
   * at least to get a non-null style of NONE.
   */

  fun styleSettings(standardColorCode: Int? = null, standardIconCode: Int? = null) =
    StyleSettings(
      standard_color = standardColorCode?.let(StyleSettings.Color::fromValue),
      standard_icon = standardIconCode?.let(StyleSettings.Icon::fromValue) ?: StyleSettings.Icon.IconNone
    )

}
