/*
 * Binds the layout_waypoint_edit_panel_view layout: a ConstraintLayout root holding a coordinate
 * text and image, a view named indicatorView, a save button and the LinearLayout named
 * saveButtonTouchTarget. Both inflate methods inflate the layout and hand the root to bind. bind
 * finds the five children by id and only then calls the private constructor, so a returned binding
 * has no null field.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutWaypointEditPanelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editCoordinateCard;

  @NonNull
  public final ImageView editCoordinateImage;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final Button saveButton;

  /**
   * Held separately from saveButton. bind requires both ids to be present in the layout.
   */
  @NonNull
  public final LinearLayout saveButtonTouchTarget;

  private LayoutWaypointEditPanelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editCoordinateCard, @NonNull ImageView editCoordinateImage,
      @NonNull View indicatorView, @NonNull Button saveButton,
      @NonNull LinearLayout saveButtonTouchTarget) {
    this.rootView = rootView;
    this.editCoordinateCard = editCoordinateCard;
    this.editCoordinateImage = editCoordinateImage;
    this.indicatorView = indicatorView;
    this.saveButton = saveButton;
    this.saveButtonTouchTarget = saveButtonTouchTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaypointEditPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaypointEditPanelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_waypoint_edit_panel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaypointEditPanelViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If saveButton is absent, the lookups for editCoordinateCard, editCoordinateImage and
    // indicatorView have already succeeded, and saveButtonTouchTarget is never searched. The
    // message then names saveButton.
    missingId: {
      id = R.id.editCoordinateCard;
      TextView editCoordinateCard = ViewBindings.findChildViewById(rootView, id);
      if (editCoordinateCard == null) {
        break missingId;
      }

      id = R.id.editCoordinateImage;
      ImageView editCoordinateImage = ViewBindings.findChildViewById(rootView, id);
      if (editCoordinateImage == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonTouchTarget;
      LinearLayout saveButtonTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonTouchTarget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutWaypointEditPanelViewBinding((ConstraintLayout) rootView, editCoordinateCard,
          editCoordinateImage, indicatorView, saveButton, saveButtonTouchTarget);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
