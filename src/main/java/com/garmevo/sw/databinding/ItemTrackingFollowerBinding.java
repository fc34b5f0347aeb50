/*
 * Gives typed access to the five named children of an item_tracking_follower row, including two
 * ConstraintLayout helpers alongside its visible views. inflate creates the tree and hands it to
 * bind. bind looks up each child in turn and constructs the binding only after all five are found;
 * the first missing id ends the search and is named in the exception.
 */
package com.garmevo.sw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.sw.R;

/**
 * Every field is final and non-null because the only construction path is bind after five
 * successful lookups.
 */
public final class ItemTrackingFollowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other children; they are
   * still looked up like any view, so the layout must declare them with these ids or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView basicCardTitleView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline followerItemStartGuideline;

  @NonNull
  public final ImageView followerJumpImage;

  private ItemTrackingFollowerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView basicCardTitleView, @NonNull CheckBox checkBox,
      @NonNull Guideline followerItemStartGuideline, @NonNull ImageView followerJumpImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.basicCardTitleView = basicCardTitleView;
    this.checkBox = checkBox;
    this.followerItemStartGuideline = followerItemStartGuideline;
    this.followerJumpImage = followerJumpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params; attaching is kept out
    // of the inflater and done below only when requested.
    View root = inflater.inflate(R.layout.item_tracking_follower, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingFollowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // The lookup result takes the declared type, so a view with this id that is not a Barrier
      // fails with a ClassCastException here rather than being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.basicCardTitleView;
      TextView basicCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (basicCardTitleView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.followerItemStartGuideline;
      Guideline followerItemStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (followerItemStartGuideline == null) {
        break missingId;
      }

      id = R.id.followerJumpImage;
      ImageView followerJumpImage = ViewBindings.findChildViewById(rootView, id);
      if (followerJumpImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which the Barrier and Guideline children also
      // depend on.
      return new ItemTrackingFollowerBinding((ConstraintLayout) rootView, barrier, basicCardTitleView,
          checkBox, followerItemStartGuideline, followerJumpImage);
    }
    // Only a break reaches this line, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
