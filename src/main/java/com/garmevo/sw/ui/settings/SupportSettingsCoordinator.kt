/*
 * Runs the support settings screen. While it is shown, it collects the view model's actions on the
 * main scope and sends contact-us picks down one of two paths, chosen by whether the environment
 * is government. The default path opens the request intent and then uploads logs. The government
 * path records an analytics event and shows a dialog, and it uploads logs only if the dialog
 * returns text. Both paths share the view model's isContactUsInProgress flag, which is set true
 * before the work and reset to false afterwards.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import android.widget.Toast

import com.aldanex.wire.FeatureInfo
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.HasAnalyticsRecorder
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.metrics.AppAnalyticEvent
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.utils.HasLogFileUtil
import com.garmevo.sw.utils.HasZendeskUtil
import com.garmevo.sw.utils.LogFileUtil

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SupportSettingsCoordinator : DefaultCoordinator<SupportSettingsActivity, SupportSettingsViewModel, Unit>(
    SupportSettingsActivity::class,
    SupportSettingsViewModel::class,
    Unit::class
),
    HasAnalyticsRecorder,
    HasZendeskUtil,
    HasEnvironmentUtil,
    HasFeatureFlags,
    HasLogFileUtil {
    companion object : Log()

    private val disposable = CompositeDisposable()

    /**
     * Suspends until awaitComplete returns, so the cleanup steps below run only once the view
     * model has completed.
     */
    override suspend fun onPresented() {
        log.debug("presenting SupportSettingsCoordinator")

        /**
         * launchIn returns a Job at once, so this method can go on to wait for completion while
         * actions are still being collected.
         */
        val actionsJob = requireViewModel().actions.onEach { action ->
            when (action) {
                SupportSettingsViewModel.Action.DidSelectFAQ -> {}
                SupportSettingsViewModel.Action.DidSelectContactUs -> presentContactUsActivity(requireActivity())
            }
        }.launchIn(Scopes.main())

        requireViewModel().awaitComplete()

        /**
         * Without this cancel, the collector would keep running on the main scope after the screen
         * is finished.
         */
        actionsJob.cancel()
        disposable.clear()
    }

    private suspend fun presentContactUsActivity(context: Context) {
        val viewModel = requireViewModel()
        // A government environment gets the in-app dialog path; any other environment uses the
        // Zendesk request intent.
        when (environmentUtil.environmentInfo.isGov()) {
            true -> presentGov(this, viewModel, context)
            false -> presentDefault(viewModel, this)
        }
    }

    private suspend fun presentDefault(
        viewModel: SupportSettingsViewModel,
        coordinator: SupportSettingsCoordinator
    ) {
        viewModel.isContactUsInProgress.value = true

        val zendeskUtil = coordinator.zendeskUtil
        val context = coordinator.requireActivity()
        val intent = zendeskUtil.buildRequestIntent(context, true)

        coordinator.requireActivity().startActivity(intent)

        /**
         * Left true so the contact-us action stays disabled until
         * uploadLogs resets the flag.
         */
        viewModel.isContactUsInProgress.value = true

        coordinator.uploadLogs()
    }

    private suspend fun presentGov(
        coordinator: SupportSettingsCoordinator,
        viewModel: SupportSettingsViewModel,
        context: Context
    ) {
        coordinator.analyticsRecorder?.emitEvent(AppAnalyticEvent.ContactUsGovCloud)

        viewModel.isContactUsInProgress.value = true

        // An upload is started only when this returns non-null text.
        val someText = Dialogs.presentContactUs(context)

        if (someText != null) {
            coordinator.uploadLogs(someText)
        }

        // Reset as soon as the dialog returns. uploadLogs only launches its work, so this line
        // runs before the upload finishes.
        viewModel.isContactUsInProgress.value = false
    }

    private fun uploadLogs(userInputText: String? = null) {
        log.debug("uploadLogs: start")

        val viewModel = requireViewModel()

        // Returns at once; the upload runs on the payload scope, so callers never wait for it.
        Scopes.payload().launch {
            val result = logFileUtil.uploadLogs(userInputText)

            log.debug("uploadLogs: finished; result=$result")

            /**
             * Reset the in-progress flag.
             */
            viewModel.isContactUsInProgress.value = false

            // A toast with the outcome is shown only when the Internal feature is on; otherwise
            // the result is only logged.
            if (featureFlags.hasFeature(FeatureInfo.FeatureName.Internal)) {
                val message = if (result == LogFileUtil.UploadLogsResult.Success) {
                    "Finished log upload."
                } else {
                    "Log upload error. Ensure WiFi is on."
                }

                Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
