/*
 * Holds the overview's sections in a BehaviorSubject that starts empty, so each new subscriber
 * gets the latest list at once; init calls onCreate.
 */
package com.garmevo.sw.ui.batchfirmwareupdate

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.BaseSection

import io.reactivex.subjects.BehaviorSubject

class BatchFirmwareOverviewViewModel : LifecycleViewModel() {

    val sections = BehaviorSubject.createDefault(listOf<BaseSection>())

    companion object : Log()

    init {
        onCreate()
    }
}
