/*
 * Immutable registration UI flags, emitted through the view model's state subject.
 */
package com.garmevo.sw.viewmodels.device

data class DeviceRegistrationState(
    val isBlinking: Boolean,
    val isRegistering: Boolean
)
