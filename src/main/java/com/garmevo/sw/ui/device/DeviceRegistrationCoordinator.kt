/*
 * Runs device registration as a suspending flow. `present` starts DeviceRegistrationActivity and
 * waits for its OnCreate event. It then becomes the activity view model's delegate, mirrors
 * connection state into that view model and collects info commands. The first non-empty IMEI is
 * checked with the server, and the result leads to direct completion, a device intro, an
 * activation dialog or a retry dialog. Each outcome ends in completeContinuation, which finishes
 * the activity and resumes the caller. The mutable fields are shared across these callbacks and
 * are cleared by reset when the activity is destroyed.
 */
package com.garmevo.sw.ui.device

import android.content.Context
import android.content.Intent
import android.view.View

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.ScopeProvider
import com.garmevo.somewearshared.core.common.isRadioCapable
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.service.SharedGrpcClient
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.utils.LifecycleOwnerRegistryConfig
import com.garmevo.sw.viewmodels.device.DeviceRegistrationDelegate
import com.garmevo.sw.viewmodels.device.DeviceRegistrationState
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The scope provider and DeviceUtil default to Scopes and the DeviceUtil singleton, and both can
 * be passed in.
 */
class DeviceRegistrationCoordinator(private val scopeProvider: ScopeProvider = Scopes,
                                    private val deviceUtil: DeviceUtil = DeviceUtil.instance) : DeviceRegistrationDelegate,
  HasUserDeviceRegistrationUtil {

  /**
   * Created on first use and configured with the presenter in registerDeviceWithErrorActivity,
   * before toggleDeviceScan calls it.
   */
  private val devicePairCoordinator: DevicePairCoordinator by lazy { DevicePairCoordinator() }
  /**
   * Every job and disconnect call in this class is launched in this scope.
   */
  private val scope: CoroutineScope = scopeProvider.deviceConnection()

  /**
   * The suspended caller of present; it is set to null after it resumes, so a later completion
   * does not resume it again.
   */
  private var continuation: Continuation<Boolean>? = null
  private var deviceRegistrationActivity: DeviceRegistrationActivity? = null
  private var errorHandlingActivity: ViewPresenter? = null
  private var snackbarContainerView: View? = null
  private val registrationActivityDisposable = CompositeDisposable()
  private var registerRequestJob: Job? = null

  private var registrationActivityJob: Job? = null
  private var isDestroyed = false
  /**
   * Set when the first usable IMEI is accepted and cleared by reset, by an activation-required
   * result or by a manual scan toggle.
   */
  private var isCheckingDevice = false

  /**
   * Starts the device scanning coordinator as a coroutine which will resume when the coordinator
   * is dismissed. The coroutine will return `true` if the device registration flow was completed
   * (a device was registered with the user or the user skipped) or `false` if the device
   * registration flow was not able to register a device with the user or was abandoned.
   *
   * @param fromContext The context to present the scan coordinator from
   * @param newTask If true, `FLAG_ACTIVITY_NEW_TASK` and `FLAG_ACTIVITY_CLEAR_TASK` will be added
   * to the intent before starting the activity
   *
   * @return `true` if the device registration flow has been completed, otherwise `false`.
   */
  suspend fun present(fromContext: Context, newTask: Boolean = false): Boolean = suspendCoroutine {
    log.debug("present: start device registration; fromContext=$fromContext; newTask=$newTask" +
        "; coordinator=$this")

    // Stored before the activity starts, so every later callback can resolve the same call.
    continuation = it
    // Drops lifecycle subscriptions left over from an earlier present.
    registrationActivityDisposable.clear()

    // With newTask true both flags are or'ed together; with false, 0 leaves the intent's flags
    // unchanged.
    val flags = if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else 0
    // Subscribing before startActivity means the observer is already in place when the new
    // activity reports OnCreate.
    val lifecycleObserver = LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry
        .subscribe(DeviceRegistrationActivity::class)
    fromContext.startActivity(
        Intent(fromContext, DeviceRegistrationActivity::class.java).addFlags(flags)
    )

    lifecycleObserver.event.subscribeBy { event ->
      when (event) {
        LifecycleEvent.OnCreate -> didCreateRegistrationActivity(lifecycleObserver.owner!!)
        // Destruction resolves a still-pending present with false through reset.
        LifecycleEvent.OnDestroy -> reset()
        else -> Unit
      }
    }.addTo(registrationActivityDisposable)
  }

  /**
   * Finishes the device registration activity (from the device registration coordinator side)
   */
  fun close() {
    log.trace("finish: start")
    // reset resolves any pending present with false, and that path also finishes the activity.
    reset()
    deviceRegistrationActivity?.finish()
  }

  //region Private: Device Registration Flow

  private fun didCreateRegistrationActivity(activity: DeviceRegistrationActivity) {
    if (isDestroyed) {
      close()
      return
    }

    // With the delegate set, the connect and skip buttons call back into this coordinator.
    activity.viewModel.delegate = this
    deviceRegistrationActivity = activity
    snackbarContainerView = activity.findViewById(android.R.id.content)
    // Each connection state becomes two booleans; for example, Connected gives (false, true) and
    // any state other than Scanning or Connected gives (false, false).
    registrationActivityJob = deviceUtil.connectionState.onEach {
      val isScanning = it == DeviceConnectionState.Scanning
      val isConnected = it == DeviceConnectionState.Connected
      deviceRegistrationActivity?.viewModel?.state?.onNext(
          DeviceRegistrationState(isScanning, isConnected)
      )
    }.launchIn(scope)
    registerDeviceWithErrorActivity(activity.presenter)
  }

  private fun registerDeviceWithErrorActivity(errorHandlingActivity: ViewPresenter) {
    this.errorHandlingActivity = errorHandlingActivity

    devicePairCoordinator.configure(errorHandlingActivity)

    log.debug("registerDeviceWithErrorActivity: start; coordinator=$this; errorHandlingActivity=$errorHandlingActivity")
    registerRequestJob = deviceUtil.infoCommand.onEach {
      // Info commands with an empty IMEI, or arriving after a check has started, are ignored.
      // The collector keeps running until the job is cancelled.
      if (it.imei.isEmpty() || isCheckingDevice) {
        return@onEach
      }
      isCheckingDevice = true
      log.debug("registerDeviceWithErrorActivity: did receive imei; coordinator=$this")
      // Radio-capable hardware counts as a node, which skips the intro on a successful check.
      val isNode = it.hardware_flavor.isRadioCapable()
      didReceiveImei(it.imei, isNode)
    }.launchIn(scope)
  }

  /**
   * Non-node success stops both collectors and marks registration done, then resolves with true
   * only when the intro's callback runs; with no presenter attached, the call stays pending.
   */
  private fun didReceiveImei() {
    clearRequestObservables()
    userDeviceRegistrationUtil.didCompleteDeviceRegistration = true

    errorHandlingActivity?.let {
      DeviceIntroCoordinator(presenter = it) {
        completeContinuation(true)
      }.presentDeviceIntro()
    }
  }

  /**
   * The disconnect runs asynchronously, and the flow resolves with true without waiting for it.
   */
  private fun didSkip() {
    clearRequestObservables()
    userDeviceRegistrationUtil.didCompleteDeviceRegistration = true
    scope.launch {
      deviceUtil.disconnect()
    }
    completeContinuation(true)
  }

  /**
   * Same cleanup as skipping, but the flow resolves with false.
   */
  internal fun didFail() {
    clearRequestObservables()
    userDeviceRegistrationUtil.didCompleteDeviceRegistration = true
    scope.launch {
      deviceUtil.disconnect()
    }
    completeContinuation(false)
  }

  /**
   * A null check result is handled the same way as a Failure.
   */
  internal fun didReceiveImei(imei: String, isNode: Boolean) {
    scope.launch {
      when (val result = userDeviceRegistrationUtil.checkDevice(
          SharedDevice.DeviceIdentifiers(imei)
      )) {
        is SharedGrpcClient.CheckDeviceResult.Success -> if (isNode) {
          completeContinuation(true)
        } else didReceiveImei()

        is SharedGrpcClient.CheckDeviceResult.ActivationRequired -> didReceiveActivationRequiredError()
        is SharedGrpcClient.CheckDeviceResult.Failure, null -> didReceiveRegisterDeviceError(isNode)
      }
    }
  }

  private fun didReceiveActivationRequiredError() {
    // The device is let go, so its next connection is checked again.
    isCheckingDevice = false
    scope.launch {
      deviceUtil.disconnect()
    }

    // The dialog runs inside the presenter's own launch and uses its context.
    errorHandlingActivity?.let { it.launch { Dialogs.presentDeviceActivationRequired(context = it.context) } }
  }

  /**
   * If the user retries, the check is repeated with the currently known IMEI, or scanning restarts
   * when there is none; declining ends the flow with false. isCheckingDevice stays true on this
   * path, so new info commands are ignored until toggleDeviceScan clears it.
   */
  private fun didReceiveRegisterDeviceError(isNode: Boolean) {
    errorHandlingActivity?.let {
      it.launch {
        if (Dialogs.presentDeviceRegistrationError(it.context)) {
          val imei =
              deviceUtil.identifiers.value.imei
          if (!imei.isNullOrEmpty()) {
            didReceiveImei(imei, isNode)
          } else {
            toggleDeviceScan()
          }
        } else {
          didFail()
        }
      }
    }
  }

  /**
   * The flag written here replaces any earlier value; for example, didFail first sets true and
   * this then writes false.
   */
  private fun completeContinuation(didSucceed: Boolean) {
    log.debug("completeContinuation: will complete; coordinator=$this")

    userDeviceRegistrationUtil.didCompleteDeviceRegistration = didSucceed
    deviceRegistrationActivity?.finish()
    continuation?.resume(didSucceed)
    continuation = null
  }

  /**
   * After both jobs are cancelled, no info commands or connection states reach the activity.
   */
  private fun clearRequestObservables() {
    registerRequestJob?.cancel()
    registerRequestJob = null

    registrationActivityJob?.cancel()
    registrationActivityJob = null
  }

  //endregion

  //region Shared Delegate

  internal fun toggleDeviceScan() {
    // placement is null when no container view was captured.
    val placement = snackbarContainerView?.let { SnackbarPlacement(it) }
    // Scanning toggles only while a presenter is attached, that is, between OnCreate and reset.
    // Clearing the guard lets the next IMEI be checked.
    errorHandlingActivity?.let {
      isCheckingDevice = false
      devicePairCoordinator.toggleDeviceScan(placement, true)
    }
  }

  //endregion

  private fun reset() {
    log.debug(
        "reset: will reset coordinator; deviceRegistrationActivity=$deviceRegistrationActivity; " +
            "errorHandlingActivity=$errorHandlingActivity; continuation=$continuation; ; coordinator=$this"
    )

    continuation?.run {
      // Resolves the pending call with false and finishes the activity while the reference is
      // still set.
      completeContinuation(false)
      continuation = null
    }

    deviceRegistrationActivity = null
    errorHandlingActivity = null
    clearRequestObservables()
    isCheckingDevice = false

    // Removes the lifecycle subscription, so later events from this activity no longer reach the
    // coordinator.
    registrationActivityDisposable.clear()
    registrationActivityJob?.cancel()
  }

  /**
   * Called by the activity's view model through the delegate set at OnCreate.
   */
  override fun didPressConnectButton() {
    toggleDeviceScan()
  }

  override fun didPressSkipButton() {
    didSkip()
  }

  companion object : Log()
}
