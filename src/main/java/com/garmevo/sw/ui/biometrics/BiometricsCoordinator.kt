/*
 * Suspends a caller until the biometrics screen it launches is dismissed, and resumes it with true
 * when that screen reports a back press. Each present call stores the caller's continuation and
 * resets both view models. It then records the location or route it was given along with the owner
 * name, and starts the activity. When a view model is registered, the stored location or route is
 * pushed into it, paired with the owner name. When an activity is registered, its actions are
 * routed to the back and copy handlers. Only one pending call is held, so a later present call
 * replaces the stored continuation.
 */
package com.garmevo.sw.ui.biometrics

import android.content.Context
import android.content.Intent
import android.view.View
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.resumeIfActive
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.map.LocationViewModel
import com.garmevo.sw.ui.map.RouteViewModel
import com.garmevo.uicomponent.util.Clipboard
import com.garmevo.uicomponent.util.HasLifecycleContainerRegistry
import com.garmevo.uicomponent.util.subscribeNext
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coordinator for presenting and handling an app-level biometrics flow. Also handles the
 * situation where the user exits the flow by pressing the back button.
 */
internal class BiometricsCoordinator : HasLifecycleContainerRegistry {
	companion object : Log()

	/**
	 * Both fields are registry subscriptions: their value and subscribe callbacks refer to
	 * whichever instance is currently registered.
	 */
	private val viewModel = lifecycleContainerRegistry.subscribeNext<BiometricsViewModel>()
	private val activity = lifecycleContainerRegistry.subscribeNext<BiometricsActivity>()

	/**
	 * Continuation of the most recent present call; it is overwritten by each call and not cleared
	 * after being resumed.
	 */
	private var continuation: CancellableContinuation<in Boolean>? = null

	/**
	 * After any present call, at most one of these two is non-null, and both are null for the
	 * device variant.
	 */
	private var locationViewModel: LocationViewModel? = null
	private var routeViewModel: RouteViewModel? = null
	private var ownerName: String? = null

	init {
		// Action subscriptions are added to the activity's lifecycle disposables, so they end with
		// that activity instance.
		activity.subscribe { activity, activityLifecycleDisposables ->
			activity.actions.subscribeBy(onNext = this::handleActivityAction).addTo(activityLifecycleDisposables)
		}

		viewModel.subscribe { viewModel, _ ->
			val ownerName = ownerName ?: return@subscribe
			locationViewModel?.let { locationViewModel ->
				viewModel.locationInfo.onNext(locationViewModel to ownerName)
			}
			routeViewModel?.let { routeViewModel ->
				viewModel.routeInfo.onNext(routeViewModel to ownerName)
			}
		}
	}

	/**
	 * Device variant: no location or route is stored, so the view model gets nothing pushed.
	 */
	suspend fun presentDeviceBiometrics(fromContext: Context, ownerName: String): Boolean = suspendCancellableCoroutine { continuation ->
		log.debug("present: start")
		this.continuation = continuation
		this.locationViewModel = null
		this.routeViewModel = null
		this.ownerName = ownerName
		fromContext.startActivity(Intent(fromContext, BiometricsActivity::class.java))
	}

	suspend fun presentLocationBiometrics(fromContext: Context, locationViewModel: LocationViewModel, ownerName: String): Boolean = suspendCancellableCoroutine { continuation ->
		log.debug("present: start; locationId=${locationViewModel.locationId}")
		this.continuation = continuation
		this.locationViewModel = locationViewModel
		this.routeViewModel = null
		this.ownerName = ownerName
		fromContext.startActivity(Intent(fromContext, BiometricsActivity::class.java))
	}

	suspend fun presentRouteBiometrics(fromContext: Context, routeViewModel: RouteViewModel, ownerName: String): Boolean = suspendCancellableCoroutine { continuation ->
		log.debug("present: start; routeId=${routeViewModel.id}")
		this.continuation = continuation
		this.routeViewModel = routeViewModel
		this.locationViewModel = null
		this.ownerName = ownerName
		fromContext.startActivity(Intent(fromContext, BiometricsActivity::class.java))
	}

	private fun handleActivityAction(action: BiometricsActivity.Action) {
		when (action) {
			is BiometricsActivity.Action.DidSelectBack -> {
				// The screen is finished before the caller is resumed, so the caller continues
				// with true only after the back press.
				activity.value?.finish()
				log.debug("finishing")
				continuation?.resumeIfActive(true)
			}
			is BiometricsActivity.Action.DidSelectCopyText -> copyToClipboard(action.text)
		}
	}

	private fun copyToClipboard(text: String) {
		// A copy is ignored when no activity is currently held.
		val activity = activity.value ?: return
		Clipboard.copyToClipboard(activity, text, "coordinates")
		// The snackbar is anchored on the activity's root content view.
		val source = activity.findViewById<View>(android.R.id.content)
		Snackbars.presentCoordinatesCopiedToClipboard(source)
	}
}
