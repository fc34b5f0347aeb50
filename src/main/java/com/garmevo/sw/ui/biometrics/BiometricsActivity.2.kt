package com.garmevo.sw.ui.biometrics

import android.widget.TextView
import com.garmevo.sw.R
import com.garmevo.sw.utils.extensions.color

/**
 * Fallback text for a missing value, in the tertiary colour.
 */
private fun TextView.showUnknownText() {
    text = context.getString(R.string.biometrics_unknown)
    setTextColor(context.color(R.color.tertiaryOnSurface))
}
