/*
 * Renders the settings screen as Compose content inside a view-bound fragment and opens the
 * screens reached from it. onViewCreated gets the view model, hands it this fragment's
 * DeviceAppCoordinator and configures that coordinator, and only then sets the content: a nav bar
 * with a Sensors link, the SOS banner and the settings list. The list reads device, workspace and
 * feature-flag state from the view model. Connection-dependent rows appear only when a device is
 * connected and firmware versions are known, and the bottom shows either a pair button or a
 * short-lived pairing confirmation. Each row click resolves the host activity on the view model's
 * scope, then starts an activity or presents a coordinator.
 */
package com.garmevo.sw.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.somewearui.internal.util.toViewPresenter
import com.garmevo.sw.R
import com.garmevo.sw.databinding.FragmentSettingsBinding
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.sw.ui.ble.BleSelectorActivity
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.component.TextStyles
import com.garmevo.sw.ui.debug.DebugActivity
import com.garmevo.sw.ui.device.DeviceAppCoordinator
import com.garmevo.sw.ui.device.SnackbarPlacement
import com.garmevo.sw.ui.deviceportal.DevicePortalCoordinator
import com.garmevo.sw.ui.settings.sensors.SensorsActivity
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.sw.utils.extensions.subscribeAsState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * Created with the fragment, handed to the view model in onViewCreated, and configured
     * there.
     */
    private val deviceAppCoordinator = DeviceAppCoordinator()
    /**
     * Taps counted on the debug row; it only ever holds 0, 1 or 2, because the third tap opens the
     * menu and resets it instead of incrementing.
     */
    private var debugTapCount = 0
    /**
     * Job of the current triple-tap window, started on the first tap; null when no window is open.
     */
    private var debugTripleTapTimer: Job? = null

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SettingsViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the instance already stored for this fragment if one exists,
        // so the factory lambda runs only on first creation; after a configuration change the kept
        // view model still holds the previous fragment's coordinator.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { SettingsViewModel(deviceAppCoordinator = deviceAppCoordinator) }
        ).get()
        // Reassigning here points a kept view model at this fragment's coordinator, whether or not
        // the factory just ran.
        viewModel.deviceAppCoordinator = deviceAppCoordinator
        // Needs viewModel to be set first, since it passes the view model's deviceStatusViewModel;
        // snackbars are anchored to the binding's snackbarAnchor view.
        deviceAppCoordinator.configure(
            toViewPresenter(),
            viewModel.deviceStatusViewModel,
            SnackbarPlacement(views.snackbarAnchor, true)
        )
        // Compose tree of the banner area; the Column wraps its height, so it grows with the
        // banner and list.
        views.navBarAndBannerArea.setContent {
            val scope = rememberCoroutineScope()
            Column(modifier = Modifier.wrapContentHeight()) {
                NavBars.SettingsNavBar(
                    titleView = {
                        Text(
                            text = stringResource(R.string.settings),
                            style = TextStyles.titleTextStyle24
                        )
                    },
                    barItems = {
                        Text(
                            text = stringResource(R.string.sensors),
                            style = TextStyles.bodyTextStyle16,
                            modifier = Modifier.clickable {
                                // presentSensorsActivity is not suspending and launches its own
                                // work on the view model scope, so this coroutine ends almost at
                                // once.
                                scope.launch {
                                    presentSensorsActivity()
                                }
                            }
                        )
                    }
                )
                SosBanner(viewModel.sosBannerController)
                SettingsList()
            }
        }
    }

    @Composable
    fun SettingsList() {
        val scope = rememberCoroutineScope()
        // Read as Compose State delegates, while the flows below go through
        // collectAsStateWithLifecycle, which collects only while the lifecycle is at least
        // STARTED.
        val showSuccessfulPairingToast by viewModel.showSuccessfulPairingToast
        val deviceDisconnected by viewModel.isDeviceDisconnected
        val satelliteSignalQuality by viewModel.satelliteSignalQuality.collectAsStateWithLifecycle()
        val batteryLevel by viewModel.batteryLevel.collectAsStateWithLifecycle()
        val isTracking by viewModel.isTracking.collectAsStateWithLifecycle()
        val identifiers by viewModel.identifiers.collectAsStateWithLifecycle()
        // Kept as a State object rather than a delegate, because it is passed whole to the
        // workspace item and read through value elsewhere.
        val activeWorkSpace = viewModel.activeWorkSpace.subscribeAsState()
        val deviceConnectionState by viewModel.deviceConnectionState.collectAsStateWithLifecycle()
        val firmwareVersions by viewModel.firmwareVersion.collectAsStateWithLifecycle()
        val isAppDebuggable by viewModel.featureFlags.isInternalUser.collectAsStateWithLifecycle()

        // A null satelliteDisabled counts as enabled, and false is shown until settings emit for
        // the first time.
        val isSatelliteDisabled by viewModel.settings
            .map { it.satelliteDisabled == true }
            .collectAsStateWithLifecycle(false)
        // Both bottom overlays below are aligned to the bottom of this box, so they sit 72 dp
        // above the bottom of the whole area.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 72.dp)) {
            LazyColumn {
                // Example: connected but with an empty firmware list, both this row and its spacer
                // are skipped and the list starts at the workspace item.
                if (!deviceDisconnected && !firmwareVersions.isEmpty()){
                    // Computed once per composition of the list, outside the item lambda.
                    val isRadioCapable = firmwareVersions.isRadioCapable()
                    item {
                        SensorsEntry(
                            isRadioCapable = isRadioCapable,
                            satelliteSignal = satelliteSignalQuality,
                            isSatelliteDisabled = isSatelliteDisabled,
                            batteryLevel = batteryLevel,
                            isTrackingOn = isTracking,
                            identifiers = identifiers,
                            fragment = this@SettingsFragment,
                            scope = scope
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(Spacers.s24))
                    }
                }
                item {
                    SettingsListWorkspaceItem(activeWorkSpace, this@SettingsFragment)
                }
                item {
                    // The secondary text is the active workspace's name and is absent when no
                    // workspace is set.
                    MiuiLabel(
                        text = getString(R.string.team_management),
                        linePosition = LinePosition.INDEPENDENT,
                        secondaryText = activeWorkSpace.value?.name,
                        onClick = {
                            presentTeamManagementActivity()
                        }
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(Spacers.s24))
                }

                // FIRST, MIDDLE, MIDDLE, MIDDLE, LAST mark these five rows as one group. Keep the
                // positions consistent when rows are added, removed or reordered.
                item {
                    MiuiLabel(
                        text = getString(R.string.account_and_security),
                        linePosition = LinePosition.FIRST,
                        onClick = {
                            lifecycleScope.launch {
                                presentAccountActivity()
                            }
                        }
                    )
                }

                item {
                    MiuiLabel(
                        text = getString(R.string.hardware_settings),
                        linePosition = LinePosition.MIDDLE,
                        onClick = {
                            lifecycleScope.launch {
                                presentHardwareSettingsActivity()
                            }
                        }
                    )
                }

                item {
                    MiuiLabel(
                        text = getString(R.string.app_feature_settings),
                        linePosition = LinePosition.MIDDLE,
                        onClick = {
                            lifecycleScope.launch {
                                presentAppFeatureSettingsActivity()
                            }
                        }
                    )
                }

                item {
                    MiuiLabel(
                        text = getString(R.string.support),
                        linePosition = LinePosition.MIDDLE,
                        onClick = {
                            lifecycleScope.launch {
                                presentSupportActivity()
                            }
                        }
                    )
                }

                item {
                    MiuiLabel(
                        text = getString(R.string.settings_about),
                        linePosition = LinePosition.LAST,
                        onClick = {
                            lifecycleScope.launch {
                                presentAboutActivity()
                            }
                        }
                    )
                }

                // Shown only to internal users, and even then the menu opens only after three taps
                // (see presentDebugMenu).
                if (isAppDebuggable) {
                    item {
                        MiuiLabel(
                            text = "Show Debug Menu",
                            linePosition = LinePosition.INDEPENDENT,
                            onClick = {
                                presentDebugMenu()
                            }
                        )
                    }
                }
            }

            // Exactly one bottom overlay is composed: the pair button while disconnected,
            // otherwise the pairing confirmation, which may itself draw nothing.
            if (deviceDisconnected) {
                PairDeviceButton(
                    isScanning = deviceConnectionState == DeviceConnectionState.Scanning,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = Spacers.s24, end = Spacers.s24)
                        .background(Colors.primaryOnSurface, shape = RoundedCornerShape(4.dp))
                        .height(50.dp)
                        .combinedClickable(
                            onClick = {
                                scope.launch {
                                    // Builds a PairDeviceAction for this fragment and invokes it
                                    // at once through its invoke operator, inside a coroutine that
                                    // is cancelled when this composition leaves.
                                    PairDeviceAction(this@SettingsFragment)()
                                }
                            },
                            onLongClick = {
                                presentBleSelectorActivity()
                            }
                        )
                )
            } else {
                // Visible only when the view model's toast flag is set and a serial is known, and
                // it clears that flag itself after a delay.
                SuccessPairing(
                    serialNumber = identifiers.serial,
                    isPaired = showSuccessfulPairingToast,
                    onTimeout = { viewModel.resetPairedAnimation() },
                    modifier = Modifier
                        .padding(start = Spacers.s24, end = Spacers.s24)
                        .height(50.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(Color(0xBF000000), shape = RoundedCornerShape(8.dp))
                )
            }
        }
    }

    @Composable
    fun PairDeviceButton(modifier: Modifier = Modifier, isScanning: Boolean) {
        val context = LocalContext.current
        // Strings are resolved from LocalContext, so they follow the current composition's
        // configuration.
        val text =
            if (isScanning) context.getString(R.string.pairing)
            else context.getString(R.string.settings_pair_hardware)

        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(
                text = text,
                style = TextStyles.bodyTextStyle16.copy(
                    color = Colors.onPrimary,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier.padding(10.dp)
            )
        }
    }

    @Composable
    fun SuccessPairing(
        modifier: Modifier = Modifier,
        serialNumber: String,
        isPaired: Boolean,
        onTimeout: () -> Unit,
    ) {
        // An empty serial suppresses the message even when isPaired is true, so "paired" is never
        // shown without a serial.
        if (isPaired && !serialNumber.isEmpty()) {
            val text = stringResource(R.string.paired_message, serialNumber)
            // Keyed on Unit, so the timer starts once when this branch enters composition and is
            // cancelled if it leaves; re-entering starts a fresh 3000 ms wait.
            LaunchedEffect(key1 = Unit) {
                delay(3000)
                // Here onTimeout resets the view model's flag, which turns isPaired false and
                // removes this row.
                onTimeout.invoke()
            }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.logo_notification),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(Spacers.s8))
                Text(
                    text = text, color = Color.White
                )
            }
        }
    }

    internal fun presentDebugMenu() {
        // Trace: first tap, count 0, starts the window and becomes 1; second tap matches no branch
        // and becomes 2; third tap, count 2, opens DebugActivity, cancels the window, resets to 0
        // and returns before incrementing.
        when (debugTapCount) {
            2 -> {
                // If the fragment has no context, the launch is skipped but the count and timer
                // are still reset.
                context?.run {
                    startActivity(Intent(context, DebugActivity::class.java))
                }
                debugTripleTapTimer?.cancel()
                debugTripleTapTimer = null
                debugTapCount = 0
                return
            }
            0 -> {
                // Resets the tap count if the third tap does not follow in time
                debugTripleTapTimer = lifecycleScope.launch {
                    // The 1200 ms window runs from the first tap, not between taps, so three taps
                    // spread over longer than that start the count over.
                    delay(1200)
                    debugTripleTapTimer?.cancel()
                    // Clearing the reference and the count lets the next tap begin a new window
                    // through the 0 branch.
                    debugTripleTapTimer = null
                    debugTapCount = 0
                }
            }
        }
        debugTapCount += 1
    }

    internal suspend fun presentAccountActivity() {
        // Work runs on the view model's scope, which outlives the fragment's view, and the launch
        // returns without waiting; if the fragment has no activity by then, nothing is presented.
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                AccountSettingsCoordinator().present(this)
            }
        }
    }

    /**
     * Same pattern as presentAccountActivity: resolve the activity later on the view model scope,
     * then present the hardware settings coordinator.
     */
    internal suspend fun presentHardwareSettingsActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                HardwareSettingsCoordinator().present(this)
            }
        }
    }

    /**
     * The coordinator is nested in AppFeatureSettingsActivity and is presented with the host
     * activity as its argument.
     */
    internal suspend fun presentAppFeatureSettingsActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                AppFeatureSettingsActivity.AppFeaturesSettingsCoordinator().present(this)
            }
        }
    }

    /**
     * Nothing is presented when the fragment has already been detached at launch time.
     */
    internal suspend fun presentSupportActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                SupportSettingsCoordinator().present(this)
            }
        }
    }

    /**
     * Suspending only by signature, because it returns as soon as the coroutine is launched.
     */
    internal suspend fun presentAboutActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                AboutSettingsCoordinator().present(this)
            }
        }
    }

    /**
     * Not suspending, so the team management row calls it straight from its click lambda.
     */
    internal fun presentTeamManagementActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                DevicePortalCoordinator().present(this)
            }
        }
    }

    /**
     * Inside run the receiver is the activity, so both the Intent context and startActivity use
     * the host activity.
     */
    internal fun presentSensorsActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                startActivity(Intent(this, SensorsActivity::class.java))
            }
        }
    }

    /**
     * Reached only by a long press on the pair button, as an alternative to the pair action.
     */
    internal fun presentBleSelectorActivity() {
        viewModel.viewModelScope.launch {
            (activity ?: return@launch).run {
                startActivity(Intent(this, BleSelectorActivity::class.java))
            }
        }
    }

    companion object : Log()
}
