/*
 * Filter categories for route recency: Active routes versus not-Active routes.
 */
package com.garmevo.sw.ui.map

enum class RouteRecencyFilterCategory {
    Active,
    NotActive
}
