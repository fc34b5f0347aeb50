/*
 * Holds the views of the activity_detailed_tracking_interval layout: three buttons, a RecyclerView
 * list and a nested toolbar binding under a ConstraintLayout root. The inflate overloads defer to
 * bind, which resolves five ids in a fixed order, binds the navigation bar subtree last, and then
 * builds the holder with final fields. If any id is absent, bind throws a NullPointerException
 * naming it, so a layout edit that drops or renames one of these views fails on the first bind.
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

public final class ActivityDetailedTrackingIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailedTrackingIntervalCancel;

  @NonNull
  public final Button detailedTrackingIntervalDone;

  @NonNull
  public final RecyclerView detailedTrackingIntervalListView;

  @NonNull
  public final Button detailedTrackingIntervalSeeMore;

  /**
   * Holds the LayoutToolbarBinding built from the view under R.id.navigationBar, not the view
   * itself.
   */
  @NonNull
  public final LayoutToolbarBinding navigationBar;

  private ActivityDetailedTrackingIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button detailedTrackingIntervalCancel,
      @NonNull Button detailedTrackingIntervalDone,
      @NonNull RecyclerView detailedTrackingIntervalListView,
      @NonNull Button detailedTrackingIntervalSeeMore,
      @NonNull LayoutToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.detailedTrackingIntervalCancel = detailedTrackingIntervalCancel;
    this.detailedTrackingIntervalDone = detailedTrackingIntervalDone;
    this.detailedTrackingIntervalListView = detailedTrackingIntervalListView;
    this.detailedTrackingIntervalSeeMore = detailedTrackingIntervalSeeMore;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedTrackingIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedTrackingIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView rather than the inflater. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_detailed_tracking_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedTrackingIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break carries the last assigned id. For example, if the
    // cancel and done buttons exist but the list view does not, the message names
    // detailedTrackingIntervalListView.
    missingId: {
      id = R.id.detailedTrackingIntervalCancel;
      Button detailedTrackingIntervalCancel = ViewBindings.findChildViewById(rootView, id);
      if (detailedTrackingIntervalCancel == null) {
        break missingId;
      }

      id = R.id.detailedTrackingIntervalDone;
      Button detailedTrackingIntervalDone = ViewBindings.findChildViewById(rootView, id);
      if (detailedTrackingIntervalDone == null) {
        break missingId;
      }

      id = R.id.detailedTrackingIntervalListView;
      RecyclerView detailedTrackingIntervalListView = ViewBindings.findChildViewById(rootView, id);
      if (detailedTrackingIntervalListView == null) {
        break missingId;
      }

      id = R.id.detailedTrackingIntervalSeeMore;
      Button detailedTrackingIntervalSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (detailedTrackingIntervalSeeMore == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // The nested bind runs only after the four other lookups succeed, because navigationBar is
      // checked last.
      LayoutToolbarBinding binding_navigationBar = LayoutToolbarBinding.bind(navigationBar);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDetailedTrackingIntervalBinding((ConstraintLayout) rootView,
          detailedTrackingIntervalCancel, detailedTrackingIntervalDone,
          detailedTrackingIntervalListView, detailedTrackingIntervalSeeMore, binding_navigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
