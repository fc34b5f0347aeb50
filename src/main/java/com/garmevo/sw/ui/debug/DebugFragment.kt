/*
 * Builds a debug settings screen from the fragment_debug preference XML and connects each row to a
 * stored app setting, to the connected device, or to a one-off action. onCreatePreferences reads
 * each current value into its widget, then installs a listener that writes the new value back.
 * Each listener returns true, so the widget keeps the user's choice. Rows that change device
 * settings hand off to private methods that launch a coroutine, check the device connection first,
 * and roll the widget back with an error dialog when no device is connected. Two Rx subscriptions,
 * for shipment visibility and a throttled HTTP delay stream, share one CompositeDisposable that
 * onDestroy disposes.
 */
package com.garmevo.sw.ui.debug

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.aldanex.gen.CommandProto
import com.aldanex.gen.CommandPublicProto
import com.aldanex.gen.MediaProto
import com.aldanex.gen.SosMessageProto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.internal.config.HasSharedFirmwareVersionManager
import com.garmevo.somewearcore.internal.util.AldanexScanner
import com.garmevo.somewearcore.internal.util.toInfo
import com.garmevo.somewearcore.util.AppPreference
import com.garmevo.somewearcore.util.genericMetric
import com.garmevo.somewearshared.core.api.DeviceConnectionState
import com.garmevo.somewearshared.core.util.Environment
import com.garmevo.somewearshared.core.util.HasDeviceUtil
import com.garmevo.somewearshared.core.util.HasEnvironmentUtil
import com.garmevo.somewearshared.core.util.HasMetricUtil
import com.garmevo.somewearshared.device.SharedDevice
import com.garmevo.somewearshared.util.HasIntegratedGpsUnit
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.audio.HasHeadset
import com.garmevo.sw.audio.MediaPttButton
import com.garmevo.sw.config.HasAldanexDevice
import com.garmevo.sw.model.sources.HasMeshSource
import com.garmevo.sw.model.sources.HasShipmentSource
import com.garmevo.sw.model.sources.HasSosSource
import com.garmevo.sw.model.sources.HasTrackingSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.model.sources.SosConstants
import com.garmevo.sw.service.HasRouterService
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.batchfirmwareupdate.FirmwareFlavorPicker
import com.garmevo.sw.ui.map.RouteRecencyTimeLimit
import com.garmevo.sw.ui.shipment.ShipmentActivity
import com.garmevo.sw.utils.HasDebugUserRecords
import com.garmevo.sw.utils.HasNotificationUtil
import com.garmevo.sw.utils.HasUserRecords
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collaborators used below, such as aldanexDevice, userRecords, debugUserRecords, deviceUtil,
 * sosSource and meshSource, are not declared in this class and are reached through the implemented
 * interfaces; log resolves through the companion object, which extends Log.
 */
class DebugFragment : PreferenceFragmentCompat(), HasDebugUserRecords, HasDeviceUtil, HasEnvironmentUtil,
    HasHeadset, HasNotificationUtil, HasMeshSource, HasMetricUtil, HasRouterService, HasAldanexDevice,
    HasSosSource, HasSharedFirmwareVersionManager, HasShipmentSource, HasTrackingSource, HasIntegratedGpsUnit,
    HasUserRecords, HasUserSource {

    /**
     * These rows are looked up lazily because findPreference only finds them after
     * setPreferencesFromResource has inflated the XML, and first access happens inside or after
     * onCreatePreferences; !! throws if a key is missing. They are fields because handlers outside
     * onCreatePreferences must reset them.
     */
    private val gpsInitialFixPreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("gpsInitialFix")!! }
    private val includeAltitudePreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("includeAltitude")!! }
    private val includeSpeedAndCoursePreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("includeSpeedAndCourse")!! }
    private val noSleepPreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("noSleep")!! }
    private val encryptionPreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("encryption")!! }
    private val autoTrackingPreference: SwitchPreferenceCompat by lazy { findPreference<SwitchPreferenceCompat>("autoTracking")!! }
    private val allowMultipleSosSessionsRow: SwitchPreferenceCompat by lazy {
        findPreference<SwitchPreferenceCompat>("allowMultipleSosSessions")!!
    }
    private val loggingPreference: MultiSelectListPreference by lazy {
        findPreference<MultiSelectListPreference>("loggingBitmask")!!
    }

    /**
     * Device-facing handlers launch their work in this scope, so the connection check and the
     * device update run as coroutines rather than directly inside the preference listener.
     */
    private val scope: CoroutineScope = Scopes.main()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first: every findPreference call below, including the lazy fields, depends on
        // this inflated hierarchy.
        setPreferencesFromResource(R.xml.fragment_debug, rootKey)

        // One snapshot of the device settings seeds the auto tracking, altitude, and speed and
        // course switches; each nullable field falls back to false, so an unknown setting shows as
        // unchecked.
        val settings = aldanexDevice.settings.value

        val createBookmarkPreference = findPreference<Preference>("createBookmark")!!
        createBookmarkPreference.setOnPreferenceClickListener {
            createBookmark()
            true
        }

        // The shipments flag is read once to seed both the switch and the visibility of the
        // shipments row; the !! requires the source to already hold a value.
        val shipmentsEnabled = shipmentSource.isShipmentsEnabled().value!!
        val collectShipmentsPreference = findPreference<SwitchPreferenceCompat>("collectShipments")!!
        collectShipmentsPreference.isChecked = shipmentsEnabled
        // Writing through onNext pushes the change into the same stream the subscription below
        // observes, so toggling the switch also shows or hides the shipments row.
        collectShipmentsPreference.setOnPreferenceChangeListener { _, newValue ->
            shipmentSource.isShipmentsEnabled().onNext(newValue as Boolean)
            true
        }

        val presentShipmentsPreference = findPreference<Preference>("shipments")!!
        presentShipmentsPreference.setOnPreferenceClickListener {
            presentShipments()
            true
        }
        presentShipmentsPreference.isVisible = shipmentsEnabled

        // Keeps the shipments row's visibility in step with later emissions; observeOn moves each
        // update to the main thread because preferences are UI, and the subscription lasts until
        // onDestroy disposes it.
        shipmentSource.isShipmentsEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { presentShipmentsPreference.isVisible = it })
            .addTo(disposable)

        // Entries and entry values are both the enum names, so the value handed to the change
        // listener is always a name that Environment.valueOf accepts; the current environment's
        // name picks the starting index.
        val environments = Environment.values()
        val entries = environments.map { it.name }.toTypedArray()
        val environmentPreference = findPreference<ListPreference>("environment")!!
        environmentPreference.entries = entries
        environmentPreference.entryValues = entries
        environmentPreference.setValueIndex(entries.indexOf(environmentUtil.environment.value.name))
        environmentPreference.setOnPreferenceChangeListener { _, newValue ->
            val newRawValue = newValue as? String ?: return@setOnPreferenceChangeListener true
            // valueOf cannot fail here, because the entries come from Environment.values(). Custom
            // takes the stored custom environment.
            val environment = Environment.valueOf(newRawValue).toInfo() ?: environmentUtil.customEnvironment
            environmentUtil.updateEnvironment(environment)
            true
        }

        // The hidden voice, backhaul, mesh tools and sound clip rows share one pattern: seed from
        // a debugUserRecords value, log the change, write the Boolean back. Rows read with !! need
        // that record to be non-null, while rows read with ?: false show null as unchecked.
        val debugShowHiddenVoiceCheckbox = findPreference<SwitchPreferenceCompat>("showHiddenVoiceSettings")!!
        debugShowHiddenVoiceCheckbox.isChecked = debugUserRecords.showHiddenVoiceOptions.value!!
        debugShowHiddenVoiceCheckbox.setOnPreferenceChangeListener { _, newValue ->
            val shouldShow = newValue as Boolean
            log.debug("did change hidden voice options: shouldShow=$shouldShow")
            debugUserRecords.showHiddenVoiceOptions.value = shouldShow
            true
        }

        val backhaulDefaultCheckbox = findPreference<SwitchPreferenceCompat>("backhaulMessagesByDefault")!!
        backhaulDefaultCheckbox.isChecked = debugUserRecords.backhaulMessagesByDefault.value ?: false
        backhaulDefaultCheckbox.setOnPreferenceChangeListener { _, newValue ->
            val enabled = newValue as Boolean
            log.debug("did change backhaul messages by default: value=$enabled")
            debugUserRecords.backhaulMessagesByDefault.value = enabled
            true
        }

        // Only writes userRecords and makes no device call, so it works without a connected
        // device.
        val gpsIntervalPreference = findPreference<SwitchPreferenceCompat>("gpsInterval")!!
        gpsIntervalPreference.isChecked = userRecords.isGpsIntervalVisible.value!!
        gpsIntervalPreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleGpsIntervalSwitch(newValue as Boolean)
            true
        }

        // Seeded from the device's own gpsInitialFix value rather than the settings snapshot, and
        // written through updateGpsInitialFix instead of updateSettings.
        gpsInitialFixPreference.isChecked = aldanexDevice.gpsInitialFix.value
        gpsInitialFixPreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleGpsInitialFixSwitch(newValue as Boolean)
            true
        }

        autoTrackingPreference.isChecked = settings.automaticTracking ?: false
        autoTrackingPreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleAutoTrackingSwitch(newValue as Boolean)
            true
        }

        includeAltitudePreference.isChecked = settings.includeAltitude ?: false
        includeAltitudePreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleIncludeAltitudeSwitch(newValue as Boolean)
            true
        }

        includeSpeedAndCoursePreference.isChecked = settings.includeSpeedAndCourse ?: false
        includeSpeedAndCoursePreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleIncludeSpeedAndCourseSwitch(newValue as Boolean)
            true
        }

        // No sleep and encryption read aldanexDevice.settings directly instead of the snapshot,
        // with null shown as unchecked.
        noSleepPreference.isChecked = aldanexDevice.settings.value.noSleep ?: false
        noSleepPreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleNoSleepSwitch(newValue as Boolean)
            true
        }

        encryptionPreference.isChecked = aldanexDevice.settings.value.encryptionEnabled ?: false
        encryptionPreference.setOnPreferenceChangeListener { _, newValue ->
            didToggleEncryptionSwitch(newValue as Boolean)
            true
        }

        // Uses connectionStateFlow, the same state the logging and factory reset handlers check.
        // With no connected device the mask is 0, so no log type starts checked.
        val deviceIsConnected = aldanexDevice.connectionStateFlow.value == DeviceConnectionState.Connected
        val logTypeBitmask = if (deviceIsConnected) {
            deviceUtil.logType.value
        } else {
            0
        }

        // UNRECOGNIZED is the protobuf sentinel whose number cannot be read, so it must be removed
        // before .number is used below; None is also left out and is never offered. The remaining
        // names serve as both entries and values.
        val logmasks = CommandProto.SettingsCommand.LogType
            .values()
            .filter {
                it != CommandProto.SettingsCommand.LogType.UNRECOGNIZED &&
                    it != CommandProto.SettingsCommand.LogType.None
            }

        val logTypeEntries = logmasks.map { it.name }.toTypedArray()

        loggingPreference.entries = logTypeEntries
        loggingPreference.entryValues = logTypeEntries

        // A type is checked when its number shares any set bit with the mask. Example: with a mask
        // of 5, binary 101, a type numbered 1 and one numbered 4 are checked, while one numbered 2
        // is not.
        val logTypes = logmasks.filter {
            (logTypeBitmask and it.number) != 0
        }

        loggingPreference.values = logTypes.map { it.name }.toSet()

        // The new selection is folded back into one bitmask by OR-ing each type's number, starting
        // from 0. Example: choosing types numbered 1 and 4 gives 0 or 1 or 4 = 5; clearing every
        // box sends 0. valueOf finds each name because the values came from logmasks.
        loggingPreference.setOnPreferenceChangeListener { _, newValue ->
            val logTypes = newValue as? Set<*> ?: return@setOnPreferenceChangeListener true
            val bitmask = logTypes
                .fold(0) { runningTotal, typeString ->
                    runningTotal or CommandProto.SettingsCommand.LogType.valueOf(typeString as String).number
                }
            updateFirmwareLoggingPreference(bitmask)
            true
        }

        // Echo audio, like the waypoint, payload id, echo radio, auto connect and IMEI rows
        // further down, only writes a userRecords value and does not touch the device.
        val didToggleEchoAudioSwitch = findPreference<SwitchPreferenceCompat>("echoAudioMessages")!!
        didToggleEchoAudioSwitch.isChecked = userRecords.echoAudioMessages.value ?: false
        didToggleEchoAudioSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleEchoAudioSwitch(newValue as Boolean)
            true
        }

        // UNRECOGNIZED is dropped so it cannot be chosen and then handed to valueOf. The summary
        // is set here and again in the listener, because nothing else on this screen refreshes it
        // when the codec changes.
        val audioCodecPreference = findPreference<ListPreference>("audioCodec")!!
        val audioCodecs = MediaProto.AudioCodec.values().filter { it != MediaProto.AudioCodec.UNRECOGNIZED }
        val audioCodecEntries = audioCodecs.map { it.name }.toTypedArray()
        audioCodecPreference.entries = audioCodecEntries
        audioCodecPreference.entryValues = audioCodecEntries
        val audioCodec = userRecords.audioCodec
        audioCodecPreference.summary = audioCodec.name
        audioCodecPreference.setValueIndex(audioCodecEntries.indexOf(audioCodec.name))

        audioCodecPreference.setOnPreferenceChangeListener { _, newValue ->
            val audioCodecName = newValue as? String ?: return@setOnPreferenceChangeListener true
            // The string is one of audioCodecEntries, so valueOf finds a constant; the codec is
            // stored in userRecords and mirrored into the summary.
            val newAudioCodec = MediaProto.AudioCodec.valueOf(audioCodecName)
            userRecords.audioCodec = newAudioCodec
            audioCodecPreference.summary = newAudioCodec.name
            true
        }

        val debugShowMeshToolsCheckbox = findPreference<SwitchPreferenceCompat>("meshTools")!!
        debugShowMeshToolsCheckbox.isChecked = debugUserRecords.showMeshTools.value!!
        debugShowMeshToolsCheckbox.setOnPreferenceChangeListener { _, newValue ->
            val shouldShow = newValue as Boolean
            log.debug("did change mesh developer tools: shouldShow=$shouldShow")
            debugUserRecords.showMeshTools.value = shouldShow
            true
        }

        val debugBackhaulMessagesCheckbox = findPreference<SwitchPreferenceCompat>("backhaulMessages")!!
        debugBackhaulMessagesCheckbox.isChecked = debugUserRecords.enableBackhaulMessages.value!!
        debugBackhaulMessagesCheckbox.setOnPreferenceChangeListener { _, newValue ->
            val enabled = newValue as Boolean
            log.debug("did change backhaul messages enabled: enabled=$enabled")
            debugUserRecords.enableBackhaulMessages.value = enabled
            true
        }

        val debugShowSoundClipToolsCheckbox = findPreference<SwitchPreferenceCompat>("soundClipTools")!!
        debugShowSoundClipToolsCheckbox.isChecked = debugUserRecords.showSoundClipTools.value!!
        debugShowSoundClipToolsCheckbox.setOnPreferenceChangeListener { _, newValue ->
            val shouldShow = newValue as Boolean
            log.debug("did change sound clip developer tools: shouldShow=$shouldShow")
            debugUserRecords.showSoundClipTools.value = shouldShow
            true
        }

        val mediaPttButtonPreference = findPreference<ListPreference>("mediaPttButton")!!
        // The extra None entry is appended after every MediaPttButton name and stands for no
        // override, so a null override selects the last index. Example: with two buttons the list
        // is [first, second, None], and null selects index 2.
        val mediaPttButtons = MediaPttButton.values().map { it.name }.toMutableList()
        mediaPttButtons.add("None")
        mediaPttButtonPreference.entries = mediaPttButtons.toTypedArray<CharSequence?>()
        mediaPttButtonPreference.entryValues = mediaPttButtons.toTypedArray<CharSequence?>()
        val mediaPttButtonOverrideEntry = headset.mediaPttButtonOverride.value?.name
        mediaPttButtonPreference.setValueIndex(if (mediaPttButtonOverrideEntry != null) {
            mediaPttButtons.indexOf(mediaPttButtonOverrideEntry)
        } else {
            mediaPttButtons.lastIndex
        })
        mediaPttButtonPreference.setOnPreferenceChangeListener { _, newValue ->
            val value = newValue as? String ?: return@setOnPreferenceChangeListener true
            // None is handled before valueOf so this entry never reaches MediaPttButton.valueOf;
            // it clears the override to null instead.
            if (value == "None") {
                headset.mediaPttButtonOverride.value = null
                return@setOnPreferenceChangeListener true
            }
            val button = MediaPttButton.valueOf(value)
            log.debug("switching recording hook to: $button")
            headset.mediaPttButtonOverride.value = button
            true
        }

        val didToggleDropWaypointAsLocationSwitch = findPreference<SwitchPreferenceCompat>("dropWaypointAsLocation")!!
        didToggleDropWaypointAsLocationSwitch.isChecked = userRecords.dropWaypointAsLocation.value ?: false
        didToggleDropWaypointAsLocationSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleDropWaypointAsLocationSwitch(newValue as Boolean)
            true
        }

        val didToggleShowPayloadIdsSwitch = findPreference<SwitchPreferenceCompat>("showPayloadIds")!!
        didToggleShowPayloadIdsSwitch.isChecked = userRecords.showPayloadIds.value ?: false
        didToggleShowPayloadIdsSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleShowPayloadIdsSwitch(newValue as Boolean)
            true
        }

        val didToggleEchoRadioMessageMessageSwitch = findPreference<SwitchPreferenceCompat>("echoRadioMessage")!!
        didToggleEchoRadioMessageMessageSwitch.isChecked = userRecords.echoRadioMessages.value ?: false
        didToggleEchoRadioMessageMessageSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleEchoRadioMessage(newValue as Boolean)
            true
        }

        val didToggleAutoConnectToNode = findPreference<SwitchPreferenceCompat>("autoConnectToNode")!!
        didToggleAutoConnectToNode.isChecked = userRecords.autoConnectToNode.value ?: false
        didToggleAutoConnectToNode.setOnPreferenceChangeListener { _, newValue ->
            didToggleAutoConnectToNode(newValue as Boolean)
            true
        }

        val didToggleDisplayImeiSwitch = findPreference<SwitchPreferenceCompat>("displayImei")!!
        didToggleDisplayImeiSwitch.isChecked = userRecords.displayImei.value!!
        didToggleDisplayImeiSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleDisplayImeiSwitch(newValue as Boolean)
            true
        }
        // The threshold preference must already hold a value. The choices cover every whole number
        // from -126 to 125, 252 strings, and the stored value picks its index; the listener parses
        // the chosen string back to Int. Example: a stored -80 selects index 46.
        val selectedRssi = bleUtilityRssiThreshold.value!!
        val rssiChoices = (-126..125).map { it.toString() }
        val rssiPreference = findPreference<ListPreference>("rssi")!!
        rssiPreference.entries = rssiChoices.toTypedArray<CharSequence?>()
        rssiPreference.entryValues = rssiChoices.toTypedArray<CharSequence?>()
        rssiPreference.setValueIndex(rssiChoices.indexOf(selectedRssi.toString()))
        rssiPreference.setOnPreferenceChangeListener { _, newValue ->
            val value = newValue as? String ?: return@setOnPreferenceChangeListener true
            val newRssi = value.toInt()
            bleUtilityRssiThreshold.value = newRssi
            true
        }

        // The reset rows, the factory reset row and the fake SOS rows act only on click and keep
        // no switch state.
        val resetSmartRoutingIntroPreference = findPreference<Preference>("resetSmartRoutingIntro")!!
        resetSmartRoutingIntroPreference.setOnPreferenceClickListener {
            resetSmartRoutingIntro()
            true
        }

        val resetSatelliteIndicatorIntroPreference = findPreference<Preference>("resetSatelliteIndicatorIntro")!!
        resetSatelliteIndicatorIntroPreference.setOnPreferenceClickListener {
            resetSatelliteIndicatorIntro()
            true
        }

        val firmwareFactoryResetPreference = findPreference<Preference>("firmwareFactoryReset")!!
        firmwareFactoryResetPreference.setOnPreferenceClickListener {
            firmwareFactoryReset()
            true
        }

        val didToggleSensorSupportSwitch = findPreference<SwitchPreferenceCompat>("sensorSupport")!!
        didToggleSensorSupportSwitch.isChecked = userRecords.isSensorSupportEnabled.value!!
        didToggleSensorSupportSwitch.setOnPreferenceChangeListener { _, newValue ->
            didToggleSensorSupportSwitch(newValue as Boolean)
            true
        }

        // The seek bar works in whole seconds while userRecords holds milliseconds: a stored 3000
        // becomes 3, and integer division drops any remainder, so 3500 also shows 3. Each move
        // only feeds the subject; the subscription below does the storing.
        val httpSendPackageDelayPreference = findPreference<SeekBarPreference>("httpSendPackageDelay")!!
        httpSendPackageDelayPreference.setDefaultValue(((userRecords.httpSendPackageDelay.value ?: 0L) / 1000).toInt())
        httpSendPackageDelayPreference.setSeekBarIncrement(1)
        httpSendPackageDelayPreference.setOnPreferenceChangeListener { _, newValue ->
            val delay = newValue as Int
            httpSendPackageDelaySubject.onNext(delay)
            true
        }

        // throttleWithTimeout passes a value on only after 200 ms with no newer one, so dragging
        // quickly through 3, 4 and 5 stores only 5, as 5000 ms. By RxJava's default this emission
        // arrives on the computation scheduler, not the main thread.
        httpSendPackageDelaySubject
            .throttleWithTimeout(200L, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { didUpdateHttpSendPackageDelay(it.toLong()) })
            .addTo(disposable)

        // Both route recency rows are built by helpers; each reads a RouteRecencyTimeLimit value
        // that must be non-null.
        setActiveToStaleTimeLimit()
        setStaleToOldTimeLimit()

        // Alarm and Cancel go through the same sendFakeSos call; only the message type differs.
        val sendFakeSosPreference = findPreference<Preference>("sendFakeSos")!!
        sendFakeSosPreference.setOnPreferenceClickListener {
            sosSource.sendFakeSos(SosMessageProto.SosMessageDto.SosMessageType.Alarm)
            true
        }

        val cancelFakeSosPreference = findPreference<Preference>("cancelFakeSos")!!
        cancelFakeSosPreference.setOnPreferenceClickListener {
            sosSource.sendFakeSos(SosMessageProto.SosMessageDto.SosMessageType.Cancel)
            true
        }

        // The row is seeded before its listener is attached; toggling writes a gap in seconds
        // rather than a Boolean, see toggleSosSessionRow.
        setupSosSessionRow()
        allowMultipleSosSessionsRow.setOnPreferenceChangeListener { _, newValue ->
            toggleSosSessionRow(newValue as Boolean)
            true
        }

        // Throws on purpose inside the click listener. Nothing catches it, so it escapes the
        // main-thread click handling and ends the app process.
        val crashAppPreference = findPreference<Preference>("crashApp")!!
        crashAppPreference.setOnPreferenceClickListener {
            throw RuntimeException("User clicked to crash app from debug menu so we are purposely throwing a runtime exception.")
        }

        setupFirmwareFlavorRow()

        val groupChatChannelPreference = findPreference<SwitchPreferenceCompat>("groupChatChannel")!!
        // The stored record must be non-null for the !! to pass; the switch maps directly onto
        // groupChatIsRadioOnly.
        groupChatChannelPreference.isChecked = debugUserRecords.groupChatIsRadioOnly.value!!
        groupChatChannelPreference.setOnPreferenceChangeListener { _, newValue ->
            val isRadioOnly = newValue as Boolean
            debugUserRecords.groupChatIsRadioOnly.value = isRadioOnly
            true
        }

        // Seek bar values are Ints and go straight to meshSource as seconds, with no conversion.
        val meshPresenceExitDelayPreference = findPreference<SeekBarPreference>("meshPresenceExitDelay")!!
        meshPresenceExitDelayPreference.setDefaultValue(meshSource.meshPresenceExitDelaySeconds)
        meshPresenceExitDelayPreference.setOnPreferenceChangeListener { _, newValue ->
            meshSource.meshPresenceExitDelaySeconds = newValue as Int
            true
        }

        val metricUploadFrequencyPreference = findPreference<SeekBarPreference>("metricUploadFrequency")!!
        // uploadFrequency holds a Long; it is narrowed to Int for the seek bar and widened back on
        // change, so the stored value must fit in an Int to show correctly.
        metricUploadFrequencyPreference.setDefaultValue(metricUtil.uploadFrequency.value!!.toInt())
        metricUploadFrequencyPreference.setOnPreferenceChangeListener { _, newValue ->
            metricUtil.uploadFrequency.value = (newValue as Int).toLong()
            true
        }
    }

    /**
     * Creates the debug notification as the screen goes away, then disposes both Rx subscriptions,
     * so a delay still waiting out its 200 ms window at this point is not stored.
     */
    override fun onDestroy() {
        notificationUtil.createDebugNotification()
        disposable.dispose()
        super.onDestroy()
    }

    // region Private Properties

    private val bleUtilityRssiThreshold: AppPreference<Int> = AldanexScanner.rssiThreshold
    /**
     * Carries raw seek bar seconds from the delay row into the throttled subscription; like
     * disposable, it is created with the fragment, before onCreatePreferences runs.
     */
    private val httpSendPackageDelaySubject = PublishSubject.create<Int>()
    /**
     * Holds the shipment visibility and delay subscriptions; onDestroy disposes it once, after
     * which both stop delivering.
     */
    private val disposable = CompositeDisposable()

    // endregion Private Properties

    // region Private Methods

    private fun setupFirmwareFlavorRow() {
        // Opens the flavor picker on click. The listener returns false when the fragment has no
        // fragmentManager, which leaves the click unhandled and shows nothing.
        val row = findPreference<Preference>("flavor")!!
        row.setOnPreferenceClickListener {
            val manager = fragmentManager ?: return@setOnPreferenceClickListener false

            // The picker lists base hardware flavors with the current target flavor preselected;
            // choosing one writes it back through firmwareVersionManager, and the dialog is shown
            // under the tag flavorPicker.
            val flavorListType = CommandPublicProto.HardwareFlavor.HardwareFlavorBase
            val selection = firmwareVersionManager.getTargetFirmwareFlavor()
            val flavorList = FirmwareFlavorPicker.build(flavorListType, selection)
            flavorList.onSelect = { _, firmwareFlavor ->
                firmwareVersionManager.updateTargetFirmwareFlavor(firmwareFlavor)
            }
            flavorList.show(manager, "flavorPicker")

            true
        }
    }

    /**
     * Starts ShipmentActivity from the hosting activity; requireActivity throws if the fragment is
     * detached.
     */
    private fun presentShipments() {
        Intent(requireActivity(), ShipmentActivity::class.java)
            .also(::startActivity)
    }

    private fun didToggleGpsIntervalSwitch(isOn: Boolean) {
        userRecords.isGpsIntervalVisible.value = isOn
    }

    /**
     * When no device is connected, shows the connection error and sets the switch back to !isOn,
     * undoing the change the listener already accepted by returning true. Setting isChecked in
     * code does not call the change listener, so this does not loop. updateGpsInitialFix runs only
     * when connected.
     */
    private fun didToggleGpsInitialFixSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value ==
                    DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                gpsInitialFixPreference.isChecked = !isOn
                return@launch
            }

            aldanexDevice.updateGpsInitialFix(isOn)
        }
    }

    /**
     * Same connect-or-revert pattern, but sends a Settings built with only automaticTracking, the
     * other parameters keeping their defaults. The altitude, speed and course, no sleep and
     * encryption handlers below differ only in the field they set and the switch they revert.
     */
    private fun didToggleAutoTrackingSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value == DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                autoTrackingPreference.isChecked = !isOn
                return@launch
            }

            val settings = SharedDevice.Settings(automaticTracking = isOn)
            aldanexDevice.updateSettings(settings)
        }
    }

    private fun didToggleIncludeAltitudeSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value == DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                includeAltitudePreference.isChecked = !isOn
                return@launch
            }

            val settings = SharedDevice.Settings(includeAltitude = isOn)
            aldanexDevice.updateSettings(settings)
        }
    }

    private fun didToggleIncludeSpeedAndCourseSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value == DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                includeSpeedAndCoursePreference.isChecked = !isOn
                return@launch
            }

            val settings = SharedDevice.Settings(includeSpeedAndCourse = isOn)
            aldanexDevice.updateSettings(settings)
        }
    }

    private fun didToggleNoSleepSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value == DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                noSleepPreference.isChecked = !isOn
                return@launch
            }

            val settings = SharedDevice.Settings(noSleep = isOn)
            aldanexDevice.updateSettings(settings)
        }
    }

    private fun didToggleEncryptionSwitch(isOn: Boolean) {
        scope.launch {

            val isConnected = aldanexDevice.connectionState.value == DeviceConnectionState.Connected
            if (!isConnected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                encryptionPreference.isChecked = !isOn
                return@launch
            }

            val settings = SharedDevice.Settings(encryptionEnabled = isOn)
            aldanexDevice.updateSettings(settings)
        }
    }

    private fun didToggleEchoAudioSwitch(isOn: Boolean) {
        userRecords.echoAudioMessages.value = isOn
    }

    private fun didToggleEchoRadioMessage(isOn: Boolean) {
        userRecords.echoRadioMessages.value = isOn
    }

    private fun didToggleAutoConnectToNode(isOn: Boolean) {
        userRecords.autoConnectToNode.value = isOn
    }

    private fun didToggleDropWaypointAsLocationSwitch(isOn: Boolean) {
        userRecords.dropWaypointAsLocation.value = isOn
    }

    private fun didToggleShowPayloadIdsSwitch(isOn: Boolean) {
        userRecords.showPayloadIds.value = isOn
    }

    private fun didToggleDisplayImeiSwitch(isOn: Boolean) {
        userRecords.displayImei.value = isOn
    }

    /**
     * Picks one of 36 adjectives and one of 26 fruits at random and joins them with an underscore,
     * for example fierce_mango. The name is only sent as a CreateBookmark metric and shown in a
     * long toast; with 936 combinations, names can repeat.
     */
    private fun createBookmark() {

        val adjectives = listOf(
            "adorable",
            "beautiful",
            "clean",
            "drab",
            "elegant",
            "fancy",
            "glamorous",
            "handsome",
            "long",
            "magnificent",
            "old",
            "plain",
            "quaint",
            "sparkling",
            "ugliest",
            "unsightly",
            "angry",
            "bewildered",
            "clumsy",
            "defeated",
            "embarrassed",
            "fierce",
            "grumpy",
            "helpless",
            "itchy",
            "jealous",
            "lazy",
            "mysterious",
            "nervous",
            "obnoxious",
            "panicky",
            "repulsive",
            "scary",
            "thoughtless",
            "uptight",
            "worried"
        )

        val fruits = listOf(
            "avocado",
            "apple",
            "banana",
            "cherry",
            "date",
            "elderberry",
            "fig",
            "grape",
            "honeydew",
            "jackfruit",
            "kiwi",
            "lemon",
            "mango",
            "nectarine",
            "orange",
            "papaya",
            "quince",
            "raspberry",
            "strawberry",
            "tangerine",
            "ugli",
            "vanilla",
            "watermelon",
            "xigua",
            "yuzu",
            "zucchini"
        )

        // random() throws NoSuchElementException on an empty list, so both lists must keep at
        // least one word.
        val adjective = adjectives.random()
        val fruit = fruits.random()
        val bookmarkName = "${adjective}_$fruit"

        // The name goes in the metric's extras under the key name, so the same string appears in
        // both the metric and the toast.
        genericMetric("CreateBookmark") { extras = mapOf("name" to bookmarkName) }

        Toast.makeText(
            requireContext(),
            "Created bookmark: $bookmarkName",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Both intro resets set the completion value to null rather than false.
     */
    private fun resetSmartRoutingIntro() {
        userRecords.didCompleteSmartRoutingIntro.value = null
    }

    private fun resetSatelliteIndicatorIntro() {
        userRecords.didCompleteSatelliteIndicatorIntro.value = null
    }

    /**
     * Checks connectionStateFlow; if no device is connected it shows the error dialog and stops,
     * with no switch to revert. disconnect only follows a reset that firmwareFactoryReset reports
     * as successful; on failure the device stays connected and nothing is logged.
     */
    private fun firmwareFactoryReset() {
        scope.launch {
            if (aldanexDevice.connectionStateFlow.value != DeviceConnectionState.Connected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                return@launch
            }

            val isSuccessful = deviceUtil.firmwareFactoryReset()
            if (isSuccessful) {
                log.debug("Sent factory reset. Disconnecting device...")
                deviceUtil.disconnect()
            }
        }
    }

    private fun didToggleSensorSupportSwitch(isOn: Boolean) {
        userRecords.isSensorSupportEnabled.value = isOn
    }

    private fun setActiveToStaleTimeLimit() {

        val currentLimitSeconds = RouteRecencyTimeLimit.activeToStaleTimeLimitSeconds.value!!

        // Offers 120 choices from 10 to 1200 seconds in steps of 10, stored as seconds without
        // conversion. Example: a stored 300 sits at index 29.
        val activeToStaleTimeLimitEntries = (1..120).map { it * 10 }
        val activeToStaleTimeLimitEntriesString = activeToStaleTimeLimitEntries.map { it.toString() }.toTypedArray()
        val activeToStaleTimeLimitPreference = findPreference<ListPreference>("activeToStaleTimeLimit")!!
        activeToStaleTimeLimitPreference.entries = activeToStaleTimeLimitEntriesString
        activeToStaleTimeLimitPreference.entryValues = activeToStaleTimeLimitEntriesString
        activeToStaleTimeLimitPreference.setValueIndex(activeToStaleTimeLimitEntriesString.indexOf(currentLimitSeconds.toString()))
        activeToStaleTimeLimitPreference.setOnPreferenceChangeListener { _, newValue ->
            val newLimitSeconds = newValue as? String ?: return@setOnPreferenceChangeListener true
            log.debug("setting active to stale time in seconds to $newLimitSeconds")
            RouteRecencyTimeLimit.activeToStaleTimeLimitSeconds.value = newLimitSeconds.toInt()
            true
        }
    }

    private fun setStaleToOldTimeLimit() {

        val currentLimitSeconds = RouteRecencyTimeLimit.staleToOldTimeLimitSeconds.value!!
        // This row shows minutes while the stored limit is in seconds. Reading divides by 60 with
        // integer division, so a stored 90 seconds shows as 1; writing multiplies by 60, so
        // choosing 45 stores 2700. Choices run from 1 to 120 minutes.
        val currentLimitMinutes = currentLimitSeconds / 60

        val staleToOldTimeLimitEntries = (1..120)
        val staleToOldTimeLimitEntriesString = staleToOldTimeLimitEntries.map { it.toString() }.toTypedArray()
        val staleToOldLimitPreference = findPreference<ListPreference>("staleToOldTimeLimit")!!
        staleToOldLimitPreference.entries = staleToOldTimeLimitEntriesString
        staleToOldLimitPreference.entryValues = staleToOldTimeLimitEntriesString
        staleToOldLimitPreference.setValueIndex(staleToOldTimeLimitEntriesString.indexOf(currentLimitMinutes.toString()))
        staleToOldLimitPreference.setOnPreferenceChangeListener { _, newValue ->
            val newLimitMinutesString = newValue as? String ?: return@setOnPreferenceChangeListener true
            val newLimitSeconds = newLimitMinutesString.toInt() * 60
            log.debug("setting stale to old time in seconds to $newLimitSeconds")
            RouteRecencyTimeLimit.staleToOldTimeLimitSeconds.value = newLimitSeconds
            true
        }
    }

    private fun didUpdateHttpSendPackageDelay(delay: Long) {
        log.debug("didUpdateHttpSendPackageDelay: delay=$delay")
        // Receives whole seconds from the throttled stream and stores milliseconds: 5 becomes
        // 5000.
        userRecords.httpSendPackageDelay.value = delay * 1000 // millisecond
    }

    private fun setupSosSessionRow() {

        // The row is checked exactly when the stored gap differs from the default.
        val isDefaultSosSessionGap =
            userRecords.maxSecondsBetweenSequentialDeviceSos.value == SosConstants.defaultMaxSecondsBetweenSequentialDeviceSos
        allowMultipleSosSessionsRow.isChecked = !isDefaultSosSessionGap
    }

    private fun toggleSosSessionRow(shouldAllowMultipleSosSessions: Boolean) {
        // Turning the row on stores a 15 second gap; turning it off restores the SosConstants
        // default, which makes setupSosSessionRow show the row unchecked next time.
        userRecords.maxSecondsBetweenSequentialDeviceSos.value = if (shouldAllowMultipleSosSessions) {
            15
        } else {
            SosConstants.defaultMaxSecondsBetweenSequentialDeviceSos
        }
    }

    private fun updateFirmwareLoggingPreference(bitmask: Int) {
        // Sends the combined bitmask as a Settings holding only logType. When disconnected it
        // shows the error and empties the selection, matching the all-unchecked state
        // onCreatePreferences shows without a device; setting values in code does not call the
        // change listener again.
        scope.launch {
            val currentConnectionState = aldanexDevice.connectionStateFlow.value
            if (currentConnectionState != DeviceConnectionState.Connected) {
                Dialogs.presentDeviceConnectionError(requireActivity())
                loggingPreference.values = setOf()
                return@launch
            }

            aldanexDevice.updateSettings(SharedDevice.Settings(logType = bitmask))
        }
    }

    // endregion Private Methods

    companion object : Log()
}
