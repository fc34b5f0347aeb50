/*
 * Ends device setup after a new user registers by logging, waiting, disconnecting and then posting
 * the finish action.
 */
package com.garmevo.sw.viewmodels

import kotlinx.coroutines.delay

suspend fun DeviceSetupViewModel.finishSetupAfterRegistration() {
    DeviceSetupViewModel.log.debug("OnReturnToApp new user (${userDeviceRegistrationUtil.activeRegistration?.identityId}) registered to node, disconnecting")
    // Disconnect and then the OnFinishSetup action follow this two-second pause, in that order.
    delay(2000)
    deviceUtil.disconnect()
    actions.onNext(DeviceSetupAction.OnFinishSetup())
}
