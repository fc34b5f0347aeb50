/*
 * Shows the general missing Bluetooth permissions dialog in the batch update activity, suspending
 * meanwhile.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.sw.ui.Dialogs

internal suspend fun presentBluetoothPermissionsMissing(context: BatchFirmwareUpdateActivity) {
    Dialogs.presentGeneralBluetoothPermissionsMissing(
        context,
    )
}
