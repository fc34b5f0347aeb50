/*
 * Shows a device intro screen once a connected device reports a firmware version, and reports the
 * result through handleIntroCompleted. Non-radio hardware gets the hotspot intro and radio-capable
 * hardware gets the node intro, unless the matching registration flag is already set. Each intro
 * starts its activity, waits for the lifecycle registry to report it, then sets its didComplete
 * callback to store the flag and report the intro type.
 */
package com.garmevo.sw.ui.device

import android.content.Intent
import com.garmevo.somewearshared.core.common.isRadioCapable
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.sw.ui.utils.LifecycleOwnerRegistryConfig
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

class DeviceIntroCoordinator(
  private val deviceUtil: DeviceUtil = DeviceUtil.instance,
  val deviceRegistrationUtil: UserDeviceRegistrationUtil = UserDeviceRegistrationUtil.instance,
  private val presenter: ViewPresenter,
  val handleIntroCompleted: (DeviceIntroType) -> Unit = {}
) {

  // Each non-empty firmware version emitted runs presentDeviceIntro again, for as long as the
  // given scope stays active.
  fun subscribeToDeviceConnectionUpdates(scope: CoroutineScope) {
    deviceUtil.firmwareVersion.onEach {
      if (!it.isEmpty()) {
        presentDeviceIntro()
      }
    }.launchIn(scope)
  }

  fun presentDeviceIntro() {
    // A null hardware flavor counts as not radio capable, so it takes the hotspot branch.
    val isRadioCapable = deviceUtil.hardwareFlavor?.isRadioCapable() ?: false

    val v1DidCompleteHotspotIntro =
      deviceRegistrationUtil.didCompleteHotspotIntro
    val v2DidCompleteNodeIntro = deviceRegistrationUtil.didCompleteNodeIntro

    // Example: radio-capable hardware with didCompleteNodeIntro already true reaches the else
    // branch and reports None without starting any activity.
    if (!isRadioCapable && !v1DidCompleteHotspotIntro) {
      presentV1HotspotIntro(presenter)
    } else if (isRadioCapable && !v2DidCompleteNodeIntro) {
      presentNodeIntro(presenter)
    } else {
      handleIntroCompleted(DeviceIntroType.None)
    }
  }

  private fun presentV1HotspotIntro(presenter: ViewPresenter) {
    presenter.launch {
      val context = presenter.context
      // The subscription is made before startActivity so that the activity's first event can be
      // awaited below.
      val observer =
        LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry.subscribe(HotspotIntroActivity::class)

      val intent =
        Intent(context, HotspotIntroActivity::class.java).addFlags(0)
      context.startActivity(intent)
      // Wait for activity presentation
      observer.event.awaitFirst()

      // Mark the intro complete once the activity reports it
      val activity = observer.owner!!
      // The flag is stored only when the activity calls didComplete; if it never does, the intro
      // is shown again on the next non-empty firmware version.
      activity.didComplete = {
        deviceRegistrationUtil.didCompleteHotspotIntro = true
        handleIntroCompleted(DeviceIntroType.Hotspot)
      }
    }
  }

  private fun presentNodeIntro(presenter: ViewPresenter) {
    presenter.launch {
      val context = presenter.context
      val observer =
        LifecycleOwnerRegistryConfig.lifecycleOwnerRegistry.subscribe(NodeIntroActivity::class)
      val intent = Intent(context, NodeIntroActivity::class.java).addFlags(0)
      context.startActivity(intent)

      // Wait for activity presentation
      observer.event.awaitFirst()

      // Mark the intro complete once the activity reports it
      val activity = observer.owner!!
      activity.didComplete = {
        deviceRegistrationUtil.didCompleteNodeIntro = true
        handleIntroCompleted(DeviceIntroType.Node)
      }
    }
  }

  enum class DeviceIntroType {
    None,
    Node,
    Hotspot,
  }
}
