package com.garmevo.db.realm

import com.garmevo.somewearshared.core.api.database.SortOrder

import io.realm.Sort

/**
 * Maps the shared SortOrder enum onto Realm's Sort, one constant each.
 */
internal fun SortOrder.toRealmSort(): Sort {
    return when (this) {
        SortOrder.Ascending -> Sort.ASCENDING
        SortOrder.Descending -> Sort.DESCENDING
    }
}
