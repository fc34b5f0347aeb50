/*
 * Shows one point on a Mapbox map. onCreate reads the coordinates from the intent and builds a
 * MapView in code as the whole content view. Once the map is ready, it applies the outdoors style,
 * centres the camera on the point at zoom 14 and adds a marker there. Each lifecycle callback
 * after that forwards to the MapView.
 */
package com.garmevo.sw.ui.location

import android.os.Bundle
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.garmevo.sw.ui.base.BaseActivity
import com.garmevo.sw.ui.tracking.MapStyle
import com.garmevo.sw.ui.tracking.toMapboxStyle

/**
 * Shows the location of a location message on a map, with a marker at the "latitude" and
 * "longitude" extras.
 */
class LocationActivity : BaseActivity() {

    private lateinit var mapView: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0.0, so a launch without coordinates centres the map on
        // latitude 0, longitude 0.
        val location = LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
        mapView = MapView(this)
        mapView.onCreate(savedInstanceState)
        setContentView(mapView)
        // The style, camera and marker are applied only inside this callback, after the map has
        // loaded.
        mapView.getMapAsync { map ->
            map.setStyle(MapStyle.Outdoors.toMapboxStyle())
            map.cameraPosition = CameraPosition.Builder().target(location).zoom(14.0).build()
            map.addMarker(MarkerOptions().position(location))
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }
}
