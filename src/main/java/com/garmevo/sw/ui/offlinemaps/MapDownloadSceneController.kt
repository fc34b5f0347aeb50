/*
 * Drives the offline-map download overlay that sits over the map view. show() hides the bottom
 * navigation bar, reveals the download layout, hosts the SOS banner in Compose, subscribes to the
 * view model's childScene, isCancellingDownload and progress subjects, and wires three buttons to
 * emit Action values on actions. Because those subjects are BehaviorSubjects, each subscription
 * made in show() immediately applies the current state to the views. remove() drops every
 * subscription and restores the bottom bar and map, so a later show() starts from scratch.
 */
package com.garmevo.sw.ui.offlinemaps

import android.annotation.SuppressLint
import android.content.Context
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garmevo.somewearcore.api.Log
import com.garmevo.sw.R
import com.garmevo.sw.databinding.SceneMapDownloadBinding
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.ui.sos.SosBanner
import com.garmevo.uicomponent.extension.color
import com.garmevo.uicomponent.extension.drawable
import com.garmevo.uicomponent.extension.onClickSuspending
import com.garmevo.uicomponent.extension.setVisibleElseGone

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 *  Manages ChooseMapAreaView screen with button "Download" when map downloadable area selection is required.
 *  Manages also some elements of the DownloadMapProgress screen.
 *
 * Usage
 *
 * ```
 * MapDownloadSceneController(
 *        mapView
 *        layoutContainer
 *        downloadLayout
 *        bottomNavigationBar
 *        mapOwnerFragmentContext
 *        viewModel
 *  ).apply {
 *      show()
 *
 *      actions.collect {
 *          [do something]
 *      }
 *
 *      remove()
 *  }
 * ```
 *
 * @property mapView Map view that is displayed in the dedicated view system containers.
 * @property layoutContainer Compose view that hosts the SOS banner
 * @property downloadLayout General layout for the downloading stage.
 * @property bottomNavigationBar Main bottom navigation bar
 * @property mapOwnerFragmentContext Fragment context, used for string, color and drawable resolution
 * @property viewModel View model of the map download scene
 */
class MapDownloadSceneController(
    private val mapView: AugmentedMapView,
    private val layoutContainer : ComposeView,
    private val downloadLayout: SceneMapDownloadBinding,
    private val bottomNavigationBar: BottomNavigationView?,
    private val mapOwnerFragmentContext: Context,
    val viewModel: MapDownloadSceneViewModel,
) {

    /**
     * Events sent to whoever collects actions; the controller itself never reacts to them.
     */
    enum class Action {
        DidCancelChooseMapArea,
        DidSelectDownload,
        DidCancelDownloadInProgress
    }

    /**
     * Holds every subscription made in show() so that remove() can end them in one call.
     */
    private val disposable = CompositeDisposable()

    /**
     * With the default MutableSharedFlow settings there is no replay or buffer, so emit suspends
     * until collectors take the value, and a click with no collector is dropped.
     */
    val actions = MutableSharedFlow<Action>()

    /**
     * Display this scene
     */
    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    fun show() {
        log.debug("show: start")

        // UI disposition and aspect
        bottomNavigationBar?.visibility = GONE
        downloadLayout.root.visibility = VISIBLE

        // Replaces any previous composition in the container, so calling show() again does not
        // stack banners.
        layoutContainer.setContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                SosBanner(viewModel.sosBannerController)
            }
        }

        // Subscribe to download state
        viewModel.childScene.subscribeBy(
            onNext = { setupSubScene(it) }
        ).addTo(disposable)

        // Subscribe to isCancellingDownload state to show/hide elements according to it
        viewModel.isCancellingDownload.subscribeBy(
            onNext = {
                if (it) {
                    // Only a true value changes views; a false value leaves them as they are.
                    // INVISIBLE keeps the progress views' space in the layout while the cancelling
                    // text is shown. The next child scene hides the cancelling text again through
                    // setupSubScene.
                    downloadLayout.downloadProgress.visibility = INVISIBLE
                    downloadLayout.downloadProgressCircle.visibility = INVISIBLE
                    downloadLayout.downloadProgressText.visibility = INVISIBLE
                    downloadLayout.cancelDownloadTextButton.visibility = INVISIBLE
                    downloadLayout.cancellingDownloadText.visibility = VISIBLE
                }
            }
        ).addTo(disposable)

        // Handle download button
        downloadLayout.startDownloadButton.onClickSuspending {
            actions.emit(Action.DidSelectDownload)
        }
        downloadLayout.cancelDownloadTextButton.onClickSuspending {
            actions.emit(Action.DidCancelDownloadInProgress)
        }

        downloadLayout.cancelChooseMapArea.onClickSuspending {
            actions.emit(Action.DidCancelChooseMapArea)
        }

        // The same value drives the bar and the text, e.g. 42 sets the bar to 42 and formats the
        // progress string with 42; the default 0 arrives right at subscription.
        viewModel.progress.subscribeBy(
            onNext = {
                downloadLayout.downloadProgress.progress = it
                downloadLayout.downloadProgressText.text = mapOwnerFragmentContext.getString(R.string.offline_maps_download_progress, it)
            }
        ).addTo(disposable)
    }

    /**
     * Remove this scene
     */
    fun remove() {
        log.debug("remove: start")

        // clear() rather than dispose() leaves the container reusable for a later show(); without
        // it, subscriptions would keep updating hidden views.
        disposable.clear()

        // Restore UI disposition and aspect
        bottomNavigationBar?.visibility = VISIBLE
        downloadLayout.root.visibility = GONE

        // Sets the map enabled whatever its state was before show().
        mapView.isEnabled = true
    }

    @SuppressLint("ResourceType")
    private fun setupSubScene(childScene: MapDownloadSceneCoordinator.ChildScene) {
        // Only ChooseMapDownloadArea counts as choosing; every other child scene shows the
        // progress group instead of the choose-area controls.
        val isChoosingDownload = childScene == MapDownloadSceneCoordinator.ChildScene.ChooseMapDownloadArea
        // Resets what a cancellation showed, so each scene change starts with the cancelling text
        // hidden.
        downloadLayout.cancellingDownloadText.visibility = GONE
        downloadLayout.chooseMapAreaText.setVisibleElseGone(isChoosingDownload)
        downloadLayout.cancelChooseMapArea.setVisibleElseGone(isChoosingDownload)
        downloadLayout.startDownloadButton.setVisibleElseGone(isChoosingDownload)

        downloadLayout.downloadProgress.setVisibleElseGone(!isChoosingDownload)
        downloadLayout.downloadProgressCircle.setVisibleElseGone(!isChoosingDownload)
        downloadLayout.downloadProgressText.setVisibleElseGone(!isChoosingDownload)
        downloadLayout.cancelDownloadTextButton.setVisibleElseGone(!isChoosingDownload)

        changeBorderColor(isChoosingDownload)

        // Text color follows the same choose-or-progress switch as the borders.
        val progressTextColor = if(isChoosingDownload) {
            mapOwnerFragmentContext.color(R.color.onPrimary)
        } else {
            mapOwnerFragmentContext.color(R.color.primaryOnSurface)
        }
        downloadLayout.downloadProgressText.setTextColor(progressTextColor)

        // The blocker is shown only for DownloadInProgress; the choose-area scene leaves the map
        // usable for picking an area.
        disableAllMapGestures(childScene == MapDownloadSceneCoordinator.ChildScene.DownloadInProgress)
    }

    /**
     * Dark border drawable and color while choosing an area, light drawable and surface color
     * otherwise.
     */
    private fun changeBorderColor(isChoosingDownload: Boolean) {
        downloadLayout.partialBorder.background =
            mapOwnerFragmentContext.drawable(
                if (isChoosingDownload) {
                    R.drawable.map_download_partial_border_dark
                } else {
                    R.drawable.map_download_partial_border_light
                }
            )
        downloadLayout.bottomBorder.setBackgroundColor(
            mapOwnerFragmentContext.color(
                if (isChoosingDownload) { R.color.mapDownloadBorderDark } else { R.color.surface }
            )
        )
    }

    private fun disableAllMapGestures(shouldDisableMap: Boolean) {
        downloadLayout.mapBlocker.setVisibleElseGone(shouldDisableMap)
        if (shouldDisableMap) {
            // Order matters: the blocker is raised above its siblings first, then the cancel
            // button is raised above the blocker so it still receives taps.
            downloadLayout.mapBlocker.bringToFront()
            downloadLayout.cancelDownloadTextButton.bringToFront()
        }
    }

    /**
     * Supplies the log used by show() and remove().
     */
    companion object: Log()
}
