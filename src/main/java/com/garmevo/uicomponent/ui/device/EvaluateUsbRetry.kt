package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.CreateUsbLinkError
import com.garmevo.somewearcore.api.CreateUsbLinkResult
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.uicomponent.ui.device.DeviceScanCoordinator.ShouldRetryUsbResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Determine if we should try scanning again based on the results of an evaluation.
 */
@PublishedApi
internal suspend fun DeviceScanCoordinator.evaluateUsbRetry(
    justFinishedResult: CreateUsbLinkResult,
    previousResult: CreateUsbLinkResult?,
): ShouldRetryUsbResult {

    // if the error is due to permissions, we should try again
    val permissionError = justFinishedResult.isError(error = CreateUsbLinkError.UsbPermissionDenied)

    // compare the previous result against the latest
    // if they are the same, then we cannot figure this out
    // do not go into an endless loop of failing scans
    if (previousResult == justFinishedResult && justFinishedResult != CreateUsbLinkResult.Success && !permissionError) {
        // A repeated UsbPermissionDenied is exempt, so the permission request can run again.
        LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            .error("shouldRetryUsb: error results matched. Aborting scan reattempt; justFinishedResult=$justFinishedResult")
        return ShouldRetryUsbResult(shouldRetry = false)
    }

    // ensure you have a presenter
    val presenter = activePresenter ?: return ShouldRetryUsbResult(shouldRetry = true, shouldDismiss = true)
    // The line above asks for a retry with dismiss when there is no presenter, unlike the
    // Bluetooth path, which stops.
    if (justFinishedResult == CreateUsbLinkResult.Success || !presenter.isActive) {
        return ShouldRetryUsbResult(shouldRetry = false)
    }

    // first attempt
    if (previousResult == null) {

        // a soft error, the device may still be connecting
        if (justFinishedResult.isError(CreateUsbLinkError.NoDeviceFound) || justFinishedResult.isError(
                CreateUsbLinkError.NoDeviceDriverFound
            ) || justFinishedResult.isError(CreateUsbLinkError.IncorrectDeviceDetected)
        ) {
            // On the first attempt these three errors retry with no prompt. Later attempts go on
            // to shouldRetryConnectViaUsb, and an identical repeat has already been stopped above.
            return ShouldRetryUsbResult(shouldRetry = true, shouldDismiss = true)
        }
    }

    // allow user to reattempt over usb
    val shouldRetry = shouldRetryConnectViaUsb(
        initialAttemptResult = justFinishedResult,
        presenter = presenter,
    )
    return ShouldRetryUsbResult(shouldRetry = shouldRetry)
}
