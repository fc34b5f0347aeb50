/*
 * Defines the closed set of user and lifecycle events that the device setup screens can emit. Most
 * actions carry no data, and a few carry a selection, entered text or a failure message. Every
 * subclass is a plain class rather than an object or data class, so two instances are equal only
 * when they are the same instance.
 */
package com.garmevo.sw.viewmodels

import androidx.annotation.StringRes
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.api.TrackingFrequency
import com.garmevo.sw.R

/**
 * Because the class is sealed, all its subclasses are listed here, so a when over an action can be
 * exhaustive without an else branch.
 */
sealed class DeviceSetupAction {
    class OnNextClick : DeviceSetupAction()

    class OnRadioChannelClick(val selectedChannel: RadioChannel?) : DeviceSetupAction()

    class OnRetryClick : DeviceSetupAction()

    class OnMeshEnabledClick : DeviceSetupAction()

    class OnBackHaulEnabledClick : DeviceSetupAction()

    class OnSatelliteEnabledClick : DeviceSetupAction()

    class OnAltitudeEnabledClick : DeviceSetupAction()

    class OnTrackingClick : DeviceSetupAction()

    class OnSpeedEnabledClick : DeviceSetupAction()

    class OnLedEnabledClick : DeviceSetupAction()

    class OnFinish : DeviceSetupAction()

    class OnFinishSetup : DeviceSetupAction()

    class OnTrackingIntervalSelected(val interval: TrackingFrequency?) : DeviceSetupAction()

    class OnResourceSelectionClick : DeviceSetupAction()

    class OnResourceClick : DeviceSetupAction()

    class OnPersonalDeviceClick : DeviceSetupAction()

    /**
     * The string resource comes first and has a default, so a call that leaves it out must pass
     * the later arguments by name.
     */
    class OnRegisterResourceStart(
        @StringRes val androidResource: Int = R.string.swui_name_workspace,
        val resourceName: String,
        val workspaceName: String,
        val identityId: String
    ) : DeviceSetupAction()

    class OnResourceCreateClick : DeviceSetupAction()

    class OnReloadingRegistrationStart : DeviceSetupAction()

    class ResourceDeviceSetupOnNext : DeviceSetupAction()

    class OnResourceSelected(val position: Int) : DeviceSetupAction()

    class OnCreate(val assignedToMe: Boolean) : DeviceSetupAction()

    class OnReturnToApp : DeviceSetupAction()

    class OnResourceCreateStart(
        @StringRes val androidResource: Int = R.string.swui_name_workspace,
        val resourceName: String,
        val workspaceName: String
    ) : DeviceSetupAction()

    class OnResourceCreateTextChanged(val resourceName: String) : DeviceSetupAction()

    class OnDeviceSetupFailure(val failureMessage: String) : DeviceSetupAction()
}
