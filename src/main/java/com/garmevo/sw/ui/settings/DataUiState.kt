/*
 * Immutable snapshot of the data-settings screen flags plus an optional failed-update message;
 * every flag defaults to off.
 */
package com.garmevo.sw.ui.settings

data class DataUiState(
    val isLowDataModeEnabled: Boolean = false,
    val showEmptyPage: Boolean = false,
    val isFirmwareUpdateRequired: Boolean = false,
    val failedUpdateMessage: String? = null,
    val isBackHaulEnabled: Boolean = false,
)
