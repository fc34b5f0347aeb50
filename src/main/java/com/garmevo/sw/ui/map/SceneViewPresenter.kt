/*
 * Wraps a MapSceneCoordinator in a ViewPresenter with no extra resource context. Delegate
 * preparation is handed to the parent fragment's presenter, so the scene uses whatever delegate
 * that presenter returns.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import com.garmevo.uicomponent.util.LifecycleObserver
import com.garmevo.uicomponent.util.ViewPresenter
import com.garmevo.uicomponent.util.ViewPresenterDelegate

class SceneViewPresenter(
    wrappedInstance: MapSceneCoordinator,
    contextProvider: () -> Context,
    private val parentFragmentViewPresenter: ViewPresenter,
    lifecycleObserver: LifecycleObserver<MapSceneCoordinator>
) :
    ViewPresenter(
        wrappedInstance = wrappedInstance,
        contextProvider = contextProvider,
        extraResourceContextProvider = null,
        lifecycleObserver = lifecycleObserver
    ) {
    override fun preparePresenterDelegate(): ViewPresenterDelegate {
        return parentFragmentViewPresenter.preparePresenterDelegate()
    }
}
