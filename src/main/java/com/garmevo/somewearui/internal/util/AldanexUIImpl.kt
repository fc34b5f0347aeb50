/*
 * Wraps a fragment or activity as a view presenter and pairs it with the shared device instance.
 * The toggleScan overloads attach the presenter to the one scan coordinator held by this object
 * and launch its connect toggle on that presenter. The firmware overloads build a new firmware
 * coordinator for each call and attach the presenter to it.
 */
package com.garmevo.somewearui.internal.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garmevo.somewearcore.api.AldanexDevice
import com.garmevo.somewearui.api.AldanexUI
import com.garmevo.uicomponent.ui.FirmwareUpdateCoordinator
import com.garmevo.uicomponent.ui.device.DeviceScanCoordinator
import kotlinx.coroutines.launch

/**
 * Implementation of [AldanexUI].
 */
internal class AldanexUIImpl : AldanexUI() {
    /**
     * The AldanexDevice interface for locating a connected aldanex.
     */
    private val device = AldanexDevice.instance

    /** @see AldanexUI.toggleScan */
    override fun toggleScan(errorHandlingFragment: Fragment) {
        val viewPresenter = errorHandlingFragment.toViewPresenter()
        // Attaching comes before the launch, so toggleConnect only runs once the coordinator has
        // this presenter; both toggleScan overloads use this same coordinator field.
        connectionRetryCoordinator.attach(viewPresenter)
        viewPresenter.launch { connectionRetryCoordinator.toggleConnect(device) }
    }

    /** @see AldanexUI.toggleScan */
    override fun toggleScan(errorHandlingActivity: FragmentActivity) {
        val viewPresenter = errorHandlingActivity.toViewPresenter()
        connectionRetryCoordinator.attach(viewPresenter)
        viewPresenter.launch { connectionRetryCoordinator.toggleConnect(device) }
    }

    /** @see AldanexUI.configureFirmwareUpdateHandling */
    override fun configureFirmwareUpdateHandling(dialogPresentingFragment: Fragment) {
        // A new coordinator is created on each call and kept in no field, so repeated calls attach
        // separate coordinators.
        FirmwareUpdateCoordinator(device).attach(dialogPresentingFragment.toViewPresenter())
    }

    /** @see AldanexUI.configureFirmwareUpdateHandling */
    override fun configureFirmwareUpdateHandling(dialogPresentingActivity: FragmentActivity) {
        FirmwareUpdateCoordinator(device).attach(dialogPresentingActivity.toViewPresenter())
    }

    /** Maintains the scanning and reconnecting logic to a device. */
    private val connectionRetryCoordinator = DeviceScanCoordinator()
}
