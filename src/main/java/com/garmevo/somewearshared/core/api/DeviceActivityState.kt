/*
 * Lists device activity states and parses one from its exact constant name.
 */
package com.garmevo.somewearshared.core.api

enum class DeviceActivityState {
    Disconnected,
    Sending,
    Listening,
    Sleeping,
    ;

    companion object {
        fun build(value: String): DeviceActivityState {
            // valueOf throws IllegalArgumentException for any string that does not match a
            // constant name exactly, case included.
            return DeviceActivityState.valueOf(value)
        }
    }
}
