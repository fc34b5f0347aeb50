/*
 * Maps an Environment value to a user-facing label: the three known values read localized strings
 * from resources, and any other value falls back to its name.
 */
package com.garmevo.uicomponent.ui

import android.content.Context
import com.garmevo.somewearshared.core.util.Environment
import com.garmevo.uicomponent.R

fun Environment.toDisplayName(context: Context): String = when (this) {
    Environment.Default -> context.getString(R.string.swui_environment_default)
    Environment.Gov -> context.getString(R.string.swui_environment_gov)
    Environment.Custom -> context.getString(R.string.swui_environment_custom)
    else -> this.name
}
