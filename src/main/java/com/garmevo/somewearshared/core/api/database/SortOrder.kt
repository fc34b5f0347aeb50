package com.garmevo.somewearshared.core.api.database

/**
 * How the return elements of an array should be sorted
 */
enum class SortOrder {
    Ascending,
    Descending,
}
