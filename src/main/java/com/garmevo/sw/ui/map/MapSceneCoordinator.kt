package com.garmevo.sw.ui.map

import android.content.Context
import com.garmevo.uicomponent.util.LifecycleEvent
import com.garmevo.uicomponent.util.LifecycleObserver
import com.garmevo.uicomponent.util.ViewPresenter

/**
 * Abstracts a scene presented by the [MapOwnerFragment] over top of the [AugmentedMapView] instance.  This mechanism
 * uses the [ViewPresenter] infrastructure so that the [MapOwnerFragment] doesn't know or care how the scene is
 * implemented.
 */
abstract class MapSceneCoordinator : LifecycleObserver<MapSceneCoordinator>() {

	/**
	 * Notifies this [MapSceneCoordinator] that it is now the active scene.  This lifecycle event is separate from the
	 * _resuming_ of a [LifecycleEvent].
	 *
	 * This lifecycle event occurs after [LifecycleEvent.OnResume].
	 *
	 * @param[isFirstTime] will be true if this is the first time that this instance has become active; false otherwise.
	 */
	abstract fun becameActive(isFirstTime: Boolean, poppedSceneResult: Any?)

	/**
	 * Notifies this [MapSceneCoordinator] that it is now the active scene.
	 *
	 * @param[isFirstTime] will be true if this is the first time that this instance has become active; false otherwise.
	 */
	fun invokeBecameActive(isFirstTime: Boolean, poppedSceneResult: Any?) {
		// Create and start are sent only on the first activation, so later activations go straight
		// to resume.
		if (isFirstTime) {
			eventDidOccur(LifecycleEvent.OnCreate)
			eventDidOccur(LifecycleEvent.OnStart)
		}
		eventDidOccur(LifecycleEvent.OnResume)
		// Called after OnResume, so observers are already resumed when the subclass reacts.
		becameActive(isFirstTime, poppedSceneResult)
	}

	/**
	 * Notifies this [MapSceneCoordinator] that it is no longer the active scene.  This lifecycle event is separate from the
	 * _pausing_ of a [LifecycleEvent].
	 *
	 * This lifecycle event occurs after [LifecycleEvent.OnStop], and after [LifecycleEvent.OnDestroy] on the final time.
	 *
	 * @param[isFinalTime] will be true if this is the final time that this instance has resigned active status;
	 * false otherwise.
	 */
	abstract fun resignedActive(isFinalTime: Boolean)

	/**
	 * Notifies this [MapSceneCoordinator] that it is no longer the active scene.
	 *
	 * @param[isFinalTime] will be true if this is the final time that this instance has resigned active status;
	 * false otherwise.
	 */
	fun invokeResignedActive(isFinalTime: Boolean) {
		// Pause and stop are sent on every resignation, reversing the activation order.
		eventDidOccur(LifecycleEvent.OnPause)
		eventDidOccur(LifecycleEvent.OnStop)
		// Destroy is sent only on the final resignation; earlier ones leave the instance created
		// so it can become active again.
		if (isFinalTime) {
			eventDidOccur(LifecycleEvent.OnDestroy)
		}
		// Called last, after every lifecycle event for this resignation.
		resignedActive(isFinalTime)
	}

	/**
	 * Forwards the system's back button being engaged to trigger interception of specific behaviors.
	 *
	 * @return `true` if the event has been intercepted and any further event processing should abort; `false` if the
	 * event is to be handled by the system.
	 */
	abstract fun didSelectSystemBack(): Boolean

	/**
	 * Connects the internal scene up to a presentation layer handle that is exposed to the owner of this [MapSceneCoordinator].
	 */
	fun toViewPresenter(
		mapOwnerFragmentContext: Context,
		mapOwnerFragmentAsViewPresenter: ViewPresenter
	): ViewPresenter {

		// The context is passed as a lambda that returns the captured fragment context.
		return SceneViewPresenter(
			this,
			{ mapOwnerFragmentContext },
			mapOwnerFragmentAsViewPresenter,
			this
		)
	}
}
