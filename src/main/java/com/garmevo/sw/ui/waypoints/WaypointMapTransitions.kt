/*
 * Shows a waypoint icon in an overlay at a given screen point, then slides it toward the map
 * view's center while the Mapbox camera pans to the waypoint coordinate. addWaypointAndCenter
 * drives the sequence: it places the icon through addWaypointIconToMap, waits 500 ms, then starts
 * centerWaypointIcon and setCenterAnimated together, and calls completion from the camera
 * callback. waypointCoordinate reads the coordinate under the map view's center. removeWaypoint
 * hides the icon again.
 */
package com.garmevo.sw.ui.waypoints

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.garmevo.somewearcore.api.Log
import com.garmevo.somewearshared.core.common.Coordinate
import com.garmevo.sw.databinding.SceneAddWaypointBinding
import com.garmevo.sw.ui.map.AugmentedMapView
import com.garmevo.sw.utils.extensions.pixelsFromDp
import com.garmevo.sw.utils.extensions.toCoordinate
import com.garmevo.sw.utils.extensions.toLatLng
import kotlin.math.roundToInt
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng

class WaypointMapTransitions(
    private val addWaypointLayout: SceneAddWaypointBinding,
    val mapView: AugmentedMapView
) {
    companion object : Log()

    val map: MapboxMap = mapView.map
    private val waypointMapOverlay: FrameLayout = addWaypointLayout.waypointMapTransitionsLayout
    private val waypointIcon: ImageView = addWaypointLayout.mapWaypointIcon

    /**
     * This is recomputed on each read, so it reflects the camera at the time of access, not the
     * coordinate passed to addWaypointAndCenter.
     */
    val waypointCoordinate get() = convertIconPositionToCoordinate()

    fun addWaypointAndCenter(coordinate: Coordinate, startScreenLocation: PointF, completion: () -> Unit) {
        log.debug("addWaypointAndCenter: start.")

        addWaypointIconToMap(startScreenLocation)

        // The 500 ms delay lets the icon appear at the start point before it moves. The 400 ms
        // slide and the camera pan then start in the same step, and completion waits only on the
        // camera callback, not on the icon animation.
        addWaypointLayout.root.handler.postDelayed({
            centerWaypointIcon(duration = 400, startScreenLocation)
            map.setCenterAnimated(coordinate.toLatLng()) { completion() }
        }, 500L)
    }

    private fun addWaypointIconToMap(startScreenLocation: PointF) {
        log.debug("addWaypointIconToMap: start.")
        // The icon stays invisible until the translation reset and the new margins are in place,
        // so it is not drawn at its previous spot.
        waypointIcon.visibility = View.INVISIBLE
        waypointIcon.invalidate()
        waypointIcon.requestLayout()

        // Reset any previous translation before placing the icon
        waypointIcon.clearAnimation()
        // A single-value ofFloat animates from the current translation to 0. centerWaypointIcon
        // leaves translation at its end values, which would otherwise add to the new margins.
        val translationXAnimation = ObjectAnimator.ofFloat(waypointIcon, "translationX", 0f)
        val translationYAnimation = ObjectAnimator.ofFloat(waypointIcon, "translationY", 0f)
        val cancelAnimations = AnimatorSet().apply {
            playTogether(translationXAnimation, translationYAnimation)
            duration = 0L
        }
        cancelAnimations.start()
        waypointIcon.invalidate()
        waypointIcon.requestLayout()

        // Calculate the new marginStart and topMargin values using pixelsFromDp
        val context = addWaypointLayout.root.context
        // With a start x of 300 and pixelsFromDp(27f) returning 54, marginStart is
        // pixelsFromDp(0f) plus 273.
        val marginStart = context.pixelsFromDp(0f) +
            (startScreenLocation.x - context.pixelsFromDp(27f) / 2)
        val topMargin = context.pixelsFromDp(6f) +
            (startScreenLocation.y - context.pixelsFromDp(32.333332f))

        // A fresh WRAP_CONTENT params object replaces the earlier one, so no other margin or
        // gravity from an earlier placement remains.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.marginStart = marginStart.roundToInt()
            this.topMargin = topMargin.roundToInt()
        }
        waypointIcon.layoutParams = layoutParams
        waypointIcon.visibility = View.VISIBLE
    }

    private fun centerWaypointIcon(duration: Long, startScreenLocation: PointF) {
        // The translation is the offset from the start point to the map view's center, using
        // mapView.x and mapView.y in its parent's coordinates. For example, a map at x 0 with
        // width 1080 and a start x of 300 gives 240.
        val xEndPoint = (mapView.x + (mapView.width / 2f)) - startScreenLocation.x
        val yEndPoint = (mapView.y + (mapView.height / 2f)) - startScreenLocation.y
        val translationXAnimation =
            ObjectAnimator.ofFloat(waypointIcon, "translationX", 0f, xEndPoint)
        val translationYAnimation =
            ObjectAnimator.ofFloat(waypointIcon, "translationY", 0f, yEndPoint)

        val animatorSet = AnimatorSet().apply {
            playTogether(translationXAnimation, translationYAnimation)
            this.duration = duration
            startDelay = 0
        }
        animatorSet.start()

    }

    fun removeWaypoint(completion: (() -> Unit)? = null) {
        log.debug("removeWaypoint: start.")
        waypointIcon.visibility = View.GONE
        waypointMapOverlay.invalidate()
        waypointMapOverlay.requestLayout()
        completion?.invoke()
    }

    private fun convertIconPositionToCoordinate(): Coordinate {
        // This projects the point at the map view's x/y offset plus half its width and height.
        // That is where centerWaypointIcon moves the icon's start point.
        val xEndPoint = (mapView.x + (mapView.width / 2f)).toFloat()
        val yEndPoint = (mapView.y + (mapView.height / 2f)).toFloat()
        val point = PointF(xEndPoint, yEndPoint)
        return map.projection.fromScreenLocation(point).toCoordinate()
    }
}

/**
 * Pans the camera to coordinate, then passes the camera's resulting target from the MapboxCallback
 * to completion when one is given.
 */
fun MapboxMap.setCenterAnimated(coordinate: LatLng, completion: ((LatLng) -> Unit)?) {
    animateCamera(
        CameraUpdateFactory.newLatLng(coordinate),
        MapboxCallback {
            val target = cameraPosition.target
            completion?.invoke(target!!)
        }
    )
}
