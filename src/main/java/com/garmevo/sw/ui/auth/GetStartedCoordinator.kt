/*
 * Presents the get-started activity and handles its view model's actions until the view model
 * completes. Choosing get started resets the environment to the default, then launches the
 * Firebase sign-in intent and logs a failed result as a no-network error, an error with its cause,
 * or a cancellation. Choosing gov cloud login records an analytics event, switches the environment
 * to gov and presents a LoginCoordinator on the current activity. Auth failures from the auth util
 * are shown as long toasts. Both collectors run in the view model's scope, so they stop when that
 * scope is cancelled.
 */
package com.garmevo.sw.ui.auth

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.service.HasAldanexGrpcClient
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.service.SharedEnvironmentInfo
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.auth.FirebaseAuthUtil
import com.garmevo.sw.utils.auth.HasAuthUtil

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GetStartedCoordinator : DefaultCoordinator<GetStartedActivity, GetStartedViewModel, Unit>(
        GetStartedActivity::class, GetStartedViewModel::class, Unit::class
), HasAldanexGrpcClient, HasAuthUtil, HasEnvironmentUtil, HasAnalyticsRecorder {

    companion object : Log()

    private val disposable = CompositeDisposable()

    override suspend fun onPresented() {
        log.debug("presenting GetStartedActivity")

        val viewModel = requireViewModel()
        viewModel.actions.onEach { action ->
            when(action) {
                GetStartedViewModel.Action.DidSelectGetStarted -> {
                    // The environment is set before the sign-in intent is created and launched.
                    environmentUtil.updateEnvironment(SharedEnvironmentInfo.default())
                    val intent = FirebaseAuthUtil.authIntent()
                    // The result is inspected only when it is not successful; a successful sign-in
                    // needs no handling in this block.
                    requireActivity().toViewPresenter().startActivityForResult(intent).also { result ->
                        if (!result.successful) {
                            val response: IdpResponse? = IdpResponse.fromResultIntent(result.data)
                            // The safe calls mean a null response or a null error fails this check
                            // and falls through; if there is then no cause either, the result is
                            // logged as a cancellation rather than an error.
                            if (response?.error?.errorCode == ErrorCodes.NO_NETWORK) {
                                log.error("firebase signin activity failed - no network")
                            } else {
                                val cause: Throwable? = response?.error?.cause
                                if (cause != null) {
                                    log.error("firebase signin activity failed -", cause)
                                } else {
                                    log.debug("firebase signin activity cancelled")
                                }
                            }
                        }
                    }
                }
                GetStartedViewModel.Action.DidSelectGovCloudLogin -> {
                    analyticsRecorder?.emitEvent(AppAnalyticEvent.GovCloudLogin)
                    environmentUtil.updateEnvironment(SharedEnvironmentInfo.gov())
                    // The gov path does not launch the Firebase intent here; login continues in
                    // the presented LoginCoordinator.
                    LoginCoordinator().present(requireActivity())
                }
            }
        }.launchIn(scope = viewModel.viewModelScope)

        /**
         * Each failure's description() gives a string resource, which is resolved on the current
         * activity and shown for the long duration.
         */
        authUtil.authError.onEach { failure ->
            Toast.makeText(requireActivity(), requireActivity().getText(failure.description()), Toast.LENGTH_LONG).show()
        }.launchIn(scope = viewModel.viewModelScope)
        /**
         * Suspends until the view model completes, so presentation stays open while both
         * collectors run.
         */
        requireViewModel().awaitComplete()
        disposable.clear()
    }
}
