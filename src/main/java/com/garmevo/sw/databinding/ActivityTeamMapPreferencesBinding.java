/*
 * Wraps the activity_team_map_preferences layout in typed, non-null view references. inflate
 * builds the view tree and hands its root to bind, which looks up five required children in a
 * fixed order and stops at the first one that is missing. The toolbar include is wrapped in its
 * own LayoutToolbarBinding, and callers use getRoot as the content view.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class ActivityTeamMapPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mapPreferencesBottomBar;

  @NonNull
  public final RecyclerView mapPreferencesListView;

  @NonNull
  public final Button mapPreferencesResetButton;

  @NonNull
  public final Button mapPreferencesUpdateButton;

  @NonNull
  public final LayoutToolbarBinding navigationBar;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument was found.
   */
  private ActivityTeamMapPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapPreferencesBottomBar,
      @NonNull RecyclerView mapPreferencesListView, @NonNull Button mapPreferencesResetButton,
      @NonNull Button mapPreferencesUpdateButton, @NonNull LayoutToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.mapPreferencesBottomBar = mapPreferencesBottomBar;
    this.mapPreferencesListView = mapPreferencesListView;
    this.mapPreferencesResetButton = mapPreferencesResetButton;
    this.mapPreferencesUpdateButton = mapPreferencesUpdateButton;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMapPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMapPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and it makes
    // inflate return the layout's own root; passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.activity_team_map_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMapPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mapPreferencesBottomBar;
      ConstraintLayout mapPreferencesBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferencesBottomBar == null) {
        break missingId;
      }

      id = R.id.mapPreferencesListView;
      RecyclerView mapPreferencesListView = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferencesListView == null) {
        break missingId;
      }

      id = R.id.mapPreferencesResetButton;
      Button mapPreferencesResetButton = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferencesResetButton == null) {
        break missingId;
      }

      id = R.id.mapPreferencesUpdateButton;
      Button mapPreferencesUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferencesUpdateButton == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // The toolbar include is bound as its own binding only after all other lookups succeed, so
      // the field exposes the toolbar's typed children rather than a bare View.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityTeamMapPreferencesBinding((ConstraintLayout) rootView,
          mapPreferencesBottomBar, mapPreferencesListView, mapPreferencesResetButton,
          mapPreferencesUpdateButton, binding_navigationBar);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into
    // package:id/name form, for example ending in id/mapPreferencesListView when only the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
