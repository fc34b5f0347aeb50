/*
 * Public choices for what a device button does; None means unassigned.
 */
package com.garmevo.somewearshared.core.util

enum class ButtonFunction {
    Tracking,
    Satellite,
    Sensor,
    None,
}
