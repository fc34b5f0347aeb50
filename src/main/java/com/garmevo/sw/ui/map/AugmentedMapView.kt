/*
 * A MapView subclass that ties a MapboxMap to coroutine flows and must be set up before use. setup
 * stores the scope and map, builds the first annotation renderer and activates the location
 * component; the long-press and camera-tracking listeners then emit Action values into actions
 * from that scope. changeStyle tears down the current renderer, publishes an empty StyleChange,
 * and publishes a new one with a fresh renderer once the style loads. When mock location is on,
 * live positions are pushed into the mock engine from a separate main scope that onDestroy
 * cancels.
 */
package com.garmevo.sw.ui.map

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.pluginscalebar.ScaleBarOptions
import com.mapbox.pluginscalebar.ScaleBarPlugin
import com.mapbox.pluginscalebar.ScaleBarWidget
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearcore.util.UserIdentityPreference
import com.garmevo.somewearcore.util.defaultValue
import com.garmevo.somewearcore.util.withString
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.somewearshared.util.HasLiveLocationUtil
import com.garmevo.sw.R
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.sw.ui.tracking.toMapStyleFromUri
import com.garmevo.sw.ui.tracking.toMapboxStyle
import com.garmevo.sw.utils.LocationProviderUtil
import com.garmevo.sw.utils.extensions.color
import com.garmevo.sw.utils.extensions.pixelsFromDp
import com.garmevo.sw.utils.extensions.toPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.location.Location
import com.garmevo.somewearshared.util.Position

class AugmentedMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MapView(context, attrs, defStyleAttr), HasLiveLocationUtil {
    /**
     * Starts with all nulls until setup runs, and is reset to nulls while a new style loads, so
     * style and mapAnnotationRenderer read null during those windows.
     */
    val styleChangeObservable = MutableStateFlow(StyleChange(null, null, null))
    /**
     * With no replay, an emit that happens while nothing collects is dropped rather than delivered
     * later.
     */
    val actions = MutableSharedFlow<Action>()
    /**
     * Assigned only in setup; both map listeners launch into it, so they rely on setup having run
     * first.
     */
    private lateinit var scope: CoroutineScope
    lateinit var map: MapboxMap

    val style: Style?
        get() = styleChangeObservable.value.style

    val mapAnnotationRenderer get() = styleChangeObservable.value.mapRenderer

    sealed class Action {
        data class DidLongPressMap(val coordinate: Coordinate, val touchPositionInMap: PointF) : Action()
        data class CameraModeChanged(val cameraFollowsUser: Boolean) : Action()
    }

    /**
     * scope and map are assigned before the listeners are added because both listeners read them.
     * Activation, render mode and the mock engine are applied only when the component is not yet
     * active, so a second setup leaves them unchanged.
     */
    fun setup(scope: CoroutineScope, initialStyle: Style, map: MapboxMap) {
        this.scope = scope
        this.map = map
        notifyStyleChange(initialStyle, null)
        map.addOnMapLongClickListener(onMapLongClickListener)
        val component = this.map.locationComponent
        component.addOnCameraTrackingChangedListener(onCameraTrackingChangedListener)
        if (!component.isLocationComponentActivated) {
            val activationOptions = LocationComponentActivationOptions.Builder(context, initialStyle).build()
            component.activateLocationComponent(activationOptions)
            component.setRenderMode(RenderMode.COMPASS)
            if (LocationProviderUtil.useMockLocation) {
                this.map.locationComponent.setLocationEngine(LocationProviderUtil.mockLocationEngine)
            }
        }
        setupCompass()
        setupScaleBar()
    }

    /**
     * Returning true consumes the long click. If Coordinate.build returns null for the point, no
     * action is emitted.
     */
    private val onMapLongClickListener = MapboxMap.OnMapLongClickListener { latLng: LatLng ->
        scope.launch {
            val pointInMap = map.projection.toScreenLocation(latLng)
            val coordinate = Coordinate.build(latLng.latitude, latLng.longitude) ?: return@launch
            actions.emit(Action.DidLongPressMap(coordinate, pointInMap))
        }
        true
    }

    private val onCameraTrackingChangedListener: OnCameraTrackingChangedListener = object : OnCameraTrackingChangedListener {
        override fun onCameraTrackingDismissed() {
        }

        // Only CameraMode.TRACKING reports true; any other tracking mode, such as a compass or GPS
        // variant, is reported as not following.
        override fun onCameraTrackingChanged(currentMode: Int) {
            scope.launch {
                this@AugmentedMapView.actions.emit(Action.CameraModeChanged(currentMode == CameraMode.TRACKING))
            }
        }
    }

    /* --------------------------------------
       Location Management.
       ------------------------------------*/
    var zoomLevel: Double
        get() = map.cameraPosition.zoom
        set(newValue) {
            // zoomBy takes a delta, so the target is turned into a difference: at zoom 12, setting
            // 15 zooms by 3, and setting 10 zooms by -2.
            val zoomDiff = newValue - map.cameraPosition.zoom
            map.moveCamera(CameraUpdateFactory.zoomBy(zoomDiff))
        }

    val cameraFollowsUser: Boolean
        get() {
            // All three checks must pass; an enabled component in any other camera mode counts as
            // not following.
            return (map.locationComponent.isLocationComponentActivated
                     && map.locationComponent.isLocationComponentEnabled
                     && (map.locationComponent.cameraMode == CameraMode.TRACKING))
        }

    /**
     * Keeps the current zoom while changing the follow mode.
     */
    fun setCameraFollowsUser(shouldFollow: Boolean) {
        val zoomLevel = map.cameraPosition.zoom
        setCameraFollowsUser(shouldFollow, zoomLevel)
    }

    private var followJob: Job? = null

    /**
     * Following is applied inside a launched coroutine, while stopping takes effect at once and
     * cancels any pending follow request.
     */
    fun setCameraFollowsUser(shouldFollow: Boolean, zoomLevel: Double) {
        val component = map.locationComponent
        if (shouldFollow) {
            // When the component had to be enabled, the coroutine waits 10 ms before switching the
            // camera mode. The mode change animates over 750 ms to the given zoom, and the null
            // bearing, tilt and listener leave those unset.
            followJob = scope.launch {
                if (!component.isLocationComponentEnabled) {
                    component.isLocationComponentEnabled = true
                    delay(10)
                }
                component.setCameraMode(CameraMode.TRACKING, 750, zoomLevel, null, null, null)
            }
        } else {
            // Cancelling only affects a follow request whose coroutine has not yet finished.
            followJob?.cancel()
            component.cameraMode = CameraMode.NONE
        }
    }

    /**
     * Separate from the setup scope because it is needed during construction, before setup runs.
     */
    private val mockLocationScope = MainScope()

    private fun initMockLocationEngineListner() {
        if (LocationProviderUtil.useMockLocation) {
            // Each position from the live location util is converted and handed to the mock
            // engine's callback; when no callback is registered the position is skipped.
            liveLocationUtil.locations.onEach {
                val androidMockLocation = it.toAndroidMockLocation()
                LocationProviderUtil.mockLocationEngine.callback?.onSuccess(
                    LocationEngineResult.create(androidMockLocation))
            }.launchIn(mockLocationScope)
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so mockLocationScope is already
     * built when this runs.
     */
    init {
        initMockLocationEngineListner()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the mock location collection started in init.
        mockLocationScope.cancel()
    }

    fun changeStyle(toStyle: MapStyle, reason: StyleChange.Reason?) {
        val currentStyle = map.style?.toMapStyleFromUri()
        log.debug("changeStyle: start; current=$currentStyle; toStyle=$toStyle")
        // The chosen style is saved before loading, so it is stored even if the load never
        // completes.
        lastMapStyle.value = toStyle.value
        // Do these inline, before we change the style:
        styleChangeObservable.value.mapRenderer?.onDestroy()
        // Observers see a null style and renderer for the whole load, until the callback publishes
        // the new pair.
        styleChangeObservable.value = StyleChange(null, null, reason)
        map.setStyle(toStyle.toMapboxStyle()) { styleLoaded ->
            notifyStyleChange(styleLoaded, reason)
            // Satellite imagery gets onPrimary text; every other style uses primaryOnSurface.
            val scaleBarTextColorRes = if (toStyle == MapStyle.SatelliteStreets) {
                R.color.onPrimary
            } else {
                R.color.primaryOnSurface
            }
            scaleBarWidget?.setTextColor(context.color(scaleBarTextColorRes))
            scaleBarWidget?.invalidate()
        }
    }

    /**
     * mapDidLoad runs before the StyleChange is published, so collectors receive a renderer
     * already bound to the loaded style.
     */
    private fun notifyStyleChange(style: Style, reason: StyleChange.Reason?) {
        val mapAnnotationRenderer = MapAnnotationRenderer()
        mapAnnotationRenderer.mapDidLoad(context, map, this, style)
        styleChangeObservable.value = StyleChange(style, mapAnnotationRenderer, reason)
    }

    private var scaleBarPlugin: ScaleBarPlugin? = null
    private var scaleBarWidget: ScaleBarWidget? = null

    /**
     * The plugin stays disabled unless the current style maps to a MapStyle; otherwise
     * scaleBarWidget stays null and moveScaleBar and changeStyle skip it.
     */
    private fun setupScaleBar() {
        val plugin = ScaleBarPlugin(this, this.map).also {
            scaleBarPlugin = it
            it.isEnabled = false
        }
        this.map.style?.toMapStyleFromUri()?.also {
            val scaleBarTextColorRes = getScaleBarTextColorRes(it)
            val options = ScaleBarOptions(context)
                .setTextColor(scaleBarTextColorRes)
                .setMarginLeft(20.toPx().toFloat())
                .setMarginTop(78.toPx().toFloat())

            scaleBarWidget = plugin.create(options)
            plugin.isEnabled = true
        }
    }

    /**
     * Converts dp margins to pixels; does nothing before a widget exists.
     */
    fun moveScaleBar(marginStartDp: Float, marginTopDp: Float) {
        scaleBarWidget?.setMarginLeft(marginStartDp.toPx().toFloat())
        scaleBarWidget?.setMarginTop(marginTopDp.toPx().toFloat())
    }

    private fun setupCompass() {
        val uiSettings = this.map.uiSettings
        val marginX = context.pixelsFromDp(20)
        val marginY = context.pixelsFromDp(74)
        // Only the top (74 dp) and right (20 dp) margins change; left and bottom keep their
        // current values.
        uiSettings.setCompassMargins(
            uiSettings.compassMarginLeft,
            marginY,
            marginX,
            uiSettings.compassMarginBottom
        )
    }

    /**
     * Same colour choice that changeStyle applies after a style loads.
     */
    @ColorRes
    private fun getScaleBarTextColorRes(forMapStyle: MapStyle): Int {
        return when (forMapStyle) {
            MapStyle.SatelliteStreets -> R.color.onPrimary
            else -> R.color.primaryOnSurface
        }
    }

    companion object: Log() {
        /**
         * Stored as a string per user identity, defaulting to the Outdoors value when nothing is
         * saved.
         */
        val lastMapStyle = UserIdentityPreference.withString("MapHomeCoordinator.mapStyle").defaultValue { MapStyle.Outdoors.value }
    }
}

/**
 * Only latitude and longitude are copied; every other field keeps the default of a newly built
 * Location.
 */
internal fun Position.toAndroidMockLocation(): Location {
  return Location("aldanex").also {
    it.latitude = latitude
    it.longitude = longitude
  }
}
