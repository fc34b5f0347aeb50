/*
 * Named route expansion levels, plus an Uninitialized state.
 */
package com.garmevo.sw.utils

enum class RouteExpansionState {
    Collapsed,
    Partial,
    Full,
    Uninitialized
}
