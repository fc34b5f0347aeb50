package com.garmevo.uicomponent.util

/**
 * Wraps a value that may be null.
 */
data class Optional<T>(val value: T?) {
    /**
     * Computed once at construction. value is immutable, so it stays accurate.
     */
    val isEmpty = value == null
    val isNotEmpty = !isEmpty

    companion object {
        fun <T> empty() = Optional<T>(null)
    }
}
