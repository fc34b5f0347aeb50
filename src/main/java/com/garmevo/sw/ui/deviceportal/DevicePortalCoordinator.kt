/*
 * Runs a device portal screen. present starts the portal activity and suspends until the view
 * model is invalidated, then resumes with true. Once a view model arrives, setup fills a
 * BehaviorSubject with a map of sections: portal options plus a sorted device list. Each new map
 * is converted on the main thread and pushed to the view model. Activity actions go through
 * handleActivityAction, which opens the firmware overview, the device settings, or a firmware
 * flavor choice dialog. The firmware update row is inserted or replaced each time the stored last
 * completed batch target version emits.
 */
package com.garmevo.sw.ui.deviceportal

import android.content.Context
import android.content.Intent

import com.aldanex.gen.CommandPublicProto
import com.aldanex.wire.DeviceDto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.config.HasSharedFirmwareVersionManager
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.sw.R
import com.garmevo.sw.ui.batchfirmwareupdate.BatchFirmwareOverviewCoordinator
import com.garmevo.sw.ui.batchfirmwareupdate.BatchFirmwareUpdateCoordinator
import com.garmevo.sw.ui.batchfirmwareupdate.BatchFirmwareUpdateDeviceItem
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.utils.HasUserRecords
import com.garmevo.uicomponent.extension.toDisplayString
import com.garmevo.uicomponent.util.DialogPresenter
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext
import com.garmevo.uicomponent.util.attachSingleChoiceList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DevicePortalCoordinator:
    HasDeviceSource,
    HasLifecycleContainerRegistry,
    HasSharedFirmwareVersionManager,
    HasUserRecords {

    /**
     * Keys of sectionMap; each key holds the item list for one part of the screen.
     */
    enum class SectionType {
        PortalOptions,
        DeviceList
    }

    companion object: Log()

    /**
     * Set by present so that the view model invalidation callback can resume the suspended caller.
     */
    private var continuation: CancellableContinuation<Boolean>? = null

    /**
     * Created with an empty map as its default, so value is never null; setupFirwareUpdateRow
     * depends on this for its non-null assertion.
     */
    private val sectionMap = BehaviorSubject.createDefault(mapOf<SectionType, List<Item>>())

    private val activity = lifecycleContainerRegistry.subscribeNext<DevicePortalActivity>()

    private val viewModel = lifecycleContainerRegistry.subscribeNext<DevicePortalViewModel>()

    /**
     * Holds the firmware version subscription made in setupPortalOptionsSection; it is disposed
     * only when the view model is invalidated.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts the device portal and suspends until it is closed; resumes with `true`.
     */
    suspend fun present(fromContext: Context): Boolean = suspendCancellableCoroutine { continuation ->
        this.continuation = continuation
        // setup runs before the activity is started, so the action and view model handlers are
        // registered before the new screen appears.
        setup()
        val intent = Intent(fromContext, DevicePortalActivity::class.java)
        fromContext.startActivity(intent)
    }

    private fun setup() {
        activity.subscribe { activity, disposable ->
            activity.actions.subscribeBy(onNext = ::handleActivityAction).addTo(disposable)
        }
        // For each view model received, the section map is rebuilt and streamed into it, tied to
        // that view model's own disposable.
        viewModel.subscribe { viewModel, disposable ->
            setupDevicePortalScreen()
            this.sectionMap
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { sectionMap ->
                        viewModel.sections.onNext(convertSectionMapToSections(sectionMap))
                    }
                )
                .addTo(disposable)
        }
        // On invalidation the shared subscriptions are released and present returns true.
        viewModel.subscribeInvalidation {
            disposable.dispose()
            continuation?.resumeIfActive(true)
        }
    }

    // region Event Handling

    // region Events from DevicePortalActivity

    internal fun handleActivityAction(action: DevicePortalActivity.Action) {
        log.debug("handleActivityAction: action=$action")
        when (action) {
            is DevicePortalActivity.Action.DidSelectBack -> activity.value?.finish()
            is DevicePortalActivity.Action.DidSelectPortalOption -> {
                // The actions are launched in the activity scope because the flavor dialog is a
                // suspending call.
                activity.scope.launch {
                    // If the activity is already gone, the launched block does nothing.
                    val activityContext = activity.value ?: return@launch
                    when (action.id) {
                        DevicePortalOptionId.FirmwareUpdate -> {
                            log.debug("start firmware overview screen")
                            val coordinator = BatchFirmwareOverviewCoordinator()
                            coordinator.present(activityContext)
                        }
                        DevicePortalOptionId.AllDeviceSettings -> {
                            log.debug("start devices settings screen")
                            val coordinator = DeviceSettingsCoordinator()
                            coordinator.present(activityContext)
                        }
                        else -> {
                            // Any other option id, which includes FirmwareFlavor, opens the flavor
                            // dialog.
                            log.debug("show firmware flavor options")
                            presentFirmwareFlavorDialog(activityContext)
                        }
                    }
                }
            }
        }
    }

    // endregion Events from DevicePortalActivity

    // endregion Event Handling

    private fun setupDevicePortalScreen() {
        val sectionMap = mutableMapOf<SectionType, List<Item>>()
        sectionMap[SectionType.PortalOptions] = setupPortalOptionsSection()
        // The device list uses a snapshot of the workspace devices taken when the screen is built.
        sectionMap[SectionType.DeviceList] = setupDeviceListSectionItems(deviceSource.workspaceDevices.value.devices)
        this.sectionMap.onNext(sectionMap)
    }

    private fun setupPortalOptionsSection(): List<Item> {
        // The observer is delivered through the main thread queue, so setupFirwareUpdateRow runs
        // after setupDevicePortalScreen has published the initial map containing these options.
        userRecords.lastCompletedBatchFirmwareTargetVersion
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { rawValue ->
                    val lastCompletedBatchFirmwareTargetVersion = FirmwareVersion.buildOrEmpty(rawValue)
                    log.debug("stored firmware version changed; lastCompletedBatchFirmwareTargetVersion=$rawValue; resolved to: ${lastCompletedBatchFirmwareTargetVersion.displayString}")
                    setupFirwareUpdateRow(lastCompletedBatchFirmwareTargetVersion)
                }
            )
            .addTo(disposable)

        return listOf(
            DevicePortalOption(DevicePortalOptionId.AllDeviceSettings),
            DevicePortalOption(DevicePortalOptionId.FirmwareFlavor)
        )
    }

    private fun setupFirwareUpdateRow(lastCompletedBatchFirmwareTargetVersion: FirmwareVersion) {
        // Changes a copy of the current map and publishes it, rather than mutating the emitted
        // map.
        val sectionMap = sectionMap.value!!.toMutableMap()
        val portalOptionItems = sectionMap[SectionType.PortalOptions]?.toMutableList() ?: mutableListOf()

        // With no workspace devices there is never a badge. With devices but no stored version,
        // the badge shows. Otherwise the firmware version manager decides, based on the stored
        // version.
        val updateAvailable = when {
            deviceSource.workspaceDevices.value.devices.isEmpty() -> false
            lastCompletedBatchFirmwareTargetVersion.isEmpty() -> true
            else -> firmwareVersionManager.needsUpdateSameFlavor(lastCompletedBatchFirmwareTargetVersion)
        }
        val item = DevicePortalOption(DevicePortalOptionId.FirmwareUpdate, hasBadge = updateAvailable)

        // The cast assumes every PortalOptions item is a DevicePortalOption, which holds for the
        // items this class builds.
        val itemToReplace = portalOptionItems.find { (it as DevicePortalOption).id == DevicePortalOptionId.FirmwareUpdate }
        // Removing the previous row first keeps a single FirmwareUpdate row across repeated
        // emissions.
        if (itemToReplace != null) portalOptionItems.remove(itemToReplace)

        // Requires at least one existing item. For example, [AllDeviceSettings, FirmwareFlavor]
        // becomes [AllDeviceSettings, FirmwareUpdate, FirmwareFlavor].
        portalOptionItems.add(1, item)
        sectionMap[SectionType.PortalOptions] = portalOptionItems

        this.sectionMap.onNext(sectionMap)
    }

    private suspend fun presentFirmwareFlavorDialog(context: Context) {
        val flavors = listOf(CommandPublicProto.FirmwareFlavor.FirmwareFlavorBase, CommandPublicProto.FirmwareFlavor.FirmwareFlavorCentral)
        // Generate the list of display names starting with "None", retrieve the current value, and determine its corresponding index in the list.
        val displayNames: List<String> = listOf(context.getString(R.string.firmware_flavor_none)) + flavors.map { it.toDisplayString(context) }
        // Parallel to displayNames by index. Index 0 is "-1" for None, and indexes 1 and 2 hold
        // the Base and Central enum numbers.
        val enumValues: List<String> = listOf("-1") + flavors.map { it.number.toString() }
        val currentFlavor = firmwareVersionManager.getTargetFirmwareFlavor()
        log.debug("current firmware flavor=${currentFlavor}")
        val currentFlavorValue = currentFlavor?.number?.toString() ?: "-1"
        // A current flavor outside this list gives an index of -1, which is passed to the dialog
        // as the checked index.
        val currentFlavorValueIndex = enumValues.indexOf(currentFlavorValue)

        val result = DialogPresenter.builder(context)
            .setTitle(R.string.device_portal_firmware_flavor_dialog_title)
            .attachSingleChoiceList(displayNames.toTypedArray(), android.R.string.ok, currentFlavorValueIndex)
            .show()!!
        log.debug("selected firmware flavor index $result")
        // A result of -1 leaves the stored flavor unchanged.
        if (result == -1) return
        val indexFlavorValue = enumValues[result]
        var flavor: CommandPublicProto.FirmwareFlavor? = null
        // The None entry maps to a null flavor, which clears the target flavor.
        if (indexFlavorValue == "-1") {
            flavor = null
        } else {
            val indexFlavorValueIntValue = indexFlavorValue.toIntOrNull() ?: return
            // Protobuf forNumber returns null for an unknown number. The numbers here come from
            // the enum itself.
            flavor = CommandPublicProto.FirmwareFlavor.forNumber(indexFlavorValueIntValue)
        }
        log.debug("selected firmware flavor=$flavor")

        firmwareVersionManager.updateTargetFirmwareFlavor(flavor)
    }

    /**
     * Uses the serial as each device's label and falls back to the IMEI. Devices with neither are
     * dropped. Labels sort as strings, so a serial "B2" and an IMEI-only "A1" give rows ["A1",
     * "B2"], each with an empty id and status None.
     */
    private fun setupDeviceListSectionItems(workspaceDeviceProtos: List<DeviceDto>): List<Item> {
        log.debug("showAllDevicesScreen: start; workspaceDeviceCount=${workspaceDeviceProtos.size}")
        return workspaceDeviceProtos
            .mapNotNull {
                when {
                    it.serial.isNotEmpty() -> it.serial
                    it.imei.isNotEmpty() -> it.imei
                    else -> null
                }
            }
            .sorted()
            .map { id ->
                BatchFirmwareUpdateDeviceItem(
                    id = "",
                    title = id,
                    status = BatchFirmwareUpdateCoordinator.Status.None
                )
            }
    }

    /**
     * Only the PortalOptions entry becomes a section. A map without that key yields an empty list.
     */
    internal fun convertSectionMapToSections(sectionMap: Map<SectionType, List<Item>>): List<BaseSection> {
        val sections = mutableListOf<BaseSection>()
        sectionMap[SectionType.PortalOptions]?.let { items -> sections.add(BaseSection(null, null, items)) }
        return sections
    }
}
