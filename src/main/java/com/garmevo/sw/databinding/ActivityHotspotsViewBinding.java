/*
 * Binds the views of the activity_hotspots_view layout to typed fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the list and the toolbar include by
 * id and wraps the include in its own binding. When either view is absent, it throws with that
 * view's resource name.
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

/**
 * View binding for activity_hotspots_view: the devices list under the included toolbar.
 */
public final class ActivityHotspotsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotspotsListView;

  @NonNull
  public final LayoutToolbarBinding navigationBar;

  private ActivityHotspotsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotspotsListView, @NonNull LayoutToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.hotspotsListView = hotspotsListView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotspotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotspotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached here, so the root joins the parent only through the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotspots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotspotsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // view that was not found. Only a complete match returns from inside the block.
    missingId: {
      id = R.id.hotspotsListView;
      RecyclerView hotspotsListView = ViewBindings.findChildViewById(rootView, id);
      if (hotspotsListView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityHotspotsViewBinding((ConstraintLayout) rootView, hotspotsListView,
          binding_navigationBar);
    }
    // For example, if hotspotsListView is missing, id still holds R.id.hotspotsListView, the
    // message names it, and navigationBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
