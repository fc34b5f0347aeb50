/*
 * Exposes the activity_checkpoints layout as a ConstraintLayout root, a RecyclerView and a nested
 * binding for the navigation bar. inflate passes the inflated root to bind, which resolves the two
 * children by id in order and throws, naming the first one missing.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityCheckpointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutToolbarBorderlessBinding.bind from the view with id navigation_bar.
   */
  @NonNull
  public final LayoutToolbarBorderlessBinding navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCheckpointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBorderlessBinding navigationBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckpointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckpointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids are snake_case while the fields are camelCase, so a rename in the layout has to
      // be matched in these lookups.
      id = R.id.navigation_bar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates before recycler_view is looked up.
      LayoutToolbarBorderlessBinding binding_navigationBar = LayoutToolbarBorderlessBinding.bind(navigationBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCheckpointsBinding((ConstraintLayout) rootView, binding_navigationBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
