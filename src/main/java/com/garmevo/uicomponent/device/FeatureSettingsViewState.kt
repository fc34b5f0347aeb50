/*
 * Mutable view state that gives each of five device features a row state from the nested enum,
 * plus an optional serial that defaults to null.
 */
package com.garmevo.uicomponent.device

data class FeatureSettingsViewState(
    var backhaulState: FeatureRowState,
    var satelliteState: FeatureRowState,
    var radioState: FeatureRowState,
    var ledState: FeatureRowState,
    var vibrationState: FeatureRowState,
    var serial: String? = null,
) {
    enum class FeatureRowState {
        SwitchOn,
        SwitchOff,
        DefaultOn,
        Hidden,
    }
}
