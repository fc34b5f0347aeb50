// Stand-in for mcumgr's firmware upgrade manager (served by no registry), written from its caller
// somewearcore/internal/util/RadioFirmwareUpdater.kt. A plain device stand-in: it cannot upload
// images over its transport (McuMgrBleTransport never connects), so start() reports the upgrade
// as started and then failed at validation.
package io.runtime.mcumgr.dfu

import android.util.Pair
import io.runtime.mcumgr.McuMgrTransport
import io.runtime.mcumgr.exception.McuMgrException

class FirmwareUpgradeManager(
    val transporter: McuMgrTransport,
    private val callback: FirmwareUpgradeCallback,
) : FirmwareUpgradeController {

    enum class State { VALIDATE, UPLOAD, TEST, RESET, CONFIRM }

    enum class Mode { CONFIRM_ONLY }

    fun setEstimatedSwapTime(milliseconds: Int) {}

    fun setWindowUploadCapacity(capacity: Int) {}

    fun setMode(mode: Mode) {}

    /** [images] pairs an image index (0 app, 1 network) with the image bytes. */
    fun start(images: List<Pair<Int, ByteArray>>, eraseAppSettings: Boolean) {
        callback.onUpgradeStarted(this)
        callback.onUpgradeFailed(
            State.VALIDATE,
            McuMgrException("mcumgr stand-in: no device link, ${images.size} image(s) not uploaded"),
        )
    }
}
