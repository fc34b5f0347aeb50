/*
 * Result of toggling tracking: Success, Disconnected, or any other Error.
 */
package com.garmevo.somewearshared.core.api

public enum class ToggleTrackingResult {
    Success,
    Disconnected,
    Error
}
