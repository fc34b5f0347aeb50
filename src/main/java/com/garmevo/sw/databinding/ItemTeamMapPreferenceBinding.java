/*
 * Wraps one inflated item_team_map_preference row and gives typed access to its check box and the
 * layout around it, so callers avoid repeated id lookups. Both inflate methods build the view tree
 * and pass it to bind. bind finds each child by id and builds the binding only when both are
 * present; otherwise it throws an exception naming the first id it could not find.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * The constructor is private and called only from bind after every lookup succeeds, so each field
 * of a binding a caller holds is non-null.
 */
public final class ItemTeamMapPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mapPreferenceCheckBox;

  @NonNull
  public final LinearLayout mapPreferenceCheckBoxTouchArea;

  private ItemTeamMapPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mapPreferenceCheckBox,
      @NonNull LinearLayout mapPreferenceCheckBoxTouchArea) {
    this.rootView = rootView;
    this.mapPreferenceCheckBox = mapPreferenceCheckBox;
    this.mapPreferenceCheckBoxTouchArea = mapPreferenceCheckBoxTouchArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMapPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout_* sizing is not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMapPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off so the root still gets layout params
    // matching that parent; attaching, when requested, is then done exactly once by hand.
    View root = inflater.inflate(R.layout.item_team_map_preference, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMapPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.mapPreferenceCheckBox;
      CheckBox mapPreferenceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferenceCheckBox == null) {
        break missingId;
      }

      id = R.id.mapPreferenceCheckBoxTouchArea;
      LinearLayout mapPreferenceCheckBoxTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (mapPreferenceCheckBoxTouchArea == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemTeamMapPreferenceBinding((ConstraintLayout) rootView, mapPreferenceCheckBox,
          mapPreferenceCheckBoxTouchArea);
    }
    // This line is reached only through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
