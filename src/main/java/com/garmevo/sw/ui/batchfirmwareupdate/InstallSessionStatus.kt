/*
 * Possible states of an install run, including one for cancelling.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

/** Run Install state. */
enum class InstallSessionStatus {
    NotStarted,
    Cancelling,
    InProgress,
    Complete
}
