/*
 * Signal quality levels, each carrying the label shown to users.
 */
package com.garmevo.uicomponent.ui.device

enum class SignalQuality(val displayName: String) {
    Disabled("Off"),
    Strong("Strong"),
    Medium("Good"),
    Weak("Weak")
}
