package com.garmevo.somewearshared.util

/** An enum of all shared presentable delegate. */
enum class Presentable {
    /**
     * Each value needs a delegate in PresenterRegistry, or presenting it only logs an error.
     */
    ActiveWorkspacePicker,
    WorkspaceContactPicker
}
