/*
 * Drives the no-active-workspace banner: start collects the user context to decide whether the
 * banner is visible, and collects view-model actions to either present a workspace picker or hide
 * the banner. Both collectors run as children of a supervisor scope, so a failure in one does not
 * cancel the other. The call suspends until it is cancelled. The NativeScope overload binds the
 * view model's flows to that scope before launching the suspending start.
 */
package com.garmevo.somewearshared.user

import com.garmevo.somewearshared.auth.HasUserContextUtil
import com.garmevo.somewearshared.auth.IdentityProfile
import com.garmevo.somewearshared.util.LoggerModule
import com.garmevo.somewearshared.util.NativeScope
import com.garmevo.somewearshared.util.Presentable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class NoActiveWorkspaceBannerController : HasUserContextUtil {

  val viewModel = NoActiveWorkspaceBannerViewModel()

  suspend fun start(): Unit =
    supervisorScope {

      // Update visibility when the user context emits after a debounce delay

      userContextUtil.userContext.debounce(2.seconds).onEach { context ->
        when (context.profile) {
          IdentityProfile.Enterprise -> {
            // Only Enterprise profiles change visibility: the banner shows when workspaceId is
            // null and hides otherwise, while other profiles leave the last value untouched.
            viewModel.isVisible.value = context.workspaceId == null
          }
          else -> Unit
        }
      }.launchIn(this)

      // Present the workspace picker on action DidSelect

      // Dismiss the banner with action DidDismiss

      viewModel.actions.onEach { action ->
        when (action) {
          is NoActiveWorkspaceBannerViewModel.Action.DidSelect -> {
            @Suppress("DEPRECATION")
            val logger = LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
            if (logger.isDebugEnabled)
              logger.debug("noActiveWorkspaceAction: will present workspace picker")
            // The presenter arrives inside the action, so the controller needs no view reference
            // of its own.
            action.presenter.present(Presentable.ActiveWorkspacePicker)
          }
          is NoActiveWorkspaceBannerViewModel.Action.DidDismiss -> {
            viewModel.isVisible.value = false
          }
        }
      }.launchIn(this)

      @Suppress("DEPRECATION")
      try {
        // Keeps the supervisor scope alive until cancellation; rethrowing after logging lets the
        // cancellation reach the caller.
        awaitCancellation()
      } catch (throwable: Throwable) {
        val logger = LoggerModule.provider(CoroutineScope::class.simpleName.orEmpty())
        if (logger.isDebugEnabled)
          logger.debug("start: did cancel")
        throw throwable
      }
    }

  @Suppress("UNUSED")
  fun start(scope: NativeScope) {
    // Bind the view model flows to the native scope and start collecting
    viewModel.actions.scope = scope.scope
    viewModel.isVisible.scope = scope.scope
    scope.scope.launch {
      start()
    }
  }

}
