/*
 * Binds the activity_workspace_contact_picker layout to a toolbar sub-binding and a RecyclerView.
 * bind looks up the toolbar include first and wraps it in LayoutToolbarBinding at once, then looks
 * up the list. If a view with either ID is missing, it throws NullPointerException carrying that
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

public final class ActivityWorkspaceContactPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view, so callers reach the toolbar's own children through it.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  @NonNull
  public final RecyclerView workspaceContactPickerListView;

  private ActivityWorkspaceContactPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding navigationBar,
      @NonNull RecyclerView workspaceContactPickerListView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.workspaceContactPickerListView = workspaceContactPickerListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkspaceContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkspaceContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches the view by hand, so bind receives the inflated root and not
    // parent.
    View root = inflater.inflate(R.layout.activity_workspace_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkspaceContactPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // The toolbar is bound before the list is searched, so any exception from
      // LayoutToolbarBinding.bind would come before the list lookup runs.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      id = R.id.workspaceContactPickerListView;
      RecyclerView workspaceContactPickerListView = ViewBindings.findChildViewById(rootView, id);
      if (workspaceContactPickerListView == null) {
        break missingId;
      }

      return new ActivityWorkspaceContactPickerBinding((ConstraintLayout) rootView,
          binding_navigationBar, workspaceContactPickerListView);
    }
    // Only reached through break; id names whichever of the two lookups failed, for example
    // workspaceContactPickerListView when the toolbar was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
