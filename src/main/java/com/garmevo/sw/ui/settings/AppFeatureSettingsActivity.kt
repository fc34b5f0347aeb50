/*
 * Settings screen built with Compose. It shows temperature and coordinate-system rows and, when
 * the view model's feature flag is on, a switch that starts or stops a UDP server run as a
 * WorkManager job. The activity owns the view model and the work requests, and a LiveData observer
 * registered in onCreate passes the worker's state on to the view model. Row taps only emit
 * view-model actions. The nested coordinator, once presented, answers those actions with
 * single-choice dialogs that push the chosen unit into shared Rx subjects. It also rebuilds the
 * view model's content from device settings and connectivity.
 */
package com.garmevo.sw.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.udpserver.UdpServerImpl
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearshared.util.Logger
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.DefaultCoordinator
import com.garmevo.sw.ui.component.Icons
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.settings.udpserver.UdpServerWorker
import com.garmevo.sw.utils.CoordinateSystem
import com.garmevo.sw.utils.CoordinateSystemPreferenceUtil
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.TemperatureUnit
import com.garmevo.sw.utils.TemperatureUtil
import com.garmevo.uicomponent.ui.device.HasDeviceScanCoordinator
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.attachSingleChoiceList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

class AppFeatureSettingsActivity : AppBarActivity() {

    /**
     * Assigned in onCreate before observeWorkStatus and setContent read it. Any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AppFeatureSettingsViewModel

    private val logger: Logger = LoggerModule.provider(AppFeatureSettingsActivity::class.simpleName ?: "")
    private val workManager: WorkManager = WorkManager.getInstance(this)
    /**
     * Keeps the currently registered observer so that a later observeWorkStatus call can detach
     * it, and so the observer can detach itself once the work stops.
     */
    private var serverObserver: Observer<List<WorkInfo>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { AppFeatureSettingsViewModel() },
        ).get(AppFeatureSettingsViewModel::class.java)
        // The observation is bound to this activity's lifecycle, so the worker's state reaches the
        // view model only while the activity is started. It stops when the activity is destroyed.
        observeWorkStatus()
        setContent {
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NavBars.SettingsNavBar(
                    titleView = {
                        Box(modifier = Modifier.clickable { finish() }) { Icons.ChevronLeft() }
                    },
                )
                AppFeatureSettingsView()
            }
        }
    }

    @Composable
    fun AppFeatureSettingsView() {
        val allowAndroidProxyFeatureFlag = viewModel.allowAndroidProxyFeatureFlag.collectAsState().value
        // The unit comes from an Rx stream switched to the main thread and turned into a Flow.
        // Fahrenheit is shown only until that stream delivers its first value.
        val unitState = TemperatureUtil.unit
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow()
            .collectAsState(initial = TemperatureUnit.Fahrenheit)
        val coordinateSystemUnitState = CoordinateSystemPreferenceUtil.unit
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow()
            .collectAsState(initial = CoordinateSystem.Decimal)
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(Colors.surface)) {
            item {
                SettingsViews.SectionHeaderRow(titleRes = R.string.settings_options_section_title)
                Views.SeparatorLine()
            }
            item {
                // The subtitle is the enum constant's name, not the localized label the dialog
                // lists. The click does no work here beyond emitting an action, which the
                // coordinator collects and answers with a dialog.
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                    icon = SettingsViews.SettingsIcons.Icon.Temperature,
                    title = LocalContext.current.getString(R.string.settings_temperature_title),
                    subtitle = unitState.value.name,
                    onClick = {
                        viewModel.actions.emit(AppFeatureSettingsViewModel.Action.DidSelectTemperature)
                    },
                )
                Views.SeparatorLine()
            }
            item {
                SettingsViews.SettingsRow(
                    type = SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                    icon = SettingsViews.SettingsIcons.Icon.Coordinate,
                    title = LocalContext.current.getString(R.string.settings_coordinate),
                    subtitle = coordinateSystemUnitState.value.name,
                    onClick = {
                        viewModel.actions.emit(AppFeatureSettingsViewModel.Action.DidSelectCoordinateSystem)
                    },
                )
                Views.SeparatorLine()
            }
            item {
                // With the flag off, this item renders nothing, so the whole advanced section,
                // header included, is absent.
                if (allowAndroidProxyFeatureFlag) {
                    val enableLocalSocketNetwork = viewModel.isLocalSocketConnectionEnabled.collectAsState().value
                    SettingsViews.SectionHeaderRow(titleRes = R.string.advanced_setting)
                    Views.SeparatorLine()
                    // The callback ignores the new checked value and branches on the current
                    // view-model value: enabled stops the work, disabled enqueues it. The switch
                    // is only redrawn when the view model's value changes, and this callback
                    // changes only the work, whose state the observer passes on.
                    SettingsViews.SwitchRow(
                        type = SettingsViews.SwitchRowTypes.TitleSwitch,
                        title = LocalContext.current.getString(R.string.enable_local_socket_connection),
                        checked = enableLocalSocketNetwork,
                        onCheckedChange = {
                            if (enableLocalSocketNetwork) {
                                stopUdpServer()
                            } else {
                                enqueueUdpServerWorker()
                            }
                        },
                    )
                    Views.SeparatorLine()
                }
            }
        }
    }

    private fun stopUdpServer() {
        logger.debug("stopUdpServer: stopping server")
        // Cancels every job carrying the tag, not just the uniquely named one. The resulting
        // CANCELLED state reaches the observer, which calls stopServer.
        workManager.cancelAllWorkByTag(UdpServerImpl.WORKER_TAG)
    }

    private fun enqueueUdpServerWorker() {
        logger.debug("enqueueUdpServerWorker: Enqueuing worker")
        val workRequest = OneTimeWorkRequest.Builder(UdpServerWorker::class.java)
            .addTag(UdpServerImpl.WORKER_TAG)
            .build()

        // Uses a fixed unique name with REPLACE, so a job already enqueued or running under that
        // name is cancelled and the new request takes its place.
        workManager.enqueueUniqueWork(
            "UdpServerWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    // Mirrors the UDP server worker state into the view model.
    private fun observeWorkStatus() {
        // Detaches any earlier observer so that repeated calls do not stack observers that would
        // each call startServer or stopServer.
        serverObserver?.let {
            workManager.getWorkInfosByTagLiveData(UdpServerImpl.WORKER_TAG).removeObserver(it)
        }
        val observer = Observer<List<WorkInfo>> { workInfoList ->
            logger.debug("WorkInfo State: $workInfoList")
            // Only the first WorkInfo of the tagged list decides the outcome. For example, a list
            // whose first entry is RUNNING or ENQUEUED calls startServer, while a first entry of
            // CANCELLED calls stopServer. An empty list only logs.
            workInfoList.firstOrNull()?.let { workInfo ->
                when (workInfo.state) {
                    // BLOCKED is grouped with the finished states, so work waiting on a
                    // prerequisite is treated as a stopped server.
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.FAILED,
                    WorkInfo.State.CANCELLED,
                    WorkInfo.State.BLOCKED,
                    -> {
                        viewModel.stopServer()
                        // The observer removes itself after a stop, so tagged work enqueued later
                        // is no longer passed to the view model by this registration.
                        serverObserver?.let {
                            workManager.getWorkInfosByTagLiveData(
                                UdpServerImpl.WORKER_TAG,
                            ).removeObserver(it)
                        }
                    }

                    else -> {
                        viewModel.startServer()
                    }
                }
            } ?: logger.debug("WorkInfo is null")
        }
        serverObserver = observer
        workManager.getWorkInfosByTagLiveData(UdpServerImpl.WORKER_TAG).observe(this, observer)
    }

    class AppFeaturesSettingsCoordinator :
        DefaultCoordinator<
            AppFeatureSettingsActivity,
            AppFeatureSettingsViewModel,
            Unit,
            >(
            AppFeatureSettingsActivity::class,
            AppFeatureSettingsViewModel::class,
            Unit::class,
        ),
        HasSharedConnectivityUtil,
        HasIntegratedGpsUnit,
        HasLifecycleContainerRegistry,
        HasAldanexDevice,
        HasTrackingSource,
        HasUserRecords,
        HasUserSource,
        HasDeviceScanCoordinator,
        HasDeviceUtil {

        private val disposable = CompositeDisposable()

        /**
         * Extending Log gives the coordinator the log object used in its methods.
         */
        companion object : Log()

        override suspend fun onPresented() {
            log.debug("presenting AppFeatureSettingsCoordinator")
            deviceScanCoordinator.attach(requireActivity().toViewPresenter())
            // combine waits until both sources have emitted once, then calls refreshViewModel with
            // the latest pair whenever either source emits. It runs in viewModelScope, so it ends
            // when the view model is cleared, not when the activity is destroyed.
            combine(
                deviceUtil.settings,
                connectivityUtil.hasConnectivity,
            ) { settings, hasConnectivity ->
                refreshViewModel(settings, hasConnectivity)
            }.launchIn(requireViewModel().viewModelScope)

            // Each action suspends collection until its dialog returns, so the next action is
            // handled only after the open dialog closes.
            requireViewModel().actions.onEach { action ->
                when (action) {
                    is AppFeatureSettingsViewModel.Action.DidSelectTemperature -> {
                        presentTemperatureDialog(requireActivity())
                    }
                    is AppFeatureSettingsViewModel.Action.DidSelectCoordinateSystem -> {
                        presentCoordinateSystemDialog(requireActivity())
                    }
                }
            }.launchIn(requireViewModel().viewModelScope)

            viewModelContainer.afterDestroy {
                disposable.clear()
            }
        }

        private fun refreshViewModel(settings: SharedDevice.Settings, hasConnectivity: Boolean) {
            // The !! throws if isWorkspaceUser holds no value. For any other user the content is
            // left untouched.
            if (userSource.isWorkspaceUser.value!!) {
                // The firmware version is read at refresh time and is not a combine input, so a
                // change to it alone does not rebuild the content.
                requireViewModel().content.value = AdvancedAppFeatureSettingsContent.buildFromSettings(
                    firmwareVersion = deviceUtil.firmwareVersion.value,
                    deviceSettings = settings,
                    hasCellConnection = hasConnectivity,
                )
            }
        }

        private suspend fun presentTemperatureDialog(context: Context) {
            // Requires the subject to already hold a unit; otherwise the !! throws before any
            // dialog appears.
            val currentUnit = TemperatureUtil.unit.value!!
            val units = TemperatureUnit.values()
            val currentIndex = units.indexOf(currentUnit)
            if (currentIndex == -1) return
            // Labels are built in enum order, so a list index chosen in the dialog maps straight
            // back to units at the same index.
            val list = units.map { context.getString(it.stringRes) }
            val result =
                DialogPresenter
                    .builder(context)
                    .setTitle(R.string.settings_temperature_title)
                    .attachSingleChoiceList(
                        list.toTypedArray(),
                        android.R.string.ok,
                        initialSelection = currentIndex,
                    )
                    .show()
            // A null result leaves the unit unchanged.
            result?.let {
                val selectedIndex = it
                log.debug("selected temperature unit $selectedIndex")
                // BUTTON_POSITIVE is -1, so that result returns without change. Any other value is
                // treated as a list index. For example, with the current index 0, a result of 1
                // publishes units[1], while a result of 0 publishes nothing.
                if (selectedIndex == DialogInterface.BUTTON_POSITIVE) return
                if (selectedIndex != currentIndex) {
                    val newTemperatureUnit = units[selectedIndex]
                    log.debug("selected temperature unit $newTemperatureUnit")
                    // Publishing on the subject updates every subscriber, including the
                    // temperature row, whose subtitle then shows the new unit's name.
                    TemperatureUtil.unit.onNext(newTemperatureUnit)
                }
            }
        }

        private suspend fun presentCoordinateSystemDialog(context: Context) {
            val currentUnit = CoordinateSystemPreferenceUtil.unit.value!!
            // A list rather than an array, but the indices line up with the dialog labels in the
            // same way as in the temperature dialog.
            val allCoordinates = CoordinateSystem.values().toList()
            val currentIndex = allCoordinates.indexOf(currentUnit)
            if (currentIndex == -1) return
            val list = allCoordinates.map { context.getString(it.stringRes) }
            val result =
                DialogPresenter
                    .builder(context)
                    .setTitle(R.string.settings_coordinate)
                    .attachSingleChoiceList(
                        list.toTypedArray(),
                        android.R.string.ok,
                        initialSelection = currentIndex,
                    )
                    .show()
            result?.let {
                val selectedIndex = it
                // The same handling as in the temperature dialog: a result of -1 or a null result
                // changes nothing.
                if (selectedIndex == DialogInterface.BUTTON_POSITIVE) return
                if (selectedIndex != currentIndex) {
                    val newTemperatureUnit = allCoordinates[selectedIndex]
                    log.debug("selected coordinate system $newTemperatureUnit")
                    // The new value reaches the coordinate row through the flow it collects, which
                    // redraws the subtitle.
                    CoordinateSystemPreferenceUtil.unit.onNext(newTemperatureUnit)
                }
            }
        }
    }
}
