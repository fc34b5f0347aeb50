/*
 * Generic base for coordinators that start an activity and run subclass logic once that activity
 * and its view model exist. Containers are built from the constructor's class references. present
 * starts the activity, suspends on both awaitCreate calls, then calls onPresented. The require
 * accessors throw a private exception when a container holds no value. present turns that
 * exception, or a container destroyed before creation, into a null result.
 */
package com.garmevo.sw.ui.component

import android.content.Context
import android.content.Intent
import com.garmevo.somewearshared.util.Container
import com.garmevo.somewearshared.util.ViewModelInterface
import kotlin.reflect.KClass

abstract class DefaultCoordinator<Activity : ContainerizedActivity, ViewModel : ViewModelInterface, PresentationResult : Any>(
	private val activityClass: KClass<Activity>,
	viewModelClass: KClass<ViewModel>,
	presentationResultClass: KClass<PresentationResult>
) {
	protected val activityContainer: Container<Activity> = Container.of(activityClass)
	protected val viewModelContainer: Container<ViewModel> = Container.of(viewModelClass)

	// ====================================================================================================
	// Methods - Access
	// ====================================================================================================

	protected fun requireViewModel(): ViewModel {
		// This throws rather than returning null, so onPresented code can use the result directly
		// and let present map the failure to null.
		if (viewModelContainer.value == null) {
			throw ContainerDestroyedException()
		}
		return viewModelContainer.value!!
	}

	fun requireActivity(): Activity {
		if (activityContainer.value == null) {
			throw ContainerDestroyedException()
		}
		return activityContainer.value!!
	}

	// ====================================================================================================
	// Methods - Presentation
	// ====================================================================================================

	suspend fun present(fromContext: Context, clearTask: Boolean = false): PresentationResult? {
		if (clearTask) {
			Intent(fromContext, activityClass.java).apply {
				// NEW_TASK with CLEAR_TASK ends every activity in the target task before this one
				// starts, giving a fresh back stack.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
				fromContext.startActivity(this)
			}

		} else {
			fromContext.startActivity(Intent(fromContext, activityClass.java))
		}

		// Returns null when either container is destroyed before it is created
		val activity = activityContainer.awaitCreate() ?: return null
		val viewModel = viewModelContainer.awaitCreate() ?: return null

		return try {
			onPresented()
		} catch (exception: ContainerDestroyedException) {
			null
		}
	}

	abstract suspend fun onPresented(): PresentationResult?

	// ====================================================================================================
	// Inner Classes
	// ====================================================================================================

	protected class ContainerDestroyedException : Throwable()
}
