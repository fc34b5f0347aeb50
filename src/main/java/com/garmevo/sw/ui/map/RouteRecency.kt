/*
 * Recency levels a route moves through: Active, then Stale, then Old.
 */
package com.garmevo.sw.ui.map

enum class RouteRecency {
    Active,

    Stale,

    Old,

    Static
}
