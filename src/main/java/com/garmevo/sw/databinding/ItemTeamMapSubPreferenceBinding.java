/*
 * Binds one item_team_map_sub_preference row to typed fields for its five named children. inflate
 * builds the view tree, and bind then looks up the children in a fixed order. The binding is
 * created only if every child exists; the first missing id stops the search and is named in the
 * thrown exception. After either entry point, callers read the public final fields directly.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * All five child fields and the root are final and assigned once, from views that bind has already
 * confirmed exist.
 */
public final class ItemTeamMapSubPreferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mapSubPreferenceCheckBox;

  @NonNull
  public final ImageView mapSubPreferenceCheckBoxLocked;

  @NonNull
  public final LinearLayout mapSubPreferenceCheckBoxTouchArea;

  @NonNull
  public final ImageView mapSubPreferenceJump;

  @NonNull
  public final TextView mapSubPreferenceTitle;

  private ItemTeamMapSubPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mapSubPreferenceCheckBox,
      @NonNull ImageView mapSubPreferenceCheckBoxLocked,
      @NonNull LinearLayout mapSubPreferenceCheckBoxTouchArea,
      @NonNull ImageView mapSubPreferenceJump, @NonNull TextView mapSubPreferenceTitle) {
    this.rootView = rootView;
    this.mapSubPreferenceCheckBox = mapSubPreferenceCheckBox;
    this.mapSubPreferenceCheckBoxLocked = mapSubPreferenceCheckBoxLocked;
    this.mapSubPreferenceCheckBoxTouchArea = mapSubPreferenceCheckBoxTouchArea;
    this.mapSubPreferenceJump = mapSubPreferenceJump;
    this.mapSubPreferenceTitle = mapSubPreferenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMapSubPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload skips any parent, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMapSubPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater create layout params for that
    // parent type without adding the view; addView below handles attaching.
    View root = inflater.inflate(R.layout.item_team_map_sub_preference, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMapSubPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.mapSubPreferenceCheckBox;
      // findChildViewById returns its result as whatever view type the variable declares, so a
      // view with this id but a different class fails with a ClassCastException at this assignment
      // rather than returning null.
      CheckBox mapSubPreferenceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mapSubPreferenceCheckBox == null) {
        break missingId;
      }

      // Worked example: if the layout lacks mapSubPreferenceCheckBoxLocked, the block exits here
      // with id set to that resource, and the touch area, jump and title are never looked up.
      id = R.id.mapSubPreferenceCheckBoxLocked;
      ImageView mapSubPreferenceCheckBoxLocked = ViewBindings.findChildViewById(rootView, id);
      if (mapSubPreferenceCheckBoxLocked == null) {
        break missingId;
      }

      id = R.id.mapSubPreferenceCheckBoxTouchArea;
      LinearLayout mapSubPreferenceCheckBoxTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (mapSubPreferenceCheckBoxTouchArea == null) {
        break missingId;
      }

      id = R.id.mapSubPreferenceJump;
      ImageView mapSubPreferenceJump = ViewBindings.findChildViewById(rootView, id);
      if (mapSubPreferenceJump == null) {
        break missingId;
      }

      id = R.id.mapSubPreferenceTitle;
      TextView mapSubPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapSubPreferenceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTeamMapSubPreferenceBinding((ConstraintLayout) rootView,
          mapSubPreferenceCheckBox, mapSubPreferenceCheckBoxLocked,
          mapSubPreferenceCheckBoxTouchArea, mapSubPreferenceJump, mapSubPreferenceTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message reads
    // as a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
