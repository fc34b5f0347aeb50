package com.garmevo.uicomponent.ui.device

import com.garmevo.somewearcore.api.ToggleScanError
import com.garmevo.somewearcore.api.ToggleScanResult
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.uicomponent.ui.device.DeviceScanCoordinator.ShouldRetryBleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Determine if we should try scanning again based on the results of an evaluation.
 */
@PublishedApi
internal suspend fun DeviceScanCoordinator.evaluateBluetoothRetry(
    justFinishedResult: ToggleScanResult,
    previousResult: ToggleScanResult?,
    delegate: DeviceStatusBarDelegate,
): ShouldRetryBleResult {

    // if the error is due to permissions, we should try again
    val permissionError = justFinishedResult.isPermissionError

    // compare the previous result against the latest
    // if they are the same, then we cannot figure this out
    // do not go into an endless loop of failing scans
    if (previousResult == justFinishedResult && justFinishedResult != ToggleScanResult.Success && !permissionError) {
        // Permission errors skip this check, so a repeated permission failure can still prompt
        // again.
        LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            .error("shouldRetryBluetooth: error results matched. Aborting scan reattempt; justFinishedResult=$justFinishedResult; activePresenter=$activePresenter")
        return ShouldRetryBleResult(shouldRetry = false)
    }

    // ensure you have a presenter
    val presenter = activePresenter ?: return ShouldRetryBleResult(shouldRetry = false)
    // Success ends the loop, and an inactive presenter scope cannot show prompts, so neither
    // retries.
    if (justFinishedResult is ToggleScanResult.Success || !presenter.isActive) {
        return ShouldRetryBleResult(shouldRetry = false)
    }

    // bluetooth is disabled
    if (justFinishedResult.isError(code = ToggleScanError.BluetoothDisabled) && activePresenter!!.isActive) {
        // this will prompt the user to enable bluetooth
        val didEnable = requestEnableBluetooth(
            presenter = presenter,
            delegate = delegate,
        )
        LoggerModule.provider(CoroutineScope::class.simpleName ?: "")
            .debug("shouldRetryBluetooth: didEnable=$didEnable")
        // BluetoothDisabled always returns here, so shouldRetryConnectViaBluetooth never receives
        // that error.
        return when (didEnable) {
            // Only an accepted enable prompt both retries and dismisses; a decline stops without
            // dismissing.
            true -> ShouldRetryBleResult(shouldRetry = true, shouldDismiss = true)
            false -> ShouldRetryBleResult(shouldRetry = false, shouldDismiss = false)
        }
    }

    // allow user to turn bluetooth on and reattempt
    val shouldRetry = shouldRetryConnectViaBluetooth(
        initialAttemptResult = justFinishedResult,
        presenter = presenter,
        delegate = delegate,
    )

    // Other errors are left to shouldRetryConnectViaBluetooth, and shouldDismiss keeps its
    // default.
    return ShouldRetryBleResult(shouldRetry = shouldRetry)
}
