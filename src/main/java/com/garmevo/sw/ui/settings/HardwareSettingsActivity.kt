/*
 * Shows the hardware settings screen for a paired device as a Compose list of tracking, network
 * and device rows, plus GPS and backhaul debug sections when hidden voice options are on.
 * HardwareSettingsView gathers state from device, tracking, feature-flag and view-model flows and
 * passes it into the section builders. The section builders turn user input into Action values
 * emitted on viewModel.actions. The view model is built through a factory and reaches back to the
 * current activity through a static weak reference when it needs the Bluetooth connect permission.
 * That request suspends on a stored continuation, which onRequestPermissionsResult or onDestroy
 * later resumes.
 */
package com.garmevo.sw.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.aldanex.gen.CommandProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.util.NfcUtils
import com.garmevo.somewearcore.util.PositiveIntIdProvider
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.DeviceUtil
import com.garmevo.somewearshared.core.util.GpsFixQuality
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.HasTrackingUtil
import com.garmevo.somewearshared.source.HasFeatureFlags
import com.garmevo.somewearshared.user.HasUserDeviceRegistrationUtil
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.R
import com.garmevo.sw.audio.HasBlePttButtonCoordinator
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.ble.BleSelectorActivity
import com.garmevo.sw.ui.component.AppBarActivity
import com.garmevo.sw.ui.component.Buttons
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.component.VerticalSpacer
import com.garmevo.sw.ui.component.Views
import com.garmevo.sw.ui.component.context
import com.garmevo.sw.ui.settings.HardwareSettingsAppViewModel.Action.*
import com.garmevo.sw.utils.GenericDialogPrompt
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.sw.utils.auth.HasAuthUtil
import com.garmevo.sw.utils.extensions.subscribeAsState
import com.garmevo.uicomponent.device.NfcViewModel
import com.garmevo.uicomponent.ui.device.DeviceStatusBarViewModel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference

/**
 * Owns the screen's HardwareSettingsAppViewModel and the pending Bluetooth permission request.
 * Most row changes are not applied here: they become Actions on viewModel.actions. The rows then
 * show whatever state the view model and device flows report back. The exceptions are Forget
 * Device, which calls unpairDevice directly, and the debug rate editor, which validates its input
 * here first.
 */
class HardwareSettingsActivity :
    AppBarActivity(),
    HasAuthUtil,
    HasDeviceUtil,
    HasFeatureFlags,
    HasAldanexDevice,
    HasSharedConnectivityUtil,
    HasTrackingUtil,
    HasUserDeviceRegistrationUtil,
    HasBlePttButtonCoordinator,
    HasUserRecords,
    HasUserSource {
    /**
     * Assigned in onCreate before setContent, so every composable below can read it. Reading it
     * before that assignment throws UninitializedPropertyAccessException, as with any lateinit
     * property.
     */
    lateinit var viewModel: HardwareSettingsAppViewModel
    /**
     * Code of the permission request currently in flight. onRequestPermissionsResult compares
     * incoming codes against it so that results for other requests are ignored, and it clears the
     * code once it matches.
     */
    private var permissionRequestCode: Int? = null
    /**
     * The suspended caller of requestBluetoothConnectPermission, if there is one. While this
     * continuation is active, a second request returns false at once instead of stacking another
     * system dialog.
     */
    private var permissionContinuation: CancellableContinuation<Boolean>? = null
    /**
     * These labels are getters, so each read calls getString again. They follow the current
     * resources instead of a value captured when the activity object was constructed, before it
     * had a context to read strings from.
     */
    private val networkPowerModeText get() = getString(R.string.swui_settings_radio_power_mode)
    private val firmwareVersionText get() = getString(R.string.hotspot_firmware_title)
    private val coreContentVersionText get() = getString(R.string.aldanex_firmware_content_version)
    private val pttDoubleTapWarning get() = getString(R.string.ptt_double_tap_warning)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this instance before the view model is obtained. The factory lambda runs only
        // when the ViewModelProvider has no stored model, and that model survives configuration
        // changes. Its permission callback therefore looks the activity up through this reference
        // instead of capturing the first instance. A recreated activity overwrites the reference
        // here.
        activeActivity = WeakReference(this)

        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory {
                    // The requestBluetoothPermission lambda falls back to false when no activity
                    // is reachable, for example once the weak reference is cleared, so the model
                    // sees that case as a refusal. NfcUtils gets the application context, which
                    // lives as long as the retained model does, unlike this activity.
                    HardwareSettingsAppViewModel(
                        deviceUtil = DeviceUtil.instance,
                        requestBluetoothPermission = { activeActivity?.get()?.requestBluetoothConnectPermission() ?: false },
                        nfcUtils = NfcUtils(this.applicationContext),
                    )
                },
            )[HardwareSettingsAppViewModel::class.java]

        // The screen is a settings nav bar stacked above HardwareSettingsView. The Account link
        // launches presentAccountActivity from a scope remembered by this composition, and back
        // simply finishes the activity.
        setContent {
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                NavBars.SettingsNavBar(
                    titleView = { Text(text = stringResource(R.string.hardware)) },
                    barItems = {
                        Text(
                            text = stringResource(R.string.account),
                            modifier =
                                Modifier.clickable {
                                    coroutineScope.launch { presentAccountActivity() }
                                },
                        )
                    },
                    onBack = { finish() },
                )
                HardwareSettingsView()
            }
        }
    }

    /**
     * Requests the bluetooth connect permission and suspends until the user responds. Returns
     * whether the permission was granted, or false if a request is already pending.
     */
    internal suspend fun requestBluetoothConnectPermission(): Boolean {
        // The BLUETOOTH_CONNECT permission only exists on API 31 and later
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true
        }

        // A continuation that is no longer active, because it was already resumed or its caller
        // was cancelled, does not block a new request. Only a caller that is still waiting makes
        // this method return false.
        val existingContinuation = permissionContinuation
        if (existingContinuation != null && existingContinuation.isActive) {
            log.trace("requestBluetoothConnectPermission: skip - already requested")
            return false
        }

        // The continuation is stored before the system dialog is requested, so a result for this
        // request finds a caller to resume. Each call draws a fresh code from
        // PositiveIntIdProvider, which lets onRequestPermissionsResult tell this request apart
        // from an older or unrelated one.
        return suspendCancellableCoroutine { continuation ->
            permissionContinuation = continuation
            val requestCode = PositiveIntIdProvider.nextId()
            log.trace("Requesting bluetooth connect permission...")
            requestPermissions(
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                requestCode,
            )
            permissionRequestCode = requestCode
        }
    }

    /**
     * Matches the result to the pending Bluetooth request by its code, then resumes the waiting
     * caller with whether the first permission was granted. A result carrying any other code
     * returns early and leaves both the stored code and the continuation untouched.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The code is cleared on a match, so a second delivery with the same code falls into the
        // early return.
        if (requestCode == this@HardwareSettingsActivity.permissionRequestCode) {
            this@HardwareSettingsActivity.permissionRequestCode = null
        } else {
            return
        }

        // Only the first entry is checked, because a single permission is requested. An empty
        // array, which Android delivers when the request is interrupted, counts as denied. For
        // example, grantResults = [PERMISSION_DENIED] and grantResults = [] both give false, while
        // [PERMISSION_GRANTED] gives true.
        val granted = grantResults.firstOrNull()?.let { it == PackageManager.PERMISSION_GRANTED } ?: false
        if (!granted) {
            log.warn("User denied bluetooth connect permission; requestCode=$requestCode")
        }

        // Resuming the continuation, rather than only clearing it, is what lets the suspended
        // coroutine continue, such as the pair button's tap handler waiting on the answer.
        this@HardwareSettingsActivity.permissionContinuation
            ?.resumeIfActive(granted)
    }

    /**
     * A caller still waiting when this activity is destroyed is resumed with false. Otherwise it
     * would stay suspended for a result this instance can no longer receive.
     */
    override fun onDestroy() {
        permissionContinuation?.resumeIfActive(false)
        super.onDestroy()
    }

    /**
     * Returns as soon as the launch is queued. The coordinator runs in viewModelScope, so
     * cancelling the nav bar's remembered composition scope does not cut the presentation short.
     */
    internal suspend fun presentAccountActivity() {
        viewModel.viewModelScope.launch {
            AccountSettingsCoordinator().present(this@HardwareSettingsActivity)
        }
    }

    /**
     * Starts BleSelectorActivity from viewModelScope. The disconnected row calls this after a
     * granted permission on tap, and directly on long press.
     */
    private fun presentBleSelectorActivity() {
        viewModel.viewModelScope.launch {
            val intent = Intent(this@HardwareSettingsActivity, BleSelectorActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Collects every source the list needs, mostly with lifecycle awareness, so those collections
     * pause while the activity is below the started state. viewModelContent stays null until the
     * view model has content, and the sections then receive each of its members as null.
     */
    @Composable
    fun HardwareSettingsView() {
        val connectionEvent by deviceUtil.connectionState.collectAsStateWithLifecycle()
        val firmwareVersion by aldanexDevice.firmwareVersion.collectAsStateWithLifecycle()
        val resourceAssignmentAllowed = userDeviceRegistrationUtil.resourceAssignmentAllowed
        val identifiers by aldanexDevice.identifiers.collectAsStateWithLifecycle()
        val isNode = deviceUtil.isNode()
        // Read through .value rather than a delegate. Radio capability is derived from whatever
        // firmware version the flow holds at this recomposition.
        val isRadioCapable =
            deviceUtil.firmwareVersion
                .collectAsStateWithLifecycle()
                .value.isRadioCapable()
        val isTracking by trackingUtil.isTracking.collectAsStateWithLifecycle()
        val trackingFrequencySeconds by viewModel.trackingFrequencySeconds.collectAsStateWithLifecycle()
        val battery by aldanexDevice.battery.collectAsStateWithLifecycle()
        val viewModelContent = viewModel.content.collectAsStateWithLifecycle().value
        // Scanning counts as not connected. The disconnected row stays visible and switches its
        // button text to the pairing label while isScanning is true.
        val isDeviceConnected = connectionEvent == DeviceConnectionState.Connected
        val showHiddenVoiceOptions: Boolean = viewModel.showHiddenVoiceOptions.subscribeAsState().value
        val hasMesh by featureFlags.hasMesh.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()

        val gpsHealth = viewModel.gpsHealth.collectAsState().value
        val gpsQuality by aldanexDevice.quality.collectAsStateWithLifecycle()
        val radioChannelRowState by viewModel.radioChannelRowState.collectAsStateWithLifecycle()
        val firmwareUpdateProgress by viewModel.firmwareUpdateProgress.subscribeAsState()
        val showTurnOffLowDataModePrompt = viewModel.showTurnOffLowDataModePrompt
        val coreContentVersion = viewModel.coreContentVersion
        val isSatelliteDisabled by viewModel.isSatelliteDisabled.collectAsStateWithLifecycle()
        val isScanning = connectionEvent == DeviceConnectionState.Scanning

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Colors.surface),
            ) {
                // The pairing call-to-action is added only while not connected. The sections below
                // are still added in every state, with most of their rows disabled.
                if (!isDeviceConnected) {
                    item {
                        HardwareDisconnectedRow(isScanning = isScanning)
                    }
                }
                trackingSection(
                    isDeviceConnected = isDeviceConnected,
                    isTracking = isTracking,
                    trackingMsl = viewModelContent?.altitude,
                    trackingSpeedCourse = viewModelContent?.speedAndCourse,
                    coroutineScope = coroutineScope,
                    trackingFrequencySeconds = trackingFrequencySeconds,
                )
                // The radio channel row is enabled only when the firmware is radio capable and the
                // mesh feature flag is on; either condition alone is not enough.
                networkSection(
                    isDeviceConnected = isDeviceConnected,
                    networkBackhaul = viewModelContent?.backhaul,
                    networkSatellite = viewModelContent?.satellite,
                    networkMeshRadio = viewModelContent?.mesh,
                    powermode = viewModelContent?.powerMode,
                    isRadioEnabled = isRadioCapable && hasMesh,
                    isLowDataEnabled = viewModelContent?.lowDataEnabled.enabled,
                    coroutineScope = coroutineScope,
                    radioChannel = radioChannelRowState,
                    lowDataModeRow = viewModelContent?.lowDataEnabled,
                )
                // firmwareVersion.displayString is the text shown when no update is running;
                // firmwareUpdateProgress decides inside the section whether progress replaces it.
                deviceSection(
                    isDeviceConnected = isDeviceConnected,
                    ledCommand = viewModelContent?.ledEnabled,
                    buttonFunction = viewModelContent?.buttonFunction,
                    communicationMode = viewModelContent?.connectionMode,
                    vibrationFeedbackCommand = viewModelContent?.hapticsEnabled,
                    firmwareVersion = firmwareVersion.displayString,
                    firmwareUpdateProgress = firmwareUpdateProgress,
                    showBleAdvertisedName = viewModelContent?.bleAdvertiseName,
                    shouldShowVoiceSettings = showHiddenVoiceOptions,
                    radioEnabled = isRadioCapable,
                    hasRadioFlag = hasMesh,
                    coroutineScope = coroutineScope,
                    coreContentVersion = coreContentVersion.value,
                )
                // The value returned by HardwareSettingsReassignItem is invoked with the item
                // scope this, so whatever it draws lands inside this lazy item.
                item {
                    HardwareSettingsReassignItem(isDeviceConnected, resourceAssignmentAllowed, coroutineScope, this@HardwareSettingsActivity)(this)
                }
                // The GPS health and location backhaul debug sections appear only while hidden
                // voice options are on, after every normal row.
                if (showHiddenVoiceOptions) {
                    gpsHealthDebugSection(gpsHealth)
                    locationBackhaulDebugSection(viewModel)
                }
            }
            // Shown while showTurnOffLowDataModePrompt holds true. The dismiss callback does
            // nothing, so the value stays true and the prompt stays up until one of its two
            // actions runs. Those actions call hideTurnOffLowDataModePrompt and
            // turnOffLowDataMode, in the same order as the cancel and confirm labels passed before
            // them.
            GenericDialogPrompt(
                showTurnOffLowDataModePrompt.value,
                {},
                stringResource(R.string.swui_low_data_disable_title),
                stringResource(R.string.swui_low_data_disable_desc),
                stringResource(R.string.cancel),
                stringResource(R.string.confirm),
                { viewModel.hideTurnOffLowDataModePrompt() },
                { viewModel.turnOffLowDataMode() },
            )
        }
    }

    /**
     * Adds the tracking rows: the tracking switch, the interval row, and the altitude and
     * speed-and-course switches. Each switch only emits an Action. The state each row displays
     * comes from this function's parameters, that is, from isTracking and the content items.
     */
    internal fun LazyListScope.trackingSection(
        isDeviceConnected: Boolean,
        isTracking: Boolean,
        trackingMsl: HardwareSettingsContent.BooleanItem?,
        trackingSpeedCourse: HardwareSettingsContent.BooleanItem?,
        coroutineScope: CoroutineScope,
        trackingFrequencySeconds: Int,
    ) {
        item {
            Views.SectionSpacer(
                modifier = Modifier.padding(start = Spacers.rowPadding),
            )
        }

        item {
            // Tracking
            Views.SeparatorLine()
            // Keyed on isTracking, so this local copy resets whenever the tracking flow reports a
            // new value. The listener is a plain callback, which is why the suspending emit is
            // wrapped in a launch.
            val isTrackingState = remember(isTracking) { mutableStateOf(isTracking) }
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        title = stringResource(id = R.string.tracking),
                        state = isTracking,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        isTrackingState.value = state
                                        viewModel.actions.emit(DidToggleTracking)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // The subtitle renders trackingFrequencySeconds through secondsToDisplayText. A tap emits
        // DidTapTrackingInterval and leaves choosing the new value to the view model.
        item {
            // Tracking Interval
            SettingsViews.SettingsRow(
                SettingsViews.CommonSettingsRowTypes.TitleWithValueTextAndArrow,
                title = LocalContext.current.getString(R.string.tracking_interval),
                subtitle = secondsToDisplayText(trackingFrequencySeconds),
                disabled = !isDeviceConnected,
                onClick = {
                    coroutineScope.launch {
                        viewModel.actions.emit(DidTapTrackingInterval)
                    }
                },
            )
            Views.SeparatorLine()
        }

        // The remember key is the item's enabled flag, so a changed value in the content resets
        // the local state. Title and caption come from the content item rather than from string
        // resources.
        item {
            // Altitude
            val trackingMslState = remember(trackingMsl.enabled) { mutableStateOf(trackingMsl.enabled) }
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        title = trackingMsl.title,
                        caption = trackingMsl.caption,
                        state = trackingMsl.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        trackingMslState.value = state
                                        viewModel.actions.emit(DidTapAltitudeSwitch)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Mirrors the altitude row: its title, caption and state come from the content item, and a
        // change emits DidTapSpeedCourse.
        item {
            // Speed & Course
            val trackingSpeedCourseState = remember(trackingSpeedCourse.enabled) { mutableStateOf(trackingSpeedCourse.enabled) }
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        title = trackingSpeedCourse.title,
                        caption = trackingSpeedCourse.caption,
                        state = trackingSpeedCourse.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        trackingSpeedCourseState.value = state
                                        viewModel.actions.emit(DidTapSpeedCourse)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }
    }

    /**
     * Adds the network rows: backhaul, satellite, mesh radio, radio channel, power mode and the
     * low-data switch. isLowDataEnabled is passed separately from lowDataModeRow. The low-data
     * switch shows that value and takes only its title from the row item.
     */
    private fun LazyListScope.networkSection(
        isDeviceConnected: Boolean,
        networkBackhaul: HardwareSettingsContent.BooleanItem?,
        networkSatellite: HardwareSettingsContent.BooleanItem?,
        networkMeshRadio: HardwareSettingsContent.BooleanItem?,
        powermode: CommandProto.SettingsCommand.PowerMode?,
        isRadioEnabled: Boolean,
        isLowDataEnabled: Boolean,
        coroutineScope: CoroutineScope,
        radioChannel: RadioChannel?,
        lowDataModeRow: HardwareSettingsContent.BooleanItem?,
    ) {
        // Network
        item {
            Views.SectionSpacer(
                modifier = Modifier.padding(start = Spacers.rowPadding),
            )
        }
        item {
            // Backhaul
            val networkBackhaulState = remember(networkBackhaul.enabled) { mutableStateOf(networkBackhaul.enabled) }
            // This row passes no disabled argument, so it uses SettingsRow's default instead of
            // following the connection state like its neighbours.
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        secondaryIcon = SettingsRowTypes.NoIcon,
                        title = networkBackhaul.title,
                        caption = networkBackhaul.caption,
                        state = networkBackhaul.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        networkBackhaulState.value = state
                                        viewModel.actions.emit(DidTapBackhaulSwitch)
                                    }
                                }
                            },
                    ),
            )
            Views.SeparatorLine()
        }

        // A change emits DidTapSatelliteSwitch. The view model reports the result back through
        // content.satellite.
        item {
            // Satellite
            val networkSatelliteState = remember(networkSatellite.enabled) { mutableStateOf(networkSatellite.enabled) }
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        title = networkSatellite.title,
                        caption = networkSatellite.caption,
                        state = networkSatellite.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        networkSatelliteState.value = state
                                        viewModel.actions.emit(DidTapSatelliteSwitch)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        item {
            // Mesh Radio
            val networkMeshRadioState = remember(networkMeshRadio.enabled) { mutableStateOf(networkMeshRadio.enabled) }
            // Carries the experimental secondary icon and, unlike the backhaul and satellite rows,
            // shows no caption.
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        secondaryIcon = SettingsRowTypes.ExperimentalIcon,
                        title = networkMeshRadio.title,
                        state = networkMeshRadio.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        networkMeshRadioState.value = state
                                        viewModel.actions.emit(DidTapMeshSwitch)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        item {
            // Radio Channel
            val radioChannelState = radioChannel
            // The channel row is disabled when not connected, or when no channel state has arrived
            // yet. For example, connected with radioChannel null still gives true. The outer
            // disabled flag tracks the connection only.
            val isChannelRowDisabled = !isDeviceConnected || radioChannelState == null

            // Each channel and tooltip callback maps one-to-one to an Action. The view model
            // decides what join, leave, QR code, rename and the info tooltip do.
            SettingsRow(
                settingTypeData =
                    RadioChannelRow(
                        isEnabled = isRadioEnabled,
                        state = radioChannelState,
                        isDisabled = isChannelRowDisabled,
                        clickListener =
                            object : RadioChannelRowEventListener {
                                override fun onJoinClicked() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectJoinChannel)
                                    }
                                }

                                override fun onLeaveClicked() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectLeaveChannel)
                                    }
                                }

                                override fun onQrCodeClicked() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectQRCode)
                                    }
                                }

                                override fun onRenameClicked() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectRenameChannel)
                                    }
                                }
                            },
                        tooltip =
                            object : InfoTooltipListener {
                                override fun onClose() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidCloseInfoTooltip)
                                    }
                                }

                                override fun onLearnMore() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectSecureMeshLearnMore)
                                    }
                                }

                                override fun onOpenTooltip() {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidSelectRadioChannelInfo)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        item {
            // Network Power Mode
            val context = LocalContext.current
            // Three options, and the chosen list index is passed to PowerMode.forNumber, so their
            // order must match the proto numbering. For example, choosing the second option sends
            // DidChangePowerMode(forNumber(1)). An index above 2 would resend the current mode
            // instead. The selection is remembered keyed on powermode, so a new mode from the
            // content resets it.
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSelector(
                        iconId = SettingsRowTypes.NoIcon,
                        title = networkPowerModeText,
                        sectionIcon = null,
                        optionSelected = remember(powermode) { mutableStateOf(powermode) },
                        options =
                            listOf(
                                context.getString(R.string.normal),
                                context.getString(R.string.save),
                                context.getString(R.string.save_plus),
                            ),
                        selectorEventListener =
                            object : SettingsRowSelectorEventListener {
                                override fun onOptionSelected(index: Int) {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(
                                            DidChangePowerMode(
                                                if (index > 2) powermode else CommandProto.SettingsCommand.PowerMode.forNumber(index),
                                            ),
                                        )
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Unlike the toggle actions above, this switch sends the requested state itself with
        // DidChangeLowDataMode. The info icon emits DidSelectLowDataInfo, and developerMode is
        // fixed to false.
        item {
            // Extra Savings
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        iconId = SettingsRowTypes.NoIcon,
                        title = lowDataModeRow.title,
                        caption = null,
                        state = isLowDataEnabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidChangeLowDataMode(state))
                                    }
                                }
                            },
                    ),
                tooltipInfoAction = { coroutineScope.launch { viewModel.actions.emit(DidSelectLowDataInfo) } },
                developerMode = false,
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }
    }

    /**
     * Adds the device rows, from LED through factory reset. Rows that depend on the radio or voice
     * flags each sit in their own item and decide inside it whether to draw anything.
     */
    private fun LazyListScope.deviceSection(
        isDeviceConnected: Boolean,
        ledCommand: HardwareSettingsContent.BooleanItem?,
        buttonFunction: CommandProto.SettingsCommand.ButtonFunction?,
        communicationMode: CommandProto.SettingsCommand.ConnectionMode?,
        vibrationFeedbackCommand: HardwareSettingsContent.BooleanItem?,
        firmwareVersion: String,
        firmwareUpdateProgress: Int,
        showBleAdvertisedName: Boolean?,
        shouldShowVoiceSettings: Boolean,
        radioEnabled: Boolean,
        hasRadioFlag: Boolean,
        coroutineScope: CoroutineScope,
        coreContentVersion: String,
    ) {
        item {
            // Device Section
            Views.SectionSpacer(
                modifier = Modifier.padding(start = Spacers.rowPadding),
            )
        }

        item {
            // LED
            val ledCommandState = remember(ledCommand.enabled) { mutableStateOf(ledCommand.enabled) }
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        title = stringResource(id = R.string.led),
                        state = ledCommand.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        ledCommandState.value = state
                                        viewModel.actions.emit(DidToggleLEDLight)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        item {
            // Button configurator
            val selectedItem = mutableIntStateOf(if (isDeviceConnected) buttonFunction?.number ?: -1 else -1)

            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSelector(
                        iconId = SettingsRowTypes.NoIcon,
                        title = stringResource(id = R.string.system_button),
                        sectionIcon = null,
                        optionSelected = selectedItem,
                        options =
                            listOf(
                                context().getString(R.string.disabled),
                                context().getString(R.string.channel_chat),
                                context().getString(R.string.quick_chat),
                                context().getString(R.string.ptt),
                                context().getString(R.string.sw),
                                context().getString(R.string.panic_alert),
                            ),
                        selectorEventListener =
                            object : SettingsRowSelectorEventListener {
                                override fun onOptionSelected(selectedIndex: Int) {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(DidChangeButtonFunction(selectedIndex))
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        item {
            // PTT Comms
            val selectedItem = remember(communicationMode) { mutableStateOf(communicationMode) }

            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSelector(
                        iconId = SettingsRowTypes.NoIcon,
                        title = stringResource(id = R.string.ptt_comm),
                        sectionIcon = null,
                        optionSelected = selectedItem,
                        options = listOf(context().getString(R.string.ble), context().getString(R.string.wifi)),
                        selectorEventListener =
                            object : SettingsRowSelectorEventListener {
                                override fun onOptionSelected(selectedIndex: Int) {
                                    coroutineScope.launch {
                                        viewModel.actions.emit(
                                            DidChangeConnectionMode(
                                                if (selectedIndex > 1) communicationMode else CommandProto.SettingsCommand.ConnectionMode.forNumber(selectedIndex),
                                            ),
                                        )
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Keyed on the item's enabled flag like the other switches. A change emits
        // DidToggleHaptics without the new state.
        item {
            // Vibration Feedback
            val vibrationFeedbackState =
                remember(vibrationFeedbackCommand.enabled) { mutableStateOf(vibrationFeedbackCommand.enabled) }

            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithSwitch(
                        title = stringResource(id = R.string.vibration_feedback),
                        state = vibrationFeedbackCommand.enabled,
                        sectionIcon = null,
                        switchListener =
                            object : SettingsRowSwitchEventListener {
                                override fun onSwitchChanged(state: Boolean) {
                                    coroutineScope.launch {
                                        vibrationFeedbackState.value = state
                                        viewModel.actions.emit(DidToggleHaptics)
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Computed while building the section. When the progress counts as valid, the firmware row
        // shows the progress string formatted with that number in place of the version.
        val isFirmwareUpdateInProgress =
            DeviceStatusBarViewModel.isValidFirmwareUpdateProgress(firmwareUpdateProgress)
        item {
            // Firmware Version
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.Title(
                        iconId = SettingsRowTypes.NoIcon,
                        title = firmwareVersionText,
                        value =
                            if (isFirmwareUpdateInProgress) {
                                context().getString(R.string.swui_firmware_update_progress, firmwareUpdateProgress)
                            } else {
                                firmwareVersion
                            },
                        displayValue = false,
                        sectionIcon = null,
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Core Content Version
        item {
            // Shows the view model's core content version as plain text; the displayValue argument
            // is false here, as it is for the firmware row.
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.Title(
                        iconId = SettingsRowTypes.NoIcon,
                        title = coreContentVersionText,
                        value = coreContentVersion,
                        displayValue = false,
                        sectionIcon = null,
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // BLE Advertised Name
        bleAdvertiseNameRow(showBleAdvertisedName, isDeviceConnected)

        // The double-tap flow is collected inside this item, so only this item recomposes when it
        // changes. The separator below is drawn even when the voice settings are hidden and the
        // row is not.
        item {
            // PPT Button
            val isPttEnabled by viewModel.isPttDoubleTapEnabled.collectAsStateWithLifecycle()
            val enablePttDoubleTapState = remember(isPttEnabled) { mutableStateOf(isPttEnabled) }
            if (shouldShowVoiceSettings) {
                SettingsRow(
                    settingTypeData =
                        SettingsRowTypes.TitleWithSwitch(
                            title = stringResource(id = R.string.enable_ppt_double_tap),
                            caption = pttDoubleTapWarning,
                            state = isPttEnabled,
                            sectionIcon = null,
                            switchListener =
                                object : SettingsRowSwitchEventListener {
                                    override fun onSwitchChanged(state: Boolean) {
                                        coroutineScope.launch {
                                            enablePttDoubleTapState.value = state
                                            viewModel.actions.emit(DidChangeEnablePttDoubleTap(state))
                                        }
                                    }
                                },
                        ),
                    tooltipInfoAction = { coroutineScope.launch { viewModel.actions.emit(DidSelectPttDoubleTapInfo) } },
                    developerMode = false,
                    disabled = !isDeviceConnected,
                )
            }
            Views.SeparatorLine()
        }

        // Bluetooth pairing row for radio-capable devices
        item {
            // Drawn only for radio-capable firmware, and then only with the mesh flag or hidden
            // voice options on. For example, radio capable with mesh off still shows the row while
            // voice options are on.
            if (radioEnabled && (hasRadioFlag || shouldShowVoiceSettings)) {
                SettingsRow(
                    settingTypeData =
                        SettingsRowTypes.TitleWithArrow(
                            iconId = SettingsRowTypes.BluetoothIcon,
                            title = context().getString(R.string.swui_bluetooth_pairing_title),
                            sectionIcon = null,
                            arrowListener =
                                object : SettingsRowEventListener {
                                    override fun onRowSelected() {
                                        coroutineScope.launch {
                                            viewModel.actions.emit(DidSelectPTTButton)
                                        }
                                    }
                                },
                        ),
                    disabled = !isDeviceConnected,
                )
                Views.SeparatorLine()
            }
        }

        // Unlike the other rows, Forget Device calls unpairDevice directly instead of emitting an
        // Action.
        item {
            // Forget Device
            SettingsRow(
                settingTypeData =
                    SettingsRowTypes.TitleWithArrow(
                        iconId = SettingsRowTypes.NoIcon,
                        title = stringResource(id = R.string.forget_device),
                        titleColor = Colors.factoryResetText,
                        sectionIcon = null,
                        arrowListener =
                            object : SettingsRowEventListener {
                                override fun onRowSelected() {
                                    coroutineScope.launch {
                                        unpairDevice()
                                    }
                                }
                            },
                    ),
                disabled = !isDeviceConnected,
            )
            Views.SeparatorLine()
        }

        // Like the other device rows, these are disabled while the device is not connected.
        item { DeviceSectionRadioDataTypesItem(radioEnabled, shouldShowVoiceSettings, hasRadioFlag, !isDeviceConnected, coroutineScope, this@HardwareSettingsActivity)(this) }
        item { DeviceSectionFactoryResetItem(!isDeviceConnected, coroutineScope, this@HardwareSettingsActivity)(this) }
    }

    /**
     * A null showBleAdvertisedName, either before content arrives or when the content carries
     * none, makes the item draw nothing, not even a separator. The switch emits
     * DidSelectBleAdvertiseName without the new state, and it launches on lifecycleScope rather
     * than on a composition scope.
     */
    private fun LazyListScope.bleAdvertiseNameRow(
        showBleAdvertisedName: Boolean?,
        isDeviceConnected: Boolean,
    ) {
        item {
            if (showBleAdvertisedName != null) {
                SettingsRow(
                    settingTypeData =
                        SettingsRowTypes.TitleWithSwitch(
                            title = stringResource(R.string.swui_ppt_ble_advertise_name_info_1),
                            state = showBleAdvertisedName,
                            sectionIcon = null,
                            switchListener =
                                object : SettingsRowSwitchEventListener {
                                    override fun onSwitchChanged(state: Boolean) {
                                        lifecycleScope.launch {
                                            viewModel.actions.emit(DidSelectBleAdvertiseName)
                                        }
                                    }
                                },
                        ),
                    disabled = !isDeviceConnected,
                )
                Views.SeparatorLine()
            }
        }
    }

    /**
     * Shows the secure mesh tooltip in a dialog while showDialog is true. Both the outside dismiss
     * and the OK text set it to false, which removes the dialog on the next recomposition. The
     * close lambda is remembered per state object, so the same instance is reused across
     * recompositions.
     */
    @Composable
    fun TooltipDialog(showDialog: MutableState<Boolean>) {
        if (showDialog.value) {
            val closeDialog = remember(showDialog) { { showDialog.value = false } }
            Dialog(onDismissRequest = closeDialog) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Colors.surface,
                    modifier = Modifier.wrapContentSize(),
                ) {
                    Box(
                        modifier = Modifier.wrapContentWidth(),
                        contentAlignment = Alignment.TopEnd,
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Views.SecureMeshTooltip()
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.CenterEnd,
                            ) {
                                Text(
                                    text = stringResource(R.string.swui_ok_button),
                                    color = Colors.primaryAccent,
                                    fontSize = 16.sp,
                                    modifier =
                                        Modifier
                                            .background(Color.Transparent)
                                            .padding(8.dp)
                                            .clickable {
                                                closeDialog()
                                            },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a debug item that lists the device's GPS health report, one label and value per line.
     */
    private fun LazyListScope.gpsHealthDebugSection(gpsHealth: DeviceGpsHealth?) {
        item {
            // A missing report shows the unreported text instead of the details. The device
            // reports whether GPS is on, time validity, satellites, fix quality and PDOP.
            val detailText =
                gpsHealth?.let { report ->
                    val context = context()
                    val unreported = context.getString(R.string.hotspot_gps_health_unreported)
                    val fixQuality =
                        fixQualityToDisplayString(
                            context,
                            report.fixQuality ?: GpsFixQuality.Unreported,
                        )

                    // A missing satellite count or PDOP shows the unreported text. A missing isOn
                    // or isTimeValid shows as off or false, because only an exact true picks the
                    // on or true string. For example, numSatellites = 7 with precisionPdop = null
                    // gives a satellites line of 7 and a PDOP line with the unreported text.
                    listOf(
                        R.string.hotspot_gps_health_gps_on to context.getString(if (report.isOn == true) R.string.on else R.string.off),
                        R.string.hotspot_gps_health_time to context.getString(if (report.isTimeValid == true) R.string.true_string else R.string.false_string),
                        R.string.hotspot_gps_health_num_satellites to (report.numSatellites?.toString() ?: unreported),
                        R.string.hotspot_gps_health_quality to fixQuality,
                        R.string.hotspot_gps_health_pdop to (report.precisionPdop?.toString() ?: unreported),
                    ).joinToString("\n") { (label, value) -> context.getString(label) + ": " + value }
                } ?: context().getString(R.string.hotspot_gps_health_unreported)

            // Plain text with fixed sizes and padding, outside the SettingsRow styling of the rows
            // above.
            Column(
                modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                Text(
                    text = "GPS Health Debug:",
                    style =
                        TextStyle(
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                        ),
                )
                Box(modifier = Modifier.height(4.dp))
                Text(text = detailText, fontSize = 12.sp)
            }
        }
    }

    /**
     * Debug editor for the location backhaul rate. It starts from the view model's default, then
     * follows locationBackhaulRateSeconds and skips null values. Pressing return hands the typed
     * text to updateLocationBackhaulDebugRate.
     */
    private fun LazyListScope.locationBackhaulDebugSection(viewModel: HardwareSettingsAppViewModel) {
        item {
            val currentRate = remember { mutableIntStateOf(viewModel.defaultLocationBackhaulRateSeconds) }
            val initialFieldValue =
                remember(currentRate.intValue) {
                    TextFieldValue(currentRate.intValue.toString())
                }
            // Remembered without a key, so it keeps the user's edits across recompositions. Only a
            // new non-null rate from the flow replaces the text.
            val debugRate = remember { mutableStateOf(initialFieldValue) }

            // Keyed on the view model. Collection starts when the item enters composition,
            // restarts only for a different model, and is cancelled along with the effect when the
            // item leaves.
            LaunchedEffect(viewModel) {
                viewModel.locationBackhaulRateSeconds
                    .onEach { rate ->
                        if (rate != null) {
                            currentRate.intValue = rate
                            debugRate.value = TextFieldValue(rate.toString())
                        }
                    }.launchIn(this)
            }

            InfoTextRow(
                settingTypeData =
                    InfoTextRow(
                        amberBackground = true,
                        title =
                            buildAnnotatedString {
                                append(stringResource(R.string.swui_advanced_settings_location_backhaul_debug_rate))
                            },
                        isVisible = false,
                        returnKeyAction = {
                            lifecycleScope.launch {
                                // Runs on lifecycleScope, so validation and the emit are tied to
                                // the activity's lifecycle rather than to this item's time in the
                                // list.
                                updateLocationBackhaulDebugRate(debugRate.value)
                            }
                        },
                        textFieldState = debugRate,
                    ),
                messageTextStyle =
                    TextStyle(
                        lineHeight = 18.sp,
                    ),
            )
            Views.SeparatorLine()
        }
    }

    /**
     * Accepts only a positive whole number after trimming. For example, " 30 " sends
     * DidSelectLocationBackhaulRate(30). "0", "-5", "2.5", "abc" and a number too large for Int
     * each give null or a non-positive value, so they show only the invalid toast. A valid value
     * shows the updating toast before the suspending emit.
     */
    internal suspend fun updateLocationBackhaulDebugRate(rateInput: TextFieldValue) {
        val newRate = rateInput.text.trim().toIntOrNull()
        if (newRate == null || newRate <= 0) {
            Toast
                .makeText(
                    this@HardwareSettingsActivity,
                    getString(R.string.swui_advanced_settings_location_backhaul_debug_rate_invalid),
                    Toast.LENGTH_SHORT,
                ).show()
            return
        }

        Toast
            .makeText(
                this@HardwareSettingsActivity,
                getString(R.string.swui_advanced_settings_location_backhaul_debug_rate_updating),
                Toast.LENGTH_SHORT,
            ).show()

        viewModel.actions.emit(DidSelectLocationBackhaulRate(newRate))
    }

    /**
     * Draws boldPart and rest as one text. Both parts use the span style of the given style, with
     * the first part forced to bold.
     */
    @Composable
    fun BoldStartingText(
        boldPart: String,
        rest: String,
        style: TextStyle,
        paddingValues: PaddingValues,
    ) {
        val annotatedString =
            buildAnnotatedString {
                withStyle(style.toSpanStyle().copy(fontWeight = FontWeight.Bold)) {
                    append(boldPart)
                }
                withStyle(style.toSpanStyle()) {
                    append(rest)
                }
            }
        Text(
            text = annotatedString,
        )
    }

    /**
     * Maps each GpsFixQuality constant to a label. The when is an expression with no else, so
     * adding a constant stops this compiling until that constant is mapped. The result appends the
     * constant's number in parentheses, giving "label (n)" for number n.
     */
    private fun fixQualityToDisplayString(
        context: Context,
        fixQuality: GpsFixQuality,
    ): String {
        val mappedEnum =
            when (fixQuality) {
                GpsFixQuality.Unreported -> R.string.hotspot_gps_health_unreported
                GpsFixQuality.Invalid -> R.string.hotspot_fix_quality_invalid
                GpsFixQuality.Gps -> R.string.hotspot_fix_quality_gps
                GpsFixQuality.DifferentialGps -> R.string.hotspot_fix_quality_differential
                GpsFixQuality.NotApplicable -> R.string.hotspot_fix_quality_not_applicable
                GpsFixQuality.RtkFixed -> R.string.hotspot_fix_quality_rtk_fixed
                GpsFixQuality.RtkFloat -> R.string.hotspot_fix_quality_rtk_float
                GpsFixQuality.InsDeadReckoning -> R.string.hotspot_fix_quality_dead_reckoning
                GpsFixQuality.Unrecognized -> R.string.hotspot_fix_quality_unrecognized
            }

        return context.getString(mappedEnum) + " (${fixQuality.number})"
    }

    /**
     * Switches to whole minutes from 60 seconds on and drops the remainder. For example, 45 gives
     * "45 seconds", 90 gives "1 minute", 150 gives "2 minutes", and 0 gives "0 seconds". The words
     * are fixed English text, not string resources.
     */
    private fun secondsToDisplayText(seconds: Int): String {
        val minutes = seconds / 60
        return if (minutes > 0) {
            if (minutes == 1) {
                "$minutes minute"
            } else {
                "$minutes minutes"
            }
        } else {
            if (seconds == 1) {
                "$seconds second"
            } else {
                "$seconds seconds"
            }
        }
    }

    /**
     * Pairing call-to-action shown while not connected. A tap awaits
     * requestBluetoothConnectPermission and opens the BLE selector only on true, which includes
     * every device below API 31. While an earlier request is still pending the call returns false,
     * so the tap does nothing. A long press opens the selector without asking.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun HardwareDisconnectedRow(
        modifier: Modifier = Modifier,
        isScanning: Boolean,
    ) {
        val coroutineScope = rememberCoroutineScope()
        Column(
            Modifier.height(200.dp).fillMaxWidth().padding(Spacers.rowPaddingValues),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painterResource(id = R.drawable.ic_unfilled_warning),
                contentDescription = "Settings row icon",
                tint = Color.Unspecified,
                modifier = Modifier.size(32.dp),
            )
            Text(
                text = LocalContext.current.getString(R.string.settings_no_hardware_paired),
                style =
                    TextStyle(
                        color = Colors.secondaryOnSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                    ),
            )

            Text(
                text = LocalContext.current.getString(R.string.settings_pair_hardware_message),
                modifier = Modifier.fillMaxWidth(.6f),
                style =
                    TextStyle(
                        color = Colors.secondaryOnSurface,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                    ),
            )

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Colors.primaryOnSurface, RoundedCornerShape(4.dp))
                        .height(50.dp)
                        .combinedClickable(
                            onLongClick = {
                                presentBleSelectorActivity()
                            },
                            onClick = {
                                coroutineScope.launch {
                                    if (requestBluetoothConnectPermission()) {
                                        presentBleSelectorActivity()
                                    }
                                }
                            },
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // The label follows isScanning, showing the pairing text while the connection
                // state is Scanning and the pair text otherwise.
                Text(
                    text =
                        LocalContext.current
                            .getString(if (isScanning) R.string.pairing else R.string.settings_pair_hardware),
                    modifier = Modifier.padding(10.dp),
                    style =
                        TextStyles.bodyTextStyle16.copy(
                            color = Colors.onPrimary,
                            fontWeight = FontWeight.Medium,
                        ),
                )
            }
        }
    }

    /**
     * NFC pairing button whose label and enablement follow NfcPairState. It is disabled only in
     * Disabled, shows the pairing label only in Pairing, and adds an error line below in Error. A
     * tap starts viewModel.nfcPair in a scope remembered by this composition.
     */
    @Composable
    fun NfcPairRow(state: NfcViewModel.NfcPairState) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .padding(Spacers.rowPaddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(8.dp)
            val coroutineScope = rememberCoroutineScope()
            Buttons.FlatButton(
                onClick = { coroutineScope.launch { viewModel.nfcPair() } },
                modifier = Modifier.wrapContentSize(),
                enabled = state != NfcViewModel.NfcPairState.Disabled,
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Colors.separatorCellSurface,
                content = {
                    Text(
                        text =
                            context().getString(
                                if (state == NfcViewModel.NfcPairState.Pairing) R.string.pairing else R.string.settings_pair_hardware,
                            ),
                    )
                },
            )
            // The instruction toast is raised once each time the state enters Pairing.
            if (state == NfcViewModel.NfcPairState.Pairing) {
                val toastContext = context()
                LaunchedEffect(state) {
                    val toast = Toast.makeText(toastContext, toastContext.getString(R.string.swui_nfc_pair_instructions), Toast.LENGTH_SHORT)
                    // Gravity.BOTTOM with a y offset of 48 places the toast 48 pixels above the
                    // bottom edge.
                    toast.setGravity(Gravity.BOTTOM, 0, 48)
                    toast.show()
                }
            }
            if (state == NfcViewModel.NfcPairState.Error) {
                Text(
                    text = context().getString(R.string.swui_nfc_pair_error),
                    style = TextStyles.BodyTextStyle13(Colors.secondaryOnSurface),
                )
            }
        }
    }

    /**
     * Holds only a weak reference, so the retained view model's permission callback cannot keep a
     * destroyed activity alive. Once that instance is collected, the reference yields null and the
     * callback returns false.
     */
    companion object : Log() {
        private var activeActivity: WeakReference<HardwareSettingsActivity>? = null
    }
}
