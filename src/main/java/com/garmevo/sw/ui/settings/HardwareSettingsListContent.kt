/*
 * Builds the hardware settings screen as a lazy list by adding items and sections to a
 * LazyListScope in a fixed top-to-bottom order. The order is status, tracking, network (nodes
 * only), device, two debug sections, connection, resource assignment, an unpair button and a
 * support notice, separated by spacers. Section builders are extension methods on
 * HardwareSettingsActivity, and the activity also supplies the view model and the unpair action.
 * Some State objects are read once when the list is built and passed on as plain values, while
 * others are handed to item composables whole. If settingsValues is null, every setting read from
 * it reaches the sections as null.
 */
package com.garmevo.sw.ui.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.aldanex.gen.CommandProto
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.api.RadioChannel
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearshared.core.util.DeviceGpsHealth
import com.garmevo.somewearshared.core.util.SharedSatQuality
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.SettingsViews
import com.garmevo.sw.ui.component.Spacers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor captures all inputs. The coroutine scope is used both by the section builders
 * and to launch the unpair call.
 */
class HardwareSettingsListContent(
    private val trackingIsOn: State<Boolean>,
    private val trackingSeconds: State<Int>,
    private val settingsValues: HardwareSettingsContent?,
    private val activity: HardwareSettingsActivity,
    private val aldanexDeviceConnected: Boolean,
    private val scope: CoroutineScope,
    private val isNode: Boolean,
    private val radioChannel: State<RadioChannel>,
    private val radioEnabled: Boolean,
    private val isLowDataEnabled: Boolean,
    private val firmwareVersion: State<FirmwareVersion>,
    private val firmwareUpdateProgress: State<Int>,
    private val hasRadioFlag: State<Boolean>,
    private val shouldShowVoiceSettings: Boolean,
    private val gpsHealth: DeviceGpsHealth,
    private val signalQuality: State<SharedSatQuality>,
    private val battery: State<Int>,
    private val identifiers: State<SharedDevice.DeviceIdentifiers>,
    private val isScanning: Boolean,
    private val isSatelliteDisabled: State<Boolean>,
    private val coreContentVersion: MutableState<String>,
    private val connectionState: State<DeviceConnectionState?>,
    private val resourceAssignmentAllowed: Boolean,
) : Function1<LazyListScope, Unit> {
    /**
     * The order of the calls below is the order of the rows on screen, so moving a call moves its
     * section.
     */
    override fun invoke(listScope: LazyListScope) {
        val lazyColumn: LazyListScope = listScope
        run {
            // This item receives State objects rather than their values, so the status composable
            // reads them itself.
            lazyColumn.item {
                HardwareSettingsStatusItem(
                    aldanexDeviceConnected,
                    firmwareVersion,
                    signalQuality,
                    battery,
                    trackingIsOn,
                    identifiers,
                    isNode,
                    activity,
                    isScanning,
                    isSatelliteDisabled
                )
            }
            lazyColumn.item {
                Spacer(modifier = Modifier.height(Spacers.S12))
            }
            // These are snapshots of the current values, taken while the list is built and passed
            // on as plain values.
            val trackingOnBoolean: Boolean = trackingIsOn.value
            val trackingSecondsInt: Int = trackingSeconds.value
            // Both become null when settingsValues is null, so the tracking section must handle
            // missing settings.
            val altitudeMeasure: HardwareSettingsContent.BooleanItem? =
                settingsValues?.altitude
            val speedAndCourse: HardwareSettingsContent.BooleanItem? =
                settingsValues?.speedAndCourse

            // Inside with, this is the LazyListScope, so scope gets the list and coroutineScope
            // gets the constructor's coroutine scope.
            with(receiver = lazyColumn) {
                activity.trackingSection(
                    scope = this,
                    aldanexDeviceConnected = aldanexDeviceConnected,
                    trackingIsOn = trackingOnBoolean,
                    altitudeMeasure = altitudeMeasure,
                    speedAndCourse = speedAndCourse,
                    coroutineScope = scope,
                    trackingSeconds = trackingSecondsInt
                )
            }

            lazyColumn.item {
                Spacer(modifier = Modifier.height(Spacers.S16))
            }
            // The network section and the spacer after it are added only for nodes. Otherwise the
            // device section follows the tracking spacer directly.
            if (isNode) {
                val backhaulBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.backhaul
                val satelliteBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.satellite
                val meshBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.mesh
                // A null powerMode here means either that no settings are loaded or that the
                // settings carry no power mode.
                val powerModePowerMode: CommandProto.SettingsCommand.PowerMode? = settingsValues?.powerMode
                // The channel is read from its State here and passed as a plain value, unlike the
                // State-typed inputs given to item composables.
                val radioChannelRadioChannel: com.garmevo.somewearshared.core.api.RadioChannel =
                    radioChannel.value
                val lowDataEnabledBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.lowDataEnabled
                activity.networkSection(
                    scope = lazyColumn,
                    aldanexDeviceConnected = aldanexDeviceConnected,
                    backhaul = backhaulBooleanItem,
                    satellite = satelliteBooleanItem,
                    mesh = meshBooleanItem,
                    powerMode = powerModePowerMode,
                    radioEnabled = radioEnabled,
                    isLowDataEnabled = isLowDataEnabled,
                    coroutineScope = scope,
                    radioChannel = radioChannelRadioChannel,
                    lowDataEnabled = lowDataEnabledBooleanItem
                )
                lazyColumn.item {
                    Spacer(modifier = Modifier.height(Spacers.S12))
                }
            }
            // Device section inputs. The nullable ones come from settingsValues, and the rest are
            // read now from State or taken from constructor flags.
            val ledEnabledBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.ledEnabled
            val buttonFunctionButtonFunction: CommandProto.SettingsCommand.ButtonFunction? =
                settingsValues?.buttonFunction
            val connectionModeConnectionMode: CommandProto.SettingsCommand.ConnectionMode? =
                settingsValues?.connectionMode
            val hapticsEnabledBooleanItem: HardwareSettingsContent.BooleanItem? = settingsValues?.hapticsEnabled
            // Only the display string of the firmware version is passed on, not the
            // FirmwareVersion object.
            val displayStringString: String = firmwareVersion.value.displayString
            val firmwareUpdateProgressInt: Int = firmwareUpdateProgress.value
            val bleAdvertiseNameBoolean: Boolean? = settingsValues?.bleAdvertiseName
            val hasRadioFlagBoolean: Boolean = hasRadioFlag.value
            val coreContentVersionString: String = coreContentVersion.value

            with(receiver = lazyColumn) {
                // radioEnabled is passed as hasRadioModem, and the separate hasRadioFlag State
                // value is passed alongside it.
                activity.deviceSection(
                    scope = this,
                    aldanexDeviceConnected = aldanexDeviceConnected,
                    ledEnabled = ledEnabledBooleanItem,
                    buttonFunction = buttonFunctionButtonFunction,
                    connectionMode = connectionModeConnectionMode,
                    hapticsEnabled = hapticsEnabledBooleanItem,
                    firmwareVersionString = displayStringString,
                    firmwareUpdateProgress = firmwareUpdateProgressInt,
                    bleAdvertiseName = bleAdvertiseNameBoolean,
                    shouldShowVoiceSettings = shouldShowVoiceSettings,
                    hasRadioModem = radioEnabled,
                    hasRadioFlag = hasRadioFlagBoolean,
                    coroutineScope = scope,
                    coreVersionString = coreContentVersionString
                )
            }
            with(receiver = lazyColumn) {
                // This debug section gets the activity's view model rather than values prepared in
                // this class.
                activity.locationBackhaulDebugSection(scope = this, viewModel = activity.viewModel)
            }
            with(receiver = lazyColumn) {
                activity.gpsHealthDebugSection(scope = this, gpsHealth = gpsHealth)
            }
            lazyColumn.item {
                // connectionState is passed as State and may hold null.
                HardwareSettingsConnectionItem(activity, connectionState)
            }
            // Resource assignment gets the coroutine scope, so any work it starts runs in the same
            // scope as this list.
            lazyColumn.item {
                HardwareSettingsResourceItem(
                    aldanexDeviceConnected,
                    resourceAssignmentAllowed,
                    scope,
                    activity
                )
            }
            lazyColumn.item {
                // The item is always added, but it stays empty unless a device is connected, in
                // which case it shows a spacer and the unpair button.
                if (aldanexDeviceConnected) {
                    Spacer(modifier = Modifier.height(Spacers.S16))
                    SettingsViews.ButtonRow(
                        textRes = R.string.swui_unpair_device,
                        showArrow = false,
                        showBorder = true,
                        textStyle = TextStyle(
                            color = Colors.primaryAccent,
                            fontSize = 16.sp,
                            fontFamily = FontFamily.SansSerif,
                            letterSpacing = 0.sp
                        ),
                        action = {
                            scope.launch {
                                activity.unpairDevice()
                            }
                        }
                    )
                }
            }
            lazyColumn.item {
                // The support notice is added unconditionally and is always the last item.
                HardwareSettingsSupportNoticeView()
            }
        }
    }
}
