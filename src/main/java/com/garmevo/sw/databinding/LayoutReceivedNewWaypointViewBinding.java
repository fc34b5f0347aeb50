/*
 * Binds the layout_received_new_waypoint_view layout: a ConstraintLayout root and seven children,
 * among them a save button, a delete button, a title text and a subtitle text. The two inflate
 * methods inflate the layout and pass its root to bind, which also accepts views inflated
 * elsewhere. bind resolves each child by id and is the only caller of the private constructor, so
 * every public field of a returned binding is non-null.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

public final class LayoutReceivedNewWaypointViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type follows from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final Button newWaypointDeleteButton;

  @NonNull
  public final Button newWaypointSaveButton;

  @NonNull
  public final TextView newWaypointSubtitleView;

  @NonNull
  public final TextView newWaypointTitleView;

  @NonNull
  public final ImageView waypointIconFlat;

  private LayoutReceivedNewWaypointViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View indicatorView,
      @NonNull Button newWaypointDeleteButton, @NonNull Button newWaypointSaveButton,
      @NonNull TextView newWaypointSubtitleView, @NonNull TextView newWaypointTitleView,
      @NonNull ImageView waypointIconFlat) {
    this.rootView = rootView;
    this.divider = divider;
    this.indicatorView = indicatorView;
    this.newWaypointDeleteButton = newWaypointDeleteButton;
    this.newWaypointSaveButton = newWaypointSaveButton;
    this.newWaypointSubtitleView = newWaypointSubtitleView;
    this.newWaypointTitleView = newWaypointTitleView;
    this.waypointIconFlat = waypointIconFlat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceivedNewWaypointViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, called with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceivedNewWaypointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make inflate return the parent, not this
    // layout's root. A true attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_received_new_waypoint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceivedNewWaypointViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The lookups run in the order below and stop at the first failure. If the save button and
    // waypointIconFlat are both absent, id still holds R.id.newWaypointSaveButton at the break, so
    // the error names that one.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.newWaypointDeleteButton;
      Button newWaypointDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (newWaypointDeleteButton == null) {
        break missingId;
      }

      id = R.id.newWaypointSaveButton;
      Button newWaypointSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (newWaypointSaveButton == null) {
        break missingId;
      }

      id = R.id.newWaypointSubtitleView;
      TextView newWaypointSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (newWaypointSubtitleView == null) {
        break missingId;
      }

      id = R.id.newWaypointTitleView;
      TextView newWaypointTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newWaypointTitleView == null) {
        break missingId;
      }

      id = R.id.waypointIconFlat;
      ImageView waypointIconFlat = ViewBindings.findChildViewById(rootView, id);
      if (waypointIconFlat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutReceivedNewWaypointViewBinding((ConstraintLayout) rootView, divider,
          indicatorView, newWaypointDeleteButton, newWaypointSaveButton, newWaypointSubtitleView,
          newWaypointTitleView, waypointIconFlat);
    }
    // The message carries the resource name of the first view that was not found, taken from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
