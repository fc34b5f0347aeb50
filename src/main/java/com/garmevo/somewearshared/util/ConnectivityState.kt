/*
 * Enumerates the two connectivity states the code distinguishes: none or cellular.
 */
package com.garmevo.somewearshared.util

enum class ConnectivityState {
    None,
    Cellular
}
