/*
 * Builds the list of sections that the device settings screen observes from a map of items keyed
 * by section type. Callers push maps into sectionMap. After initInternalSubscriptions runs, each
 * map is turned into one BaseSection on the main thread and published to sections. The header set
 * by setupWithValues is read at that moment, so it is null in any emission built before
 * setupWithValues is called.
 */
package com.garmevo.sw.ui.deviceportal

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.R
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.Item
import com.garmevo.sw.ui.component.ScrollPaddingFooterItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class DeviceSettingsViewModel : LifecycleViewModel() {
    /**
     * Starts as an empty list, so subscribers get a value before any map is converted.
     */
    val sections = BehaviorSubject.createDefault<List<BaseSection>>(emptyList())
    internal val sectionMap = BehaviorSubject.createDefault<Map<DeviceSettingsCoordinator.SectionType, List<Item>>>(mapOf())
    private val footer = ScrollPaddingFooterItem()

    private var header: HotspotHeaderItem? = null

    init {
        onCreate()
    }

    fun initInternalSubscriptions(lifecycleDisposable: CompositeDisposable) {
        // Until this is called, nothing reaches sections. Because sectionMap starts with an empty
        // map, subscribing at once emits one section with no items. The subscription lasts until
        // lifecycleDisposable is cleared.
        sectionMap.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
            val sections = convertSectionMapToSections(it)
            this.sections.onNext(sections)
        }).addTo(lifecycleDisposable)
    }

    /**
     * Only replaces the stored header and does not re-emit, so current sections keep the old
     * header until sectionMap emits again.
     */
    fun setupWithValues(hotspotCount: Int) {
        header = HotspotHeaderItem(titleRes = R.string.device_settings_hotspots_title, hotspotCount = hotspotCount)
    }

    /**
     * Translates a map of [DeviceSettingsCoordinator.SectionType]s to [Item]s to a collection of [BaseSection]s
     */
    private fun convertSectionMapToSections(sectionMap: Map<DeviceSettingsCoordinator.SectionType, List<Item>>): List<BaseSection> {
        // Only the HotspotList entry is used and other keys are ignored. A missing key gives a
        // section with no items, and every section built shares the same footer instance.
        return kotlin.collections.mutableListOf(
            BaseSection(
                header = header,
                footer = footer,
                items = sectionMap[DeviceSettingsCoordinator.SectionType.HotspotList].orEmpty()
            )
        )
    }

}
