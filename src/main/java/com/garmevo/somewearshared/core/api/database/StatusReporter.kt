/*
 * Kinds of status reporter; build throws IllegalArgumentException for any non-matching name.
 */
package com.garmevo.somewearshared.core.api.database

enum class StatusReporter {
    App,
    Firmware;
    
    companion object {
        fun build(value: String): StatusReporter = StatusReporter.valueOf(value)
    }
}
