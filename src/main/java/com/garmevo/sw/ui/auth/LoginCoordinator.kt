/*
 * Runs the login screen once it is presented. It collects the view model's action flow and turns
 * each action into a forgot-password dialog, a sign-up screen, a sign-in call through authUtil, or
 * closing the activity. onPresented suspends until the view model completes, then clears the
 * disposable container.
 */
package com.garmevo.sw.ui.auth

import androidx.lifecycle.viewModelScope
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.auth.HasAuthUtil
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginCoordinator : DefaultCoordinator<LoginActivity, LoginViewModel, Unit>(
    LoginActivity::class,
    LoginViewModel::class,
    Unit::class
), HasAuthUtil, HasAnalyticsRecorder
{
    companion object : Log()

    private val disposable = CompositeDisposable()


    override suspend fun onPresented() {
        log.debug("presenting LoginActivity")

        val viewModel = requireViewModel()
        /**
         * launchIn starts the collection in the view model's scope without waiting for it, so
         * control reaches awaitComplete at once. Collection stops when that scope is cancelled.
         */
        viewModel.actions
            .onEach { action ->
                when (action) {
                    is LoginViewModel.Action.DidSelectForgotPassword -> {
                        Dialogs.presentForgotPassword(requireActivity())
                    }
                    is LoginViewModel.Action.DidSelectGoToSignUp -> {
                        SignUpCoordinator().present(requireActivity())
                    }
                    is LoginViewModel.Action.Login -> {
                    // Sign-in is only started here. This handler does nothing with its result.
                    authUtil.signIn(action.credentials.email, action.credentials.password)
                    }
                    is LoginViewModel.Action.DidSelectBack -> {
                        requireActivity().finish()
                    }

                }
            }
            .launchIn(viewModel.viewModelScope)

        /**
         * Suspends until the view model signals completion, so disposable.clear runs only after
         * that.
         */
        requireViewModel().awaitComplete()

        disposable.clear()
    }
}
