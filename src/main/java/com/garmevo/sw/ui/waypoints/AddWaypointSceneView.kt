/*
 * Shows an add-waypoint overlay on top of a map. show() forwards edit-panel actions into the view
 * model's actions and pushes the view model's coordinate back into the panel. It also sets the
 * Compose overlay content, hides the bottom navigation bar and places a waypoint marker through
 * WaypointMapTransitions while map gestures are blocked. Once the marker has finished positioning,
 * map move and fling events push true into mapRegionIsMovingStream. remove() hides the overlay,
 * removes the marker, re-enables gestures, detaches the listeners and drops the subscriptions and
 * jobs that show() created, so the two calls are used as a pair.
 */
package com.garmevo.sw.ui.waypoints

import android.graphics.PointF
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.Scopes
import com.garmevo.sw.R
import com.garmevo.sw.databinding.SceneAddWaypointBinding
import com.garmevo.sw.ui.Snackbars
import com.garmevo.sw.ui.component.Colors
import com.garmevo.sw.ui.component.MapViews
import com.garmevo.sw.ui.component.NavBars
import com.garmevo.sw.ui.component.Spacers
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.ui.sos.SosBanner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Presents the add-waypoint overlay on the map. remove() clears its subscriptions and cancels the
 * jobs running in its scope, so a later show() on the same instance subscribes again.
 */
class AddWaypointSceneView(
    private val mapView: AugmentedMapView,
    private val layoutContainer: ComposeView,
    private val addWaypointLayout: SceneAddWaypointBinding,
    private val bottomNavigationBar: BottomNavigationView?,
    internal val viewModel: AddWaypointSceneViewModel,
    private val coordinate: Coordinate,
    private val positionInMapView: PointF
) {

    /**
     * The companion supplies the log used by show() and remove().
     */
    companion object : Log()

    // Callbacks
    var didPressBack: (() -> Unit)? = null

    // Stream
    private var didWaypointFinishPositioningOnMap = false
    /**
     * Emits only true, and only after the waypoint's initial placement has finished, so the camera
     * movement caused by addWaypointAndCenter itself is not reported; nothing in this class emits
     * false.
     */
    val mapRegionIsMovingStream: PublishSubject<Boolean> = PublishSubject.create()

    // Delegates
    private val waypointMapTransitions: WaypointMapTransitions = WaypointMapTransitions(addWaypointLayout, mapView)

    /**
     * During show() this is both the source of user actions and the target of coordinate updates.
     */
    private var editPanelView: WaypointEditPanelView = addWaypointLayout.editPanelView

    private val map: MapboxMap = mapView.map

    /**
     * Coroutines launched here forward panel actions and collect coordinates.
     */
    private val scope = Scopes.mainImmediate()

    private val disposable = CompositeDisposable()

    /**
     * Read from the transitions helper rather than from the constructor's coordinate, so it
     * reflects wherever that helper currently holds the marker.
     */
    val waypointCoordinate: Coordinate
        get() = waypointMapTransitions.waypointCoordinate

    fun show() {
        log.debug("presentUntilFinished: start")

        // Bridges the Rx action stream into the view model's actions by launching one coroutine
        // per action in scope; the subscription is kept in disposable so remove() can drop it.
        editPanelView.actions
            .subscribeBy {
                scope.launch { viewModel.actions.emit(it) }
            }
            .addTo(disposable)

        // This collector runs in scope and stops when remove() cancels the scope's children.
        viewModel.coordinate
            .onEach { editPanelView.updateCoordinates(it) }
            .launchIn(scope)

        // With this strategy the composition is disposed only when the view tree's lifecycle is
        // destroyed, so hiding the layout in remove() does not tear it down.
        layoutContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        layoutContainer.setContent {
            AddWaypointLayout()
        }

        bottomNavigationBar?.visibility = View.GONE
        addWaypointLayout.root.visibility = View.VISIBLE

        // Clears any marker left from an earlier placement before a new one is added.
        waypointMapTransitions.removeWaypoint()
        // Gestures stay blocked until the placement callback runs; that callback re-enables them
        // and sets the flag that lets move and fling events reach mapRegionIsMovingStream.
        setIsMapInteractionEnabled(false)
        waypointMapTransitions.addWaypointAndCenter(coordinate, positionInMapView) {
            setIsMapInteractionEnabled(true)
            didWaypointFinishPositioningOnMap = true
        }

        // Events that arrive before placement completes are ignored by both listeners because the
        // flag is still false.
        setupMapMovementListeners()
    }

    /**
     * Overlay with the nav bar and SOS banner at the top and a
     * follow-user button at the bottom end.
     */
    @Composable
    private fun AddWaypointLayout() {
        // This scope is tied to the composition, not to scope, so cancelChildren() in remove()
        // does not cancel emits launched from the button.
        val coroutineScope = rememberCoroutineScope()

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Device Status Bar
                NavBars.HotspotNavBar(
                    title = "",
                    hotspotStatusViewModel = viewModel,
                    onBack = { didPressBack?.invoke() }
                )

                // SOS Banner
                SosBanner(viewModel.sosBannerController)
            }

            // Map Buttons
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Spacers.s16, bottom = Spacers.bottomNavBarHeight + 40.dp)
            ) {
                MapViews.MiniFloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            viewModel.actions.emit(AddWaypointSceneAction.DidSelectUserLocationButton)
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_location_arrow),
                        contentDescription = "Follow",
                        modifier = Modifier.height(16.dp),
                        tint = if (viewModel.cameraFollowsUser.collectAsState().value) {
                            Colors.primaryAccent
                        } else {
                            Colors.secondaryGray
                        }
                    )
                }
            }
        }
    }

    private fun setupMapMovementListeners() {
        map.addOnMoveListener(mapMovementListener)
        map.addOnFlingListener(mapFlingMovementListener)
    }

    /**
     * Property initializers run at construction, so this listener is already assigned by the time
     * show() registers it, even though it is declared below setupMapMovementListeners().
     */
    private val mapMovementListener = MapMovementListener {
        if (!didWaypointFinishPositioningOnMap) {
            return@MapMovementListener
        }
        mapRegionIsMovingStream.onNext(true)
    }

    private val mapFlingMovementListener = MapboxMap.OnFlingListener {
        if (!didWaypointFinishPositioningOnMap) {
            return@OnFlingListener
        }
        mapRegionIsMovingStream.onNext(true)
    }

    private fun removeMapMovementListeners() {
        map.removeOnMoveListener(mapMovementListener)
        map.removeOnFlingListener(mapFlingMovementListener)
    }

    /**
     * Disabling turns off every map gesture and installs a touch listener on the transitions
     * layout that returns true, consuming all touches there; enabling removes that listener again.
     */
    private fun setIsMapInteractionEnabled(enabled: Boolean) {
        map.uiSettings.setAllGesturesEnabled(enabled)
        addWaypointLayout.waypointMapTransitionsLayout.apply {
            when (enabled) {
                true -> setOnTouchListener(null)
                false -> setOnTouchListener { _, _ -> true }
            }
        }
    }

    fun remove() {
        log.debug("remove: start;")
        addWaypointLayout.root.visibility = View.GONE
        bottomNavigationBar?.visibility = View.VISIBLE
        waypointMapTransitions.removeWaypoint()

        // Re-enabling here also covers a remove() that runs before the placement callback has
        // restored gestures.
        setIsMapInteractionEnabled(true)

        removeMapMovementListeners()

        // Order is not critical here. Clearing keeps the CompositeDisposable and the scope usable
        // for a later show().
        disposable.clear()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * The snackbar is anchored to the overlay's root view.
     */
    fun presentCoordinatesCopiedSnackbar() {
        Snackbars.presentCoordinatesCopiedToClipboard(
            presenter = addWaypointLayout.root
        )
    }
}
