/*
 * Holds the portal's section list in a BehaviorSubject that starts empty, so each new subscriber
 * gets the current list at once; calls onCreate during construction.
 */
package com.garmevo.sw.ui.deviceportal

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.component.BaseSection

import io.reactivex.subjects.BehaviorSubject

class DevicePortalViewModel : LifecycleViewModel() {

    val sections: BehaviorSubject<List<BaseSection>> = BehaviorSubject.createDefault(emptyList())

    init { onCreate() }

    companion object : Log()

}
