/*
 * Ends the registration by sending one finish action to the view model's actions each time it is
 * invoked with a Success result.
 */
package com.garmevo.sw.viewmodels

import com.garmevo.somewearcore.api.RouterPayload

/**
 * Finish the registration flow — dismiss the dialog.
 */
internal class TransferRegistrationFinish(
    private val viewModel: DeviceSetupViewModel
) {
    suspend operator fun invoke(success: DeviceSetupViewModel.DeviceSetupResult.Success<RouterPayload>) {
        viewModel.actions.onNext(DeviceSetupAction.OnFinish())
    }
}
