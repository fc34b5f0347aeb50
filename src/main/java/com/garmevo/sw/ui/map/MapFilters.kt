/*
 * Holds the map's filter state as an immutable value: each mutator returns a copy with rebuilt
 * sets, so the receiver never changes. Only the recency set survives the proto round trip, written
 * as enum names by toProto and parsed back by recencyFilter.
 */
package com.garmevo.sw.ui.map

import com.garmevo.sw.ui.contact.ContactId
import com.aldanex.gen.AppOnlyProto
import com.garmevo.somewearcore.internal.extension.build

data class MapFilters(
    val recencyFilter: Set<RouteRecency>,
    val userFilter: Set<ContactId>,
    val alwaysShowUsers: Set<ContactId>,
    val numActiveFilters: Int
) {
    fun addUserToAlwaysShowFilter(contactId: ContactId): MapFilters =
        addUsersToAlwaysShowFilter(setOf(contactId))

    /**
     * Each contact lands in both userFilter and alwaysShowUsers; numActiveFilters is copied
     * unchanged, not recounted.
     */
    fun addUsersToAlwaysShowFilter(contactIds: Set<ContactId>): MapFilters =
        copy(
            userFilter = userFilter.toMutableSet().apply {
                addAll(contactIds)
            },
            alwaysShowUsers = alwaysShowUsers.toMutableSet().apply {
                addAll(contactIds)
            }
        )

    /**
     * Touches only userFilter, so these contacts are not marked always-show; duplicates in the
     * list collapse in the set.
     */
    fun addUsers(contactIds: List<ContactId>): MapFilters {
        return copy(
            userFilter = userFilter.toMutableSet().apply {
                addAll(contactIds)
            },
        )
    }

    /**
     * Removes from both sets, undoing addUsersToAlwaysShowFilter as well as addUsers; contacts not
     * present are ignored.
     */
    fun removeUsers(contactIds: List<ContactId>): MapFilters =
        copy(
            userFilter = userFilter.toMutableSet().apply {
                removeAll(contactIds)
            },
            alwaysShowUsers = alwaysShowUsers.toMutableSet().apply {
                removeAll(contactIds)
            }
        )

    fun addActiveRouteFilter(): MapFilters {
        return copy(
            recencyFilter = recencyFilter.toMutableSet().apply {
                // Stale is enabled together with Active, so turning on active routes also shows
                // stale ones.
                add(RouteRecency.Active)
                add(RouteRecency.Stale)
            }
        )
    }

    fun excludeInactiveRoutes(): MapFilters {
        return copy(
            recencyFilter = recencyFilter.toMutableSet().apply {
                remove(RouteRecency.Old)
            }
        )
    }
}

fun MapFilters.toProto(): AppOnlyProto.MapFilters {
    // Only recency is serialized; userFilter, alwaysShowUsers and numActiveFilters are not
    // written.
    val recencyFilterStrings: List<String> = recencyFilter.map {
        it.name
    }
    return AppOnlyProto.MapFilters.newBuilder().build {
        addAllRecencyFilter(recencyFilterStrings)
    }
}

fun AppOnlyProto.MapFilters.recencyFilter(): Set<RouteRecency> {
    return recencyFilterList.map {
        // enumValueOf throws IllegalArgumentException if a stored name matches no RouteRecency
        // constant.
        enumValueOf<RouteRecency>(it)
    }.toMutableSet()
}
