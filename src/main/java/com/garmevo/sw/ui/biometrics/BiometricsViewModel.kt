/*
 * Holds the location or route shown on the biometrics screen, each paired with an owner name;
 * BehaviorSubjects replay the latest pair to subscribers that attach later.
 */
package com.garmevo.sw.ui.biometrics

import com.garmevo.somewearui.internal.util.LifecycleViewModel
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * App-level view model for biometrics
 */
internal class BiometricsViewModel : LifecycleViewModel() {
	val locationInfo: BehaviorSubject<Pair<LocationViewModel, String>> = BehaviorSubject.create()
	val routeInfo: BehaviorSubject<Pair<RouteViewModel, String>> = BehaviorSubject.create()

	init {
		// onCreate is invoked at construction rather than waiting for an outside call.
		onCreate()
	}
}
