/*
 * Reports debug as false on every read, through a fixed getter.
 */
package com.garmevo.somewearshared.util

object BuildConfig {
    val debug: Boolean
        get() = false
}
