/*
 * Exposes registration UI state as a subject and turns hotspot button clicks into delegate calls.
 */
package com.garmevo.sw.viewmodels.device

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject

class DeviceRegistrationViewModel: ViewModel() {
    /**
     * With no delegate set, clicks are silently dropped.
     */
    var delegate: DeviceRegistrationDelegate? = null

    /**
     * Starts with both flags false, so subscribers get an idle state right away.
     */
    val state: BehaviorSubject<DeviceRegistrationState> = BehaviorSubject.createDefault(
        DeviceRegistrationState(
            isBlinking = false,
            isRegistering = false
        )
    )

    fun onConnectHotspotClick() {
        delegate?.didPressConnectButton()
    }

    fun onSkipConnectingHotspotClick() {
        delegate?.didPressSkipButton()
    }
}
