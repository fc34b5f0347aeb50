/*
 * Hosts a map view and a stack of scene coordinators that take turns controlling it. On view
 * creation it loads the map asynchronously and applies the last known style. Only after that style
 * loads does it build the annotation controller and push the home coordinator as the root scene.
 * Each completed push or pop tells the outgoing and incoming scenes in a fixed order, then retries
 * any deeplink that arrived while no scene existed. The fragment's lifecycle callbacks are
 * forwarded to the map view.
 */
package com.garmevo.sw.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearui.internal.util.ViewModelFactory
import com.garmevo.sw.databinding.FragmentMapOwnerBinding
import com.garmevo.sw.model.sources.HasUserSource
import com.garmevo.sw.ui.base.BaseFragment
import com.garmevo.sw.ui.bottomsheet.BottomSheetPresenter
import com.garmevo.sw.ui.home.HomeActivity
import com.garmevo.sw.ui.tracking.MapHomeCoordinator
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.sw.ui.tracking.toMapboxStyle
import com.garmevo.sw.utils.HasUserRecords

import kotlinx.coroutines.launch

class MapOwnerFragment : BaseFragment<FragmentMapOwnerBinding>(), HasUserRecords, HasUserSource, MapSceneNavigator {

    private lateinit var viewModel: MapOwnerViewModel
    private var annotationController: MapAnnotationController? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapOwnerBinding {
        return FragmentMapOwnerBinding.inflate(inflater, container, false)
    }

    /**
     * Back presses go to the top scene only; while the stack is empty (before the first style
     * loads, or after the view is destroyed) this returns false.
     */
    override fun onBackPressed(): Boolean {
        return sceneStack.lastOrNull()?.didSelectSystemBack() ?: false
    }

    companion object : Log()

    /**
     * The last element is the active scene and index 0 is the home root; the pop methods never
     * remove that root because they refuse when only one entry remains.
     */
    private val sceneStack = mutableListOf<MapSceneCoordinator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view model
        viewModel = ViewModelProvider(this, ViewModelFactory { MapOwnerViewModel() })[MapOwnerViewModel::class.java]

        views.augmentedMap.onCreate(savedInstanceState)
        views.augmentedMap.getMapAsync { map ->
            // falls back to the outdoors style when the last style is unknown
            val mapStyle = MapStyle.from(AugmentedMapView.lastMapStyle.value!!)
            map.setStyle((mapStyle ?: MapStyle.Outdoors).toMapboxStyle()) { style ->
                // done loading the first style
                firstMapLoad(map, style)
            }
        }

        views.composeView.setContent { MainActivityScreen() }
    }
    /**
     * If the activity is not a BottomSheetPresenter this returns before any setup, so the stack
     * stays empty and incoming deeplinks are only stored as pending.
     */
    private fun firstMapLoad(map: MapboxMap, style: Style) {
        val context = requireContext()
        val activity = activity as? BottomSheetPresenter ?: return

        // initial setup
        views.augmentedMap.setup(viewModel.viewModelScope, style, map)
        // The controller must exist before the home coordinator is built, because the shared parts
        // take it as a non-null value.
        annotationController = MapAnnotationController(context, views.augmentedMap).also { it.initialize() }

        // pushes the 'home' scene onto the stack
        pushActiveSceneCoordinator(MapHomeCoordinator(
            shared = MapOwnerSharedParts(
                sceneNavigator = this,
                mapOwnerFragmentContext = context,
                mapOwnerScope = viewModel.viewModelScope,
                mapOwnerLayout = views,
                layoutContainer = views.composeView,
                mapOwnerFragment = this,
                bottomNavigationBar = bottomNavigationBar,
                mapAnnotationController = annotationController!!,
                map = views.augmentedMap,
                bottomSheetPresenter = activity,
            ),
            downloadLayout = views.mapDownloadLayout,
            addWaypointLayout = views.addWaypointLayout,
            mapOwnerViewModel = viewModel
        ).also { map ->
            map.didSelectSosBanner = { destination -> tryDeeplink(destination) }
        })
    }

    // MARK: active
    override fun pushActiveSceneCoordinator(sceneCoordinator: MapSceneCoordinator) {
        // The outgoing top scene resigns with false and stays on the stack. The new scene becomes
        // active with true and no result, which differs from a pop, where the revealed scene gets
        // false plus the result.
        sceneStack.lastOrNull()?.invokeResignedActive(false)
        log.debug("pushing $sceneCoordinator onto $sceneStack")
        sceneStack.add(sceneCoordinator)
        sceneCoordinator.invokeBecameActive(true, null)
        processDeeplinkIfNeeded()
    }
    override fun popActiveSceneCoordinator() {
        val sceneCoordinator = sceneStack.lastOrNull() ?: return
        popActiveSceneCoordinator(sceneCoordinator, null)
    }
    override fun popActiveSceneCoordinator(sceneCoordinator: MapSceneCoordinator, withResult: Any?) {
        // A pop that would empty the stack is refused and logged; no callbacks run and pending
        // deeplinks are not retried.
        if (sceneStack.count() == 1) {
            log.warn("cannot pop; sceneStack=$sceneStack")
            return
        }
        log.debug("popping: $sceneCoordinator")
        // Removes the current top entry; the resign call then goes to the coordinator that was
        // passed in.
        sceneStack.removeLast()
        sceneCoordinator.invokeResignedActive(true)
        val activeSceneCoordinator = sceneStack.lastOrNull() ?: return
        activeSceneCoordinator.invokeBecameActive(false, withResult)
        processDeeplinkIfNeeded()
    }

    // MARK: - deeplink
    var unprocessedDestination: MapSceneDestination? = null
    /**
     * Example: with the stack [home, A, B] the loop pops B, then A. Each pop's
     * processDeeplinkIfNeeded call finds nothing, because the pending destination was cleared just
     * before, so the loop cannot re-enter itself. If the root is not a MapHomeCoordinator, the
     * destination is dropped.
     */
    override fun tryDeeplink(toDestination: MapSceneDestination) {
        val activeSceneCoordinator = sceneStack.lastOrNull()
        if (activeSceneCoordinator == null) {
            log.warn("deeplink: skip - root scene not set up yet")
            unprocessedDestination = toDestination
            return
        }

        log.warn("tryDeeplinkToMap: start; destination=$toDestination; stackCount=${sceneStack.count()}")
        unprocessedDestination = null
        while (sceneStack.count() > 1)
            popActiveSceneCoordinator()

        // make sure we pop all the way back to home before processing the deeplink
        val mapHome = sceneStack.lastOrNull() as? MapHomeCoordinator ?: return
        // unprocessedDestination is cleared before popping, so a push or pop during processing
        // does not call tryDeeplink again with the same destination.
        viewModel.viewModelScope.launch {
            // Processing runs as a coroutine in the view model's scope, so it can suspend without
            // blocking the stack operations above.
            mapHome.processDelayedDeeplink(toDestination)
            unprocessedDestination = null
        }
    }
    /**
     * Called after every push and completed pop, so a destination stored before the home scene
     * existed is delivered once that scene is pushed.
     */
    private fun processDeeplinkIfNeeded() {
        unprocessedDestination?.let { destination -> tryDeeplink(destination) }
    }

    // MARK: - helpers
    private val bottomNavigationBar: BottomNavigationView?
        get() = (activity as? HomeActivity)?.bottomNavigationBar

    /* ------------------------------------------------------------ */
    /* Map Life Cycle                                               */
    /* ------------------------------------------------------------ */

    override fun onDestroyView() {
        views.augmentedMap.onDestroy()
        this.annotationController?.destroy()
        // Clearing the stack means a recreated view starts with no scene, and deeplinks arriving
        // before its first style load are stored again.
        sceneStack.clear()

        super.onDestroyView()
    }
    /**
     * The map view's start, resume, pause, stop and low-memory calls are forwarded here, each
     * after the matching super call.
     */
    override fun onStart() {
        super.onStart()
        views.augmentedMap.onStart()
    }
    override fun onResume() {
        super.onResume()
        views.augmentedMap.onResume()
    }
    override fun onPause() {
        super.onPause()
        views.augmentedMap.onPause()
    }
    override fun onStop() {
        super.onStop()
        views.augmentedMap.onStop()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        views.augmentedMap.onLowMemory()
    }
}
