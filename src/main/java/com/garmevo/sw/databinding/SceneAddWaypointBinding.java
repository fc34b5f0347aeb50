/*
 * Binds the scene_add_waypoint layout: a ConstraintLayout root holding a WaypointEditPanelView, an
 * ImageView and a FrameLayout. inflate and bind produce the same holder. bind looks up the three
 * children by id in declaration order and throws a NullPointerException with the resource name of
 * the first one it cannot find. The edit panel field is typed as the app's own view class, so the
 * view with that id must be an instance of it.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;
import com.garmevo.sw.ui.waypoints.WaypointEditPanelView;

public final class SceneAddWaypointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaypointEditPanelView editPanelView;

  @NonNull
  public final ImageView mapWaypointIcon;

  @NonNull
  public final FrameLayout waypointMapTransitionsLayout;

  private SceneAddWaypointBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaypointEditPanelView editPanelView, @NonNull ImageView mapWaypointIcon,
      @NonNull FrameLayout waypointMapTransitionsLayout) {
    this.rootView = rootView;
    this.editPanelView = editPanelView;
    this.mapWaypointIcon = mapWaypointIcon;
    this.waypointMapTransitionsLayout = waypointMapTransitionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneAddWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneAddWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached, if requested, by addView, so
    // bind receives the inflated view.
    View root = inflater.inflate(R.layout.scene_add_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneAddWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editPanelView;
      // findChildViewById is generic, so the result is cast to WaypointEditPanelView on
      // assignment. A view of another class with this id fails with ClassCastException rather than
      // a null result.
      WaypointEditPanelView editPanelView = ViewBindings.findChildViewById(rootView, id);
      if (editPanelView == null) {
        break missingId;
      }

      id = R.id.mapWaypointIcon;
      ImageView mapWaypointIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapWaypointIcon == null) {
        break missingId;
      }

      id = R.id.waypointMapTransitionsLayout;
      FrameLayout waypointMapTransitionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (waypointMapTransitionsLayout == null) {
        break missingId;
      }

      return new SceneAddWaypointBinding((ConstraintLayout) rootView, editPanelView, mapWaypointIcon,
          waypointMapTransitionsLayout);
    }
    // Example: with editPanelView and mapWaypointIcon present but waypointMapTransitionsLayout
    // absent, id is R.id.waypointMapTransitionsLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
