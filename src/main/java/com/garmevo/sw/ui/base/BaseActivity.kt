/*
 * Base for activities that registers each instance with the lifecycle container registry under an
 * id kept as an intent extra. Because the same intent is read in onCreate and onDestroy, both
 * resolve the same id. Before registering, onCreate checks whether the application finished its
 * setup; if not, it asks AppCoordinator to relaunch the app and finishes this task's activities.
 */
package com.garmevo.sw.ui.base

import android.os.Bundle
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.ui.AppCoordinator
import com.garmevo.sw.ui.utils.RegisteredActivity
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.LifecycleContainerRegistry
import com.garmevo.uicomponent.util.ViewPresenter

abstract class BaseActivity: RegisteredActivity(), HasLifecycleContainerRegistry {
    companion object: Log()

    val presenter: ViewPresenter by lazy { toViewPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A false flag here means the process started directly into this activity; with no return,
        // registration below still runs after finishAffinity.
        if (!AppCoordinator.didSetupApplication) {
            log.warn("detected the system relaunched this activity; relaunching app and finishing activity")
            AppCoordinator.relaunchApplicationIfNeeded(this, ShutdownReason.SystemKilledApp)
            finishAffinity()
        }

        val instanceId = findOrCreateInstanceId()
        lifecycleContainerRegistry.onCreate(this, instanceId)
    }

    override fun onDestroy() {
        super.onDestroy()

        val instanceId = findOrCreateInstanceId()
        lifecycleContainerRegistry.onDestroy(this, instanceId)
    }

    private fun findOrCreateInstanceId(): String {
        // The first call writes the generated id back into the intent, so every later call returns
        // that stored id.
        var instanceId: String? = intent.getStringExtra(LifecycleContainerRegistry.InstanceIdExtra)

        if (instanceId == null) {
            // Activity was launched for the first time
            instanceId = LifecycleContainerRegistry.buildInstanceId()
            intent.putExtra(LifecycleContainerRegistry.InstanceIdExtra, instanceId)
        }

        return instanceId
    }
}
