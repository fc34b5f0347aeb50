/*
 * Presents SignUpActivity with SignUpViewModel and reacts to the view model's actions. Going to
 * login closes the activity, and a sign-up action forwards the credentials to authUtil.
 */
package com.garmevo.sw.ui.auth

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.auth.HasAuthUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignUpCoordinator : DefaultCoordinator<SignUpActivity, SignUpViewModel, Unit>(
    SignUpActivity::class,
    SignUpViewModel::class,
    Unit::class,
), HasAuthUtil, HasAnalyticsRecorder {
    companion object : Log()

    override suspend fun onPresented() {
        log.debug("presenting SignUpActivity")

        /**
         * launchIn returns at once. Actions are then handled in the view model's scope after
         * onPresented has returned, until the screen is closed.
         */
        requireViewModel().actions.onEach {
            // Actions are handled one at a time in the order they are emitted by the single
            // collector.
            when (it) {
                is SignUpViewModel.Action.DidSelectGoToLogin -> requireActivity().finish()
                is SignUpViewModel.Action.SignUp -> {
                    // The four credential fields are passed to signUp in a fixed order: email,
                    // password, first name, last name.
                    authUtil.signUp(
                        it.credentials.email,
                        it.credentials.password,
                        it.credentials.firstName,
                        it.credentials.lastName,
                    )
                }
            }
        }.launchIn(requireViewModel().viewModelScope)
    }
}
