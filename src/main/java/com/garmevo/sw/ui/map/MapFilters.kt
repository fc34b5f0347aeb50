package com.garmevo.sw.ui.map

import com.garmevo.sw.ui.contact.ContactId

data class MapFilters(
    val recencyFilter: Set<RouteRecency>,
    val userFilter: Set<ContactId>,
    val alwaysShowUsers: Set<ContactId>,
    val numActiveFilters: Int
) {
    fun addUserToAlwaysShowFilter(contactId: ContactId): MapFilters =
        addUsersToAlwaysShowFilter(setOf(contactId))

    /**
     * Always-shown users are also added to userFilter, so they stay selected.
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
     * Only userFilter changes; alwaysShowUsers is left as it is. None of these methods updates
     * numActiveFilters.
     */
    fun addUsers(contactIds: List<ContactId>): MapFilters {
        return copy(
            userFilter = userFilter.toMutableSet().apply {
                addAll(contactIds)
            },
        )
    }

    /**
     * Clears both sets so always-show cannot keep a removed user.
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

    /**
     * Adds Stale together with Active and leaves Old unchanged.
     */
    fun addActiveRouteFilter(): MapFilters {
        return copy(
            recencyFilter = recencyFilter.toMutableSet().apply {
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
