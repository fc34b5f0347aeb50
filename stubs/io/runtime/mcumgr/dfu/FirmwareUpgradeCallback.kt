// Stand-in for mcumgr's firmware upgrade callback (served by no registry), written from its
// caller somewearcore/internal/util/RadioFirmwareUpdater.kt.
package io.runtime.mcumgr.dfu

import io.runtime.mcumgr.exception.McuMgrException

interface FirmwareUpgradeCallback {
    fun onUpgradeStarted(controller: FirmwareUpgradeController?)
    fun onStateChanged(prevState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?)
    fun onUpgradeCompleted()
    fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: McuMgrException?)
    fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?)
    fun onUploadProgressChanged(bytesSent: Int, imageSize: Int, timestamp: Long)
}

/** What onUpgradeStarted hands over to steer the upgrade; the callers steer nothing. */
interface FirmwareUpgradeController
