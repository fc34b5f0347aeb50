/*
 * Wraps the fragment_satellite_map layout, holding its FrameLayout root and the Mapbox MapView
 * inside it. inflate builds the tree and hands the root to bind. bind finds the map by id and
 * throws, naming that id, if it is missing.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.garmevo.sw.R;

public final class FragmentSatelliteMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView satelliteMap;

  private FragmentSatelliteMapBinding(@NonNull FrameLayout rootView,
      @NonNull MapView satelliteMap) {
    this.rootView = rootView;
    this.satelliteMap = satelliteMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSatelliteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSatelliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the layout root. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_satellite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSatelliteMapBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.satelliteMap;
      // Searches below the root for this id. A null result leaves id set for the message.
      MapView satelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (satelliteMap == null) {
        break missingId;
      }

      // The root is cast only after the map lookup succeeds, so a missing map is reported before a
      // wrong root type.
      return new FragmentSatelliteMapBinding((FrameLayout) rootView, satelliteMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
