/*
 * Shows a settings screen with one switch that starts or stops a UDP server run as a WorkManager
 * worker. A tap does not flip the switch itself. It only enqueues or cancels the tagged work. The
 * observer set up in onCreate maps each reported work state to startServer or stopServer on the
 * view model. That updates the state flow the switch reads and also writes the value to a stored
 * preference. The observer must be registered before content is set so that state changes reach
 * the view model.
 */
package com.garmevo.sw.ui.settings.udpserver

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmevo.somewearcore.udpserver.UdpServer
import com.garmevo.somewearcore.udpserver.UdpServerImpl
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withBoolean
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import kotlinx.coroutines.flow.MutableStateFlow

class AdvancedAppFeatureSettingsActivity : AppBarActivity() {
    private val logger: Logger =
        LoggerModule.provider(AdvancedAppFeatureSettingsActivity::class.simpleName.orEmpty())
    private val workManager: WorkManager = WorkManager.getInstance(this)
    private var serverObserver: Observer<List<WorkInfo>>? = null
    /**
     * Created lazily on first access in observeWorkStatus. The query is by tag, so it sees any
     * work carrying UdpServerImpl.WORKER_TAG, not only the unique "UdpServerWorker" request.
     */
    private val serverWorkInfos by lazy { workManager.getWorkInfosByTagLiveData(UdpServerImpl.WORKER_TAG) }

    private lateinit var viewModel: AppFeatureSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ViewModelFactory {
            AppFeatureSettingsViewModel()
        })[AppFeatureSettingsViewModel::class.java]

        observeWorkStatus()

        setPageContent(
            navBarTitle = getString(R.string.advanced_setting)
        ) {
            AdvancedAppFeatureSettingsView()
        }
    }


    @Composable
    fun AdvancedAppFeatureSettingsView() {
        // collectAsState recomposes the screen whenever the observer moves the flow.
        val isLocalSocketConnectionEnabled = viewModel.isLocalSocketConnectionEnabled().collectAsState().value

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsViews.SwitchRow(
                type = SettingsViews.SwitchRowTypes.TitleSwitch,
                icon = SettingsViews.SettingsIcons.Icon.CellChannel,
                title = stringResource(id = R.string.enable_local_socket_connection),
                checked = isLocalSocketConnectionEnabled
            ) {
                // The action is chosen from the value shown at tap time. The switch changes only
                // after WorkManager reports the new state back through the observer.
                if (isLocalSocketConnectionEnabled) {
                    stopUdpServer()
                } else {
                    enqueueUdpServerWorker()
                }
            }

            Views.SeparatorLine()
        }
    }

    class AppFeatureSettingsViewModel : ViewModel() {
        /**
         * The first value comes from a live server instance if one is set up, otherwise false. The
         * stored preference is not read here.
         */
        private val isServerRunningFromBefore = if (UdpServer.isSetup)UdpServer.instance.isRunning() else false
        private var isServerEnabled = UserIdentityPreference.withBoolean(UdpServer.SP_BLUE_UTM_IS_SERVER_ENABLED).defaultValue { false }
        private val isLocalSocketConnectionEnabled = MutableStateFlow<Boolean>(isServerRunningFromBefore)
        fun isLocalSocketConnectionEnabled(): MutableStateFlow<Boolean> {
            return isLocalSocketConnectionEnabled
        }

        fun startServer() {
            isLocalSocketConnectionEnabled.value = true
            // Copies the shown state into the preference, so the stored flag follows worker state
            // rather than user taps.
            isServerEnabled.value = isLocalSocketConnectionEnabled.value
        }

        fun stopServer() {
            isLocalSocketConnectionEnabled.value = false
            isServerEnabled.value = isLocalSocketConnectionEnabled.value
        }
    }


    internal fun stopUdpServer() {
        logger.debug("stopUdpServer: stopping server")
        // Cancels every job with the tag. The resulting CANCELLED state reaches the observer,
        // which then calls stopServer.
        workManager.cancelAllWorkByTag(UdpServerImpl.WORKER_TAG)
    }

    internal fun enqueueUdpServerWorker() {
        logger.debug("enqueueUdpServerWorker: Enqueuing worker")
        // The REPLACE policy means a second enqueue under the same unique name cancels any
        // existing request and runs a fresh one. Only one such request is kept.
        workManager.enqueueUniqueWork(
            "UdpServerWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(UdpServerWorker::class.java)
                .addTag(UdpServerImpl.WORKER_TAG)
                .build()
        )
    }

    private fun observeWorkStatus() {
        // Drops any earlier observer so repeat calls never leave two observers driving the view
        // model.
        serverObserver?.let {
            serverWorkInfos.removeObserver(it)
        }

        serverObserver = Observer { workInfoList ->
            logger.debug("WorkInfo State: $workInfoList")
            // Only the first entry's state decides. For example, ENQUEUED or RUNNING turns the
            // switch on, while CANCELLED turns it off.
            val workInfo = workInfoList.firstOrNull()
            if (workInfo != null) {
                when (workInfo.state) {
                    // BLOCKED is grouped with the finished states, so a blocked worker shows as
                    // off.
                    WorkInfo.State.FAILED,
                    WorkInfo.State.BLOCKED,
                    WorkInfo.State.CANCELLED,
                    WorkInfo.State.SUCCEEDED -> {
                        viewModel.stopServer()
                        // The observer keeps listening, so the switch follows a later start.
                    }

                    else -> viewModel.startServer()

                }
            } else {
                // An empty list leaves the switch at its current value.
                logger.debug("WorkInfo is null")
            }
        }

        // The observer is bound to this activity's lifecycle, so updates arrive only while the
        // activity is active.
        serverWorkInfos.observe(
            this,
            serverObserver!!
        )
    }


}
