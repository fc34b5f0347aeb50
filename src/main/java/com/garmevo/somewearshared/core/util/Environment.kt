/*
 * Lists the backend environments that can be selected.
 */
package com.garmevo.somewearshared.core.util

enum class Environment {
    Default,
    Gov,
    Dev,
    Local,
    Custom,
}
