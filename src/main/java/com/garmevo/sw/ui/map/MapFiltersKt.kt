package com.garmevo.sw.ui.map

import com.aldanex.gen.AppOnlyProto
import com.garmevo.somewearcore.internal.extension.build

/**
 * Only recencyFilter is written. User filters and numActiveFilters are not kept in the proto.
 */
fun MapFilters.toProto(): AppOnlyProto.MapFilters {
    val recencyFilterStrings: List<String> = recencyFilter.map {
        it.name
    }
    return AppOnlyProto.MapFilters.newBuilder().build {
        addAllRecencyFilter(recencyFilterStrings)
    }
}

fun AppOnlyProto.MapFilters.recencyFilter(): Set<RouteRecency> {
    return recencyFilterList.map {
        // enumValueOf throws for a stored name that matches no RouteRecency constant.
        enumValueOf<RouteRecency>(it)
    }.toMutableSet()
}
