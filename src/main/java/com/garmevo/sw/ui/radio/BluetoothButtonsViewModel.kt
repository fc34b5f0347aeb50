/*
 * Turns a map of button items per section into the ordered section list the screen shows, and
 * exposes a scanning flag.
 */
package com.garmevo.sw.ui.radio

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.BaseSection
import com.garmevo.sw.ui.component.SimpleSectionFooterItem
import io.reactivex.subjects.BehaviorSubject

class BluetoothButtonsViewModel : LifecycleViewModel() {

    val sections = BehaviorSubject.createDefault(listOf<BaseSection>())
    val isScanning = BehaviorSubject.createDefault(false)

    /**
     * Setting this rebuilds the sections: empty or missing groups are dropped, and bonded comes
     * first. Bonded gets a footer only when other items follow, so two bonded and no other items
     * give one section without a footer.
     */
    var sectionMap: Map<Section, List<BluetoothButtonItem>> = mapOf()
        set(value) {
            field = value
            val alreadyBondedItems = sectionMap[Section.AlreadyBonded]
            val otherItems = sectionMap[Section.Other]
            val newSections = mutableListOf<BaseSection>().apply {
                if (!alreadyBondedItems.isNullOrEmpty()) {
                    add(
                        BaseSection(
                            Section.AlreadyBonded,
                            if (!otherItems.isNullOrEmpty()) SimpleSectionFooterItem() else null,
                            alreadyBondedItems
                        )
                    )
                }
                if (!otherItems.isNullOrEmpty()) {
                    add(BaseSection(Section.Other, null, otherItems))
                }
            }
            sections.onNext(newSections)
        }

    /**
     * Runs the base class onCreate once, when the view model is constructed.
     */
    init {
        onCreate()
    }

    enum class Section {
        AlreadyBonded,
        Other
    }
}
