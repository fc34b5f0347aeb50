/*
 * Holds the altitude rows in a BehaviorSubject seeded empty, so new subscribers get the latest
 * list at once.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.Item
import io.reactivex.subjects.BehaviorSubject

class AltitudeViewModel : LifecycleViewModel() {
    val items: BehaviorSubject<List<Item>> = BehaviorSubject.createDefault(emptyList())

    init {
        onCreate()
    }
}
