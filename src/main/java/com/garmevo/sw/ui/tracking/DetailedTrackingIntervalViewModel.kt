/*
 * Holds the screen's interval sections in a BehaviorSubject that starts as an empty list and
 * replays the latest list to each new subscriber. onCreate runs during construction.
 */
package com.garmevo.sw.ui.tracking

import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.LifecycleViewModel

import io.reactivex.subjects.BehaviorSubject

class DetailedTrackingIntervalViewModel
    : LifecycleViewModel() {

    //region Companion

    companion object : Log()

    //region Variables

    val sections = BehaviorSubject.createDefault<List<DetailedTrackingIntervalSection>>(listOf())

    //region Constructor

    init {
        onCreate()
    }

    //endregion
}
