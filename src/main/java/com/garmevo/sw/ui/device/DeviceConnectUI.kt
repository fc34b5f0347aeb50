/*
 * Shows the Bluetooth pairing tutorial after a connect attempt and holds the timing constants used
 * for snackbars.
 */
package com.garmevo.sw.ui.device

import android.content.Context

import com.garmevo.sw.ui.Dialogs
import com.garmevo.uicomponent.ui.device.ConnectAttemptCompletedEvent

class DeviceConnectUI {
    suspend fun showDialogForConnectAttempt(presenterContext: Context, attemptResult: ConnectAttemptCompletedEvent) {
            Dialogs.presentBluetoothPairingTutorial(presenterContext)
    }
    /**
     * A snackbar is shown for 10 seconds, and 6 seconds pass before the next one.
     */
    companion object {
        /**
         * How long the snackbar is displayed.
         */
        internal const val SnackbarDurationMs = 10000L

        /**
         * Wait time between snackbars.
         */
        internal const val SnackbarWaitTimeMs = 6000L
    }
}
