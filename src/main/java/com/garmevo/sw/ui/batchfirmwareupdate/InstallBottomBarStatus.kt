package com.garmevo.sw.ui.batchfirmwareupdate

/** States for the install bottom bar. */
enum class InstallBottomBarStatus {
    /** The bottom bar is hidden. */
    Hidden,

    /** The bottom bar displays "Rescan" and "Install" buttons. */
    RescanAndInstall,

    /** The bottom bar displays only the "Rescan" button. */
    RescanOnly
}
