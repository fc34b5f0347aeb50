/*
 * Binds the mesh_debug_header layout: a ConstraintLayout root with three Guidelines and a
 * timestamp TextView. The inflate overloads inflate the layout, attach it to the parent only on
 * request, and pass the root to bind. bind resolves bottomGuide, numHopsGuide, rssiGuide and
 * timestamp in that order. It stops at the first one that is absent and throws with its resource
 * name, and it builds the holder only when all four exist.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class MeshDebugHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline numHopsGuide;

  @NonNull
  public final Guideline rssiGuide;

  @NonNull
  public final TextView timestamp;

  private MeshDebugHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuide,
      @NonNull Guideline numHopsGuide, @NonNull Guideline rssiGuide,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.numHopsGuide = numHopsGuide;
    this.rssiGuide = rssiGuide;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshDebugHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshDebugHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.mesh_debug_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshDebugHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so at any break id names exactly the view that
      // failed. For instance, a missing rssiGuide leaves id equal to R.id.rssiGuide even though
      // bottomGuide and numHopsGuide were found.
      id = R.id.numHopsGuide;
      Guideline numHopsGuide = ViewBindings.findChildViewById(rootView, id);
      if (numHopsGuide == null) {
        break missingId;
      }

      id = R.id.rssiGuide;
      Guideline rssiGuide = ViewBindings.findChildViewById(rootView, id);
      if (rssiGuide == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView must also be a ConstraintLayout
      // for the cast.
      return new MeshDebugHeaderBinding((ConstraintLayout) rootView, bottomGuide, numHopsGuide,
          rssiGuide, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
