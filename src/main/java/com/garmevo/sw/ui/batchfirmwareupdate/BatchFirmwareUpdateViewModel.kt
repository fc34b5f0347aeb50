/*
 * Turns a map of item lists, keyed by section type, into the ordered list of sections the screen
 * shows, and holds view state in behavior subjects. Callers push maps into sectionMap. Once
 * initInternalSubscriptions has run, each map is observed on the Android main thread, converted,
 * and pushed to sections. Each subject starts with a default, so a new subscriber gets a value at
 * once. The initial empty map yields two device sections, each with one placeholder item.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.FirmwareVersion
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.BaseSectionHeaderItem
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.SimpleSectionFooterItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

internal class BatchFirmwareUpdateViewModel : LifecycleViewModel() {

    // Public Inputs
    val targetFirmwareVersion = BehaviorSubject.createDefault(FirmwareVersion.buildEmpty())

    val sectionMap = BehaviorSubject.createDefault(
        emptyMap<BatchFirmwareUpdateCoordinator.SectionType, List<Item>>()
    )

    val sections = BehaviorSubject.createDefault<List<BaseSection>>(emptyList())

    // View State
    val isScanning = BehaviorSubject.createDefault(false)
    val installSessionStatus = BehaviorSubject.createDefault<InstallSessionStatus>(InstallSessionStatus.NotStarted)
    val showBottomBar = BehaviorSubject.createDefault(InstallBottomBarStatus.Hidden)

    init {
        onCreate()
    }

    /**
     * Until this is called, new sectionMap values never reach sections. Disposing the passed
     * composite stops the conversion again.
     */
    fun initInternalSubscriptions(disposable: CompositeDisposable) {
        // Handle all item updates
        sectionMap
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { sectionMap ->
                sections.onNext(convertSectionMapToSections(sectionMap))
            }
            .addTo(disposable)
    }

    /**
     * Sections are built in a fixed order: an optional banner, then discovered devices, then
     * undiscovered devices. For example, a map holding only three discovered items gives two
     * sections: the discovered section with those three items, and the undiscovered section with
     * one placeholder.
     */
    private fun convertSectionMapToSections(sectionMap: Map<BatchFirmwareUpdateCoordinator.SectionType, List<Item>>): List<BaseSection> {
        val discoveredHeader = BaseSectionHeaderItem(R.string.batch_firmware_scan_discovered_devices)
        val undiscoveredHeader = BaseSectionHeaderItem(R.string.batch_firmware_scan_not_discovered_devices)
        // This same footer instance is shared by both device sections.
        val footer = SimpleSectionFooterItem()

        return mutableListOf<BaseSection>().apply {
            // Banner
            sectionMap[BatchFirmwareUpdateCoordinator.SectionType.Banner]?.takeIf { it.isNotEmpty() }?.let {
                // The banner is added only when its list is present and non-empty, and it has no
                // header or footer.
                add(
                    BaseSection(
                        header = null,
                        footer = null,
                        items = it
                    )
                )
            }

            // Discovered Devices
            add(
                BaseSection(
                    header = discoveredHeader,
                    footer = footer,
                    items = sectionMap[BatchFirmwareUpdateCoordinator.SectionType.DiscoveredDevices]?.takeIf { it.isNotEmpty() } ?: listOf(createEmptyDeviceItem())
                )
            )

            // Undiscovered Devices
            add(
                BaseSection(
                    header = undiscoveredHeader,
                    footer = footer,
                    items = sectionMap[BatchFirmwareUpdateCoordinator.SectionType.UndiscoveredDevices]?.takeIf { it.isNotEmpty() } ?: listOf(createEmptyDeviceItem())
                )
            )
        }
    }

    /**
     * This placeholder with NoHotspotsFound status stands in whenever a device section's list is
     * missing or empty, so neither device section is ever empty.
     */
    private fun createEmptyDeviceItem() =
        BatchFirmwareUpdateDeviceItem(
            id = "",
            title = "",
            status = BatchFirmwareUpdateCoordinator.Status.NoHotspotsFound,
        )

    companion object : Log()
}
