/*
 * Watches user-device registration results while a host screen is attached; when a result is
 * IdentityDiffers, it starts the setup activity class given to the constructor. attach stores the
 * host and subscribes to its lifecycle: each resume cancels any running listener job and launches
 * a new one in Scopes.payload(), and destroy clears the host and cancels the job. Other events are
 * ignored, so the listener keeps running from resume until the next resume or destroy.
 */
package com.garmevo.uicomponent.ui

import android.app.Activity
import android.content.Intent
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.user.UserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeviceSetupCoordinator(
    private val deviceSetupActivity: Class<out Activity>
) : HasUserDeviceRegistrationUtil {

    /**
     * Set by attach and cleared on OnDestroy; while it is null, an IdentityDiffers result starts
     * nothing.
     */
    private var homeActivity: ViewPresenter? = null
    private var registrationListenerJob: Job? = null

    private fun subscribeToUserRegistrationUpdates() {
        registrationListenerJob = userDeviceRegistrationUtil
            .updates
            .onEach { result ->
                if (result is UserDeviceRegistrationUtil.DeviceRegistrationResult.IdentityDiffers) {
                    homeActivity?.context?.startActivity(Intent(homeActivity!!.context, deviceSetupActivity))
                }
            }
            .launchIn(Scopes.payload())
    }

    fun attach(
        homeActivity: ViewPresenter
    ) {
        this@DeviceSetupCoordinator.homeActivity = homeActivity
        homeActivity.lifecycleObserver.subscribe {
            when (it) {
                LifecycleEvent.OnResume -> {
                    // Cancelling before resubscribing leaves at most one collector, so repeated
                    // resumes don't launch duplicate setup activities.
                    if (registrationListenerJob != null) {
                        registrationListenerJob!!.cancel()
                    }
                    subscribeToUserRegistrationUpdates()
                }

                LifecycleEvent.OnDestroy -> {
                    this@DeviceSetupCoordinator.homeActivity = null
                    registrationListenerJob?.cancel()
                }

                else -> Unit
            }
        }
    }

    companion object : Log()
}
