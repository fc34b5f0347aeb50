/*
 * Drives the batch firmware overview screen: present starts the overview activity and suspends
 * until the view model's invalidation callback resumes it with true. When the view model arrives,
 * the workspace devices become a map from section type to items. That map goes through a
 * BehaviorSubject and, on the main thread, is converted into the section list the view model
 * shows. Activity actions come back through handleActivityAction, which closes the screen, shows
 * the instructions dialog, or starts a BatchFirmwareUpdateCoordinator once Bluetooth is found
 * enabled.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan

import com.aldanex.wire.DeviceDto
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.somewearcore.internal.util.BluetoothAdapterUtil
import com.garmevo.somewearshared.config.HasDeviceSource
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.R
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import com.garmevo.sw.ui.component.SimpleSectionHeaderItem
import com.garmevo.sw.utils.extensions.color
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BatchFirmwareOverviewCoordinator: HasDeviceSource, HasLifecycleContainerRegistry, HasUserSource {

    companion object : Log()

    /**
     * Keys of the section map; the order sections appear on screen is fixed by
     * convertSectionMapToSections, not by the order of these constants.
     */
    enum class SectionType {
        InfoCard,
        AllDevices
    }

    /**
     * Set by present and resumed from the invalidation callback in setup; the shown code only ever
     * resumes it with true.
     */
    private var continuation: CancellableContinuation<in Boolean>? = null
    /**
     * Starts with an empty map and, being a BehaviorSubject, replays the latest map to each new
     * subscriber.
     */
    private var sectionMap = BehaviorSubject.createDefault<Map<SectionType, List<Item>>>(mapOf())
    private val activity = lifecycleContainerRegistry.subscribeNext<BatchFirmwareOverviewActivity>()
    private val viewModel = lifecycleContainerRegistry.subscribeNext<BatchFirmwareOverviewViewModel>()

    private val bluetoothAdapterUtil = BluetoothAdapterUtil()

    /**
     * setup registers the activity and view-model handlers before the Intent is sent, and the call
     * stays suspended until the stored continuation is resumed.
     */
    suspend fun present(fromContext: Context) : Boolean {
        return suspendCancellableCoroutine { continuation ->
            this.continuation = continuation

            setup()

            fromContext.startActivity(Intent(fromContext, BatchFirmwareOverviewActivity::class.java))
        }
    }

    private fun setup() {
        activity.subscribe { activity, disposable ->
            activity.actions.subscribeBy(
                onNext = { handleActivityAction(it) }
            ).addTo(disposable)
        }

        // Each view-model delivery rebuilds the sections from the current workspace devices, then
        // forwards every section map to it on the main thread until its disposable is cleared.
        viewModel.subscribe { viewModel, disposable ->
            val workspaceDevicesProto = deviceSource.workspaceDevices.value.devices
            showAllDevicesScreen(workspaceDevicesProto)

            sectionMap.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        viewModel.sections.onNext(convertSectionMapToSections(it))
                    }
                )
                .addTo(disposable)
        }

        // This is the only place the suspended present call is resumed.
        viewModel.subscribeInvalidation {
            continuation?.resumeIfActive(true)
        }
    }

    /**
     * Handles the three actions the shown code acts on; any other action is ignored.
     */
    internal fun handleActivityAction(action: BatchFirmwareOverviewActivity.Action) {
        log.debug("handleActivityAction: action=${action}")

        when (action) {
            BatchFirmwareOverviewActivity.Action.DidSelectBack -> {
                activity.value?.finish()
            }

            BatchFirmwareOverviewActivity.Action.DidSelectShowMoreInfo -> {
                activity.scope.launch {
                    activity.value?.let { Dialogs.presentBatchFirmwareUpdateInstructions(it) }
                }
            }

            BatchFirmwareOverviewActivity.Action.DidSelectStartInstall -> {
                activity.scope.launch {
                    // When Bluetooth is off, the dialog is shown and no update coordinator is
                    // created.
                    if (bluetoothAdapterUtil.isBluetoothDisabled()) {
                        presentBluetoothNotEnabledDialog()
                        return@launch
                    }

                    activity.value?.let {
                        val coordinator = BatchFirmwareUpdateCoordinator()
                        coordinator.present(it)
                    }
                }
            }

            else -> {}
        }
    }

    private fun presentBluetoothNotEnabledDialog() {
        log.debug("presentBluetoothNotEnabledDialog: start")

        // Launches in the activity's scope; if no activity is held, nothing is shown.
        activity.scope.launch {
            activity.value?.let {
                Dialogs
                    .bluetoothNotEnabledDialog(it)
                    .show()
            }
        }
    }

    private fun showAllDevicesScreen(workspaceDeviceProtos: List<DeviceDto>) {
        // Without a live activity no sections are built, so sectionMap keeps its previous value,
        // which may be the initial empty map.
        val activityVC = activity.value ?: return
        log.debug("showFirstScreen: start. workspaceDeviceProtos=$workspaceDeviceProtos")

        var sections = mutableMapOf<SectionType, List<Item>>()

        // Info card
        val infoCardItem: BatchFirmwareUpdateInfoCardItem
        val markInfoText = "Note:"
        val noteInfoText = activityVC.getString(R.string.batch_firmware_info_secondary_message)
        val spannableFormattedText = SpannableString(noteInfoText)
        val spanStartIndex = noteInfoText.indexOf(markInfoText)
        val spanEndIndex = spanStartIndex + markInfoText.length
        spannableFormattedText.setSpan(
            ForegroundColorSpan(activityVC.color(R.color.error)),
            spanStartIndex,
            spanEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableFormattedText.setSpan(
                TypefaceSpan(Typeface.DEFAULT_BOLD),
                spanStartIndex,
                spanEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        infoCardItem = BatchFirmwareUpdateInfoCardItem()
        sections[SectionType.InfoCard] = listOf(infoCardItem)

        // Devices, identified by serial or else IMEI
        val deviceFWUpdateItems = workspaceDeviceProtos
            .mapNotNull { it.serial.takeIf { serial -> serial.isNotEmpty() } ?: it.imei.takeIf { imei -> imei.isNotEmpty() } }
            .sorted()
            .map { BatchFirmwareUpdateDeviceItem("", it, BatchFirmwareUpdateCoordinator.Status.None) }
        // Each device is keyed by its serial, or by its IMEI when the serial is empty; a device
        // with both empty is dropped. Keys are sorted as strings. For example, serial "B2", then
        // empty serial with IMEI "A1", then both empty gives items for "A1" and "B2".
        sections[SectionType.AllDevices] = deviceFWUpdateItems

        sectionMap.onNext(sections)
    }

    /**
     * Builds at most two sections, with the info card first. The info section gets a footer only
     * when there are device items. The devices section is added only when it is non-empty, and its
     * header shows the count. For example, three devices give an info section with a footer
     * followed by "All Devices (3)". Zero devices give only the info section, with no footer.
     */
    internal fun convertSectionMapToSections(sectionMap: Map<SectionType, List<Item>>): List<BaseSection> {
        var sections = mutableListOf<BaseSection>()

        val infoItems = sectionMap[SectionType.InfoCard]
        val allDeviceItems = sectionMap[SectionType.AllDevices]

        infoItems?.let {
            val sectionFooterItem =
                if (allDeviceItems?.isNotEmpty() == true) SimpleSectionFooterItem() else null
            sections.add(BaseSection(null, sectionFooterItem, it))
        }

        allDeviceItems
            ?.let { deviceItems ->
                if (deviceItems.isNotEmpty()) {
                    val sectionHeaderItem =
                        SimpleSectionHeaderItem("All Devices (${deviceItems.size})")
                    sections.add(BaseSection(sectionHeaderItem, null, deviceItems))
                }
            }

        return sections
    }

}
