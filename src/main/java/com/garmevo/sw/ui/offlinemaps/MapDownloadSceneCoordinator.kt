package com.garmevo.sw.ui.offlinemaps

import android.content.Context

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.extension.childSupervisorScope
import com.garmevo.somewearshared.util.HasSharedConnectivityUtil
import com.garmevo.sw.databinding.SceneMapDownloadBinding
import com.garmevo.sw.model.sources.HasOfflineMapsSource
import com.garmevo.sw.service.HasRelayService
import com.garmevo.sw.ui.Dialogs
import com.garmevo.sw.ui.map.JumpToUsersDestination
import com.garmevo.sw.ui.map.MapOwnerSharedParts
import com.garmevo.sw.ui.map.MapSceneCoordinator
import com.garmevo.sw.utils.SingleMapDownloadSession

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapDownloadSceneCoordinator(
    downloadLayout: SceneMapDownloadBinding,
    private val shared: MapOwnerSharedParts,
    private val viewModel: MapDownloadSceneViewModel = MapDownloadSceneViewModel(),
    private val sceneController: MapDownloadSceneController = MapDownloadSceneController(
        shared.map,
        shared.layoutContainer,
        downloadLayout,
        shared.bottomNavigationBar,
        shared.mapOwnerFragmentContext,
        viewModel
    )
    ) : MapSceneCoordinator(), HasSharedConnectivityUtil, HasOfflineMapsSource,
    HasRelayService {

    enum class ChildScene {
        ChooseMapDownloadArea,
        DownloadInProgress,
    }

    sealed class SceneResult {
        object None: SceneResult()
        object DidSelectDeleteMap: SceneResult()
        object DidCompleteSuccessfulDownload: SceneResult()
        data class JumpToSosUser(val destination: JumpToUsersDestination): SceneResult()
    }

    companion object: Log()
    private var downloadIdInProgress: String? = null
    private lateinit var scope: CoroutineScope

    override fun becameActive(isFirstTime: Boolean, poppedSceneResult: Any?) {
        // A new scope is made on each activation because resignedActive cancels the previous one.
        this.scope = shared.mapOwnerScope.childSupervisorScope()
        log.debug("becameActive: isFirstTime=$isFirstTime, poppedSceneResult=$poppedSceneResult")

        sceneController.actions
            .onEach {
                // Each action runs in its own coroutine because handling can suspend for a whole
                // download or a dialog; if it ran inline, a cancel tap would wait until the
                // running download ended.
                scope.launch {
                    handleAction(it)
                }
            }
            .launchIn(scope)

        // Handle the users selection of someone's SoS from the SosBanner.
        sceneController.viewModel.sosBannerController.onClickedSosUser = { destination ->
            shared.sceneNavigator
                ?.popActiveSceneCoordinator(this, SceneResult.JumpToSosUser(destination))
        }

        sceneController.show()
    }

    override fun resignedActive(isFinalTime: Boolean) {
        log.debug("resignedActive: isFinalTime=$isFinalTime")
        sceneController.remove()
        // Cancelling the scope also stops a downloadVisibleMap that is suspended waiting for its
        // result, and any open confirmation dialog.
        scope.cancel()
        disposable.dispose()
        sceneController.remove()
    }

    private suspend fun handleAction(action: MapDownloadSceneController.Action) {
        when (action) {
            MapDownloadSceneController.Action.DidCancelDownloadInProgress -> {
                log.debug("handleNewAction: DidCancelDownloadInProgress")
                pauseDownload()
            }
            MapDownloadSceneController.Action.DidCancelChooseMapArea -> {
                log.debug("handleNewAction: DidCancelChooseMapArea")
                shared.sceneNavigator?.popActiveSceneCoordinator()
            }
            MapDownloadSceneController.Action.DidSelectDownload -> {
                log.debug("handleNewAction: DidSelectDownload")
                // Handle the case wherein the phone is disconnected.
                if (connectivityUtil.isNotConnected()) {
                    Dialogs.presentMapDownloadPhoneOfflineError(
                        shared.mapOwnerFragmentContext
                    )
                } else {
                    val mapZoom = shared.map.map.cameraPosition.zoom
                    // Refuse regions where the map is zoomed out too far.
                    if (mapZoom <= 7.7) {
                        log.warn("user chose large map region; mapZoom=$mapZoom")
                        Dialogs.presentMapAreaTooLarge(shared.mapOwnerFragmentContext)
                    } else {
                        viewModel.childScene.onNext(ChildScene.DownloadInProgress)
                        downloadVisibleMap()
                    }
                }
            }
        }
    }

    private suspend fun downloadVisibleMap() {
        log.debug("downloadVisibleMap: start")
        val region = calculateVisibleMapRegion(shared.map.map, shared.mapOwnerFragmentContext)
            ?: return

        val session = offlineMapsSource.downloadMap(region) ?: return
        // Kept so pause, resume and cancel from the back button or the cancel action can target
        // this session.
        downloadIdInProgress = session.sessionId
        // Forward the progress of the download to the ViewModel so that the UI updates.
        session.progress.subscribeBy(
            onNext = { viewModel.progress.onNext(it) }
        ).addTo(disposable)

        val result = session.awaitDownloadResult()
        // Cleared once the session ends, so a pending pauseDownload that resumes after its dialog
        // finds null and does nothing.
        downloadIdInProgress = null
        log.debug(
            "downloadVisibleMap: finished; downloadResult=${result::class.java}"
        )

        when(result) {
            is SingleMapDownloadSession.DownloadResult.Success -> {
                shared.sceneNavigator?.popActiveSceneCoordinator(
                    this, SceneResult.DidCompleteSuccessfulDownload)
            }
            else -> handleDownloadError(result)
        }
    }

    private fun calculateVisibleMapRegion(
        mapboxMap: MapboxMap,
        context: Context
    ): OfflineTilePyramidRegionDefinition? {
        // No loaded style means no style URI, so the result is null and no download starts.
        return mapboxMap.style?.let {
            // The maximum minZoom level we're willing to download map data for.
            val maxMinZoom = 14.0
            // The maximum mapZoom level we're willing to download map data for.
            val maxMaxZoom = 14.0

            // The download covers from min(camera zoom, 14) up to 14. At camera zoom 12.3 the
            // range is 12.3 to 14. At zoom 16 it is only level 14. Screen density sets the tile
            // pixel ratio.
            return OfflineTilePyramidRegionDefinition(
                it.uri,
                mapboxMap.projection.visibleRegion.latLngBounds,
                min(mapboxMap.cameraPosition.zoom, maxMinZoom), // minZoom
                maxMaxZoom, // maxZoom
                context.resources.displayMetrics.density
            )
        }
    }

    private suspend fun handleDownloadError(
        error: SingleMapDownloadSession.DownloadResult
    ) {
        val context = shared.mapOwnerFragmentContext
        // Cancels end here with no dialog. The user already confirmed the abort in pauseDownload.
        if (error is SingleMapDownloadSession.DownloadResult.FailureCancelled) {
            // Silently handle the user-cancel.
            viewModel.childScene.onNext(ChildScene.ChooseMapDownloadArea)
            return
        }

        if (error is SingleMapDownloadSession.DownloadResult.FailureMaxSpaceReached) {
            // Notify the user that the max-space was reached and exit this scene on complete.
            val deletedMap = Dialogs.presentMapDownloadLimitReached(context)
            // A true result means the user chose to delete a map, so the scene is popped with
            // DidSelectDeleteMap.
            if (deletedMap)
                shared.sceneNavigator?.popActiveSceneCoordinator(this, SceneResult.DidSelectDeleteMap)
            else
                viewModel.childScene.onNext(ChildScene.ChooseMapDownloadArea)
            return
        }

        // Each dialog returns whether the user chose to retry.
        val shouldRetryDownload = when(error) {
            is SingleMapDownloadSession.DownloadResult.FailureConnection -> {
                // Inform the user that the connection failed and pass through the result.
                Dialogs.presentMapDownloadConnectionFailed(context)
            }
            is SingleMapDownloadSession.DownloadResult.FailureServer -> {
                // Inform the user that the server gave an error response and pass through the result
                Dialogs.presentMapProviderGaveErrorResponse(context)
            }
            else -> {
                // Unknown error; ask the user to try again.
                Dialogs.presentTryAgain(context)
            }
        }

        if (shouldRetryDownload) {
            log.debug("handleDownloadError: will try again")
            // Restart the download for the currently visible region.
            downloadVisibleMap()
        } else {
            log.debug("handleDownloadError: finishing and deleting incomplete offline regions.")
            // Delete incomplete maps and abandon this scene.
            downloadIdInProgress = null
            offlineMapsSource.deleteInactiveIncompleteMaps()
            shared.sceneNavigator?.popActiveSceneCoordinator()
        }
    }

    override fun didSelectSystemBack(): Boolean {
        // While a download is running, pause it and present the abort confirmation dialog;
        // the download is either cancelled or resumed depending on the user's choice.
        return when (viewModel.childScene.value!!) {
            ChildScene.ChooseMapDownloadArea -> {
                // Nothing we need to clean-up, so simply pop this scene off the stack.
                shared.sceneNavigator?.popActiveSceneCoordinator()
                // We've handled this event.
                true
            }
            else -> {
                // The back event is reported as handled right away. The pause and the dialog run
                // later in scope.
                scope.launch {
                    log.debug("start: cancelling download")
                    pauseDownload()
                }

                // We've handled this event.
                true
            }
        }
    }

    private suspend fun pauseDownload() {
        log.debug("pauseDownload: start; downloadIdInProgress=$downloadIdInProgress")
        // Reached when no session is running, for example before download starts or after it
        // finishes.
        if (downloadIdInProgress == null) {
            // User wants to cancel download, but we don't actually have anything in progress.
            return
        }

        // Pause the current download
        offlineMapsSource.pauseDownload(downloadIdInProgress!!)

        // Ask the user whether to abort the download; otherwise it is resumed.
        val shouldAbort = Dialogs.presentAbortMapDownloadConfirmation(
            shared.mapOwnerFragmentContext
        )

        // Anything could have happened in the suspending block above; in case we cancelled the
        // download from another location (or the session completed with error), then there is no
        // session in progress and we return here.
        val downloadId = downloadIdInProgress ?: return

        if (shouldAbort) {
            log.debug("aborting download; id=$downloadId")
            // User confirmed the abort, so cancel the session.
            viewModel.isCancellingDownload.onNext(true)
            offlineMapsSource.cancelDownload(downloadId)
            // Will go straight to map download home
            viewModel.childScene.onNext(ChildScene.ChooseMapDownloadArea)
        } else {
            log.debug("resuming download; id=$downloadId")
            // User decided not to cancel the download, resume it.
            offlineMapsSource.resumeDownload(downloadId)
        }
    }
}
