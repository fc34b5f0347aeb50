package com.garmevo.sw.ui.map

/** The workspace a waypoint route is shared with, as the map's route view model shows it. */
data class WorkspaceViewModel(
    val identifier: String,
    val name: String,
)
