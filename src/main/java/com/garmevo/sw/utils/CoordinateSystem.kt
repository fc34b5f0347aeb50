package com.garmevo.sw.utils

import androidx.annotation.StringRes

import com.garmevo.sw.R

/**
 * Lists the selectable coordinate formats, each tied to its settings label string resource.
 */
enum class CoordinateSystem(@StringRes val stringRes: Int) {
    MGRS(R.string.settings_coordinate_mgrs),
    Decimal(R.string.settings_coordinate_decimal),
}
